/*
 * Binds the activity_error_login layout to typed fields for its containers, warning image, four
 * buttons and two text views. inflate() builds the view tree and passes it to bind(), which casts
 * the root into one field and finds eight children by ID. When any child is absent, bind() throws
 * a NullPointerException naming that ID, so a binding exists only when every field is set.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

public final class ActivityErrorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, stored through the cast at the top of bind().
   */
  @NonNull
  public final ConstraintLayout clIdtmErrorLogin;

  /**
   * A nested container under the root, looked up by cl_login_error_homepage.
   */
  @NonNull
  public final ConstraintLayout clLoginErrorHomepage;

  @NonNull
  public final ImageView imgBgWarning;

  /**
   * The first of four Button fields; each is matched by its own ID, so swapping IDs in the layout
   * swaps which field holds which button.
   */
  @NonNull
  public final Button loginErrorButton;

  @NonNull
  public final Button loginErrorButtonHomepageGo;

  @NonNull
  public final Button loginErrorButtonHomepageTryAgain;

  @NonNull
  public final TextView loginErrorDescription;

  @NonNull
  public final Button loginErrorHomepageButton;

  @NonNull
  public final TextView loginErrorMessage;

  /**
   * Private: instances come only from bind(), which checks every child first.
   */
  private ActivityErrorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIdtmErrorLogin,
      @NonNull ConstraintLayout clLoginErrorHomepage, @NonNull ImageView imgBgWarning,
      @NonNull Button loginErrorButton, @NonNull Button loginErrorButtonHomepageGo,
      @NonNull Button loginErrorButtonHomepageTryAgain, @NonNull TextView loginErrorDescription,
      @NonNull Button loginErrorHomepageButton, @NonNull TextView loginErrorMessage) {
    // The root is kept separately from clIdtmErrorLogin, though both refer to the same view.
    this.rootView = rootView;
    this.clIdtmErrorLogin = clIdtmErrorLogin;
    this.clLoginErrorHomepage = clLoginErrorHomepage;
    this.imgBgWarning = imgBgWarning;
    this.loginErrorButton = loginErrorButton;
    this.loginErrorButtonHomepageGo = loginErrorButtonHomepageGo;
    this.loginErrorButtonHomepageTryAgain = loginErrorButtonHomepageTryAgain;
    this.loginErrorDescription = loginErrorDescription;
    this.loginErrorHomepageButton = loginErrorHomepageButton;
    this.loginErrorMessage = loginErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container exists to resolve the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind() receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_error_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups run in field order and each sets id before searching. For example, if
    // login_error_homepage_button is missing, the first six lookups pass, id equals that ID at the
    // break, and the message names it.
    missingId: {
      // The unchecked cast comes first, so a root of the wrong type throws ClassCastException
      // before any child lookup.
      ConstraintLayout clIdtmErrorLogin = (ConstraintLayout) rootView;

      id = R.id.cl_login_error_homepage;
      ConstraintLayout clLoginErrorHomepage = ViewBindings.findChildViewById(rootView, id);
      if (clLoginErrorHomepage == null) {
        break missingId;
      }

      id = R.id.img_bg_warning;
      ImageView imgBgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgBgWarning == null) {
        break missingId;
      }

      id = R.id.login_error_button;
      Button loginErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorButton == null) {
        break missingId;
      }

      id = R.id.login_error_button_homepage_go;
      Button loginErrorButtonHomepageGo = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorButtonHomepageGo == null) {
        break missingId;
      }

      id = R.id.login_error_button_homepage_try_again;
      Button loginErrorButtonHomepageTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorButtonHomepageTryAgain == null) {
        break missingId;
      }

      id = R.id.login_error_description;
      TextView loginErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorDescription == null) {
        break missingId;
      }

      id = R.id.login_error_homepage_button;
      Button loginErrorHomepageButton = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorHomepageButton == null) {
        break missingId;
      }

      id = R.id.login_error_message;
      TextView loginErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorMessage == null) {
        break missingId;
      }

      // Only reached after all eight lookups return non-null views.
      return new ActivityErrorLoginBinding((ConstraintLayout) rootView, clIdtmErrorLogin,
          clLoginErrorHomepage, imgBgWarning, loginErrorButton, loginErrorButtonHomepageGo,
          loginErrorButtonHomepageTryAgain, loginErrorDescription, loginErrorHomepageButton,
          loginErrorMessage);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
