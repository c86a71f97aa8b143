/*
 * Holds the views of the login layout: an email field, a password field, their TextInputLayout
 * wrappers, a remember-me switch with its label, an enter button, a Lottie loading view, two
 * guidelines and several texts. The inflate overloads build the view tree and pass its root to
 * bind. bind checks each required id in a fixed order and constructs the holder only when every
 * view is present. Otherwise it throws, naming the first missing id. getRoot returns the same
 * ConstraintLayout that was passed to bind.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

/**
 * Binding class for the layout {@code R.layout.fragment_login}
 */
public final class FragmentLoginBinding implements ViewBinding {
  /** The root container of the layout */
  @NonNull
  private final ConstraintLayout rootView;

  /** Main login button */
  @NonNull
  public final MaterialButton btnEnter;

  /** Container card for the login form */
  @NonNull
  public final MaterialCardView card;

  /** Layout guideline */
  @NonNull
  public final Guideline guideline16;

  /** Layout guideline bound to {@code R.id.guideline16_} */
  @NonNull
  public final Guideline guideline161;

  /** Lottie loading animation */
  @NonNull
  public final LottieAnimationView loading;

  /** Switch for "Remember me" option */
  @NonNull
  public final SwitchMaterial swRememberme;

  /** Email input field */
  @NonNull
  public final TextInputEditText tieEmail;

  /** Password input field */
  @NonNull
  public final TextInputEditText tiePassword;

  /** Email input layout wrapper */
  @NonNull
  public final TextInputLayout tilEmail;

  /** Password input layout wrapper */
  @NonNull
  public final TextInputLayout tilPassword;

  /** Card title text */
  @NonNull
  public final MaterialTextView tvCardviewTitle;

  /** "Forgot password" text */
  @NonNull
  public final TextView tvForgotPassword;

  /** Text asking if user doesn't have an account */
  @NonNull
  public final MaterialTextView tvNoTienesCuenta;

  /** "Remember me" label text */
  @NonNull
  public final TextView tvRememberme;

  /**
   * Called only from bind once every lookup has succeeded, so each of the fourteen child fields
   * holds a found view.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEnter,
      @NonNull MaterialCardView card, @NonNull Guideline guideline16,
      @NonNull Guideline guideline161, @NonNull LottieAnimationView loading,
      @NonNull SwitchMaterial swRememberme, @NonNull TextInputEditText tieEmail,
      @NonNull TextInputEditText tiePassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword, @NonNull MaterialTextView tvCardviewTitle,
      @NonNull TextView tvForgotPassword, @NonNull MaterialTextView tvNoTienesCuenta,
      @NonNull TextView tvRememberme) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.card = card;
    this.guideline16 = guideline16;
    this.guideline161 = guideline161;
    this.loading = loading;
    this.swRememberme = swRememberme;
    this.tieEmail = tieEmail;
    this.tiePassword = tiePassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNoTienesCuenta = tvNoTienesCuenta;
    this.tvRememberme = tvRememberme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no LayoutParams; the three-argument form
    // is needed when a container should size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams matching the parent's
    // type, while keeping the layout root as the return value; with true, LayoutInflater would
    // return parent, and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching afterwards requires a non-null parent when attachToParent is true, otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks here with id set to the id just searched, so with both card and
    // tieEmail missing, the message names card, since it comes first in this order.
    missingId: {
      id = R.id.btnEnter;
      // The result is cast to the declared type on assignment, so a view of a different class
      // under this id throws ClassCastException instead of being reported as missing.
      MaterialButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      // guideline16_ is a separate id from guideline16 above; both must exist, and if this one is
      // missing, the error names it with its trailing underscore.
      id = R.id.guideline16_;
      Guideline guideline161 = ViewBindings.findChildViewById(rootView, id);
      if (guideline161 == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swRememberme;
      SwitchMaterial swRememberme = ViewBindings.findChildViewById(rootView, id);
      if (swRememberme == null) {
        break missingId;
      }

      id = R.id.tieEmail;
      // The TextInputEditText and its TextInputLayout wrapper are looked up under separate ids, so
      // the layout must give both the inner field and the wrapper an id.
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tiePassword;
      TextInputEditText tiePassword = ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvNoTienesCuenta;
      MaterialTextView tvNoTienesCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTienesCuenta == null) {
        break missingId;
      }

      id = R.id.tvRememberme;
      TextView tvRememberme = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberme == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException even when every child was found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnEnter, card, guideline16,
          guideline161, loading, swRememberme, tieEmail, tiePassword, tilEmail, tilPassword,
          tvCardviewTitle, tvForgotPassword, tvNoTienesCuenta, tvRememberme);
    }
    // getResourceName maps the numeric id back to its full resource name, so the message shows a
    // readable name such as one ending in id/tilPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
