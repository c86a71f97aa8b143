/*
 * Turns the no-internet layout into a holder of typed views: a background image, a button, a
 * description and a title. inflate expands the layout detached, attaches it to the parent only
 * when asked, and passes the root to bind. bind treats the root itself as clFragmentInternet and
 * finds the four children by id in order, stopping at the first one missing and throwing with its
 * resource name. A successful bind has every field non-null.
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

public final class FragmentInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFragmentInternet;

  @NonNull
  public final ImageView imgBgWifi;

  @NonNull
  public final Button internetNoConnectionButton;

  @NonNull
  public final TextView internetNoConnectionDescription;

  @NonNull
  public final TextView internetNoConnectionTitle;

  private FragmentInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFragmentInternet, @NonNull ImageView imgBgWifi,
      @NonNull Button internetNoConnectionButton, @NonNull TextView internetNoConnectionDescription,
      @NonNull TextView internetNoConnectionTitle) {
    this.rootView = rootView;
    this.clFragmentInternet = clFragmentInternet;
    this.imgBgWifi = imgBgWifi;
    this.internetNoConnectionButton = internetNoConnectionButton;
    this.internetNoConnectionDescription = internetNoConnectionDescription;
    this.internetNoConnectionTitle = internetNoConnectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_internet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting here means a root of any other type fails before any lookup.
      ConstraintLayout clFragmentInternet = (ConstraintLayout) rootView;

      id = R.id.img_bg_wifi;
      ImageView imgBgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgBgWifi == null) {
        break missingId;
      }

      id = R.id.internet_no_connection_button;
      Button internetNoConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (internetNoConnectionButton == null) {
        break missingId;
      }

      id = R.id.internet_no_connection_description;
      TextView internetNoConnectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (internetNoConnectionDescription == null) {
        break missingId;
      }

      id = R.id.internet_no_connection_title;
      TextView internetNoConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (internetNoConnectionTitle == null) {
        break missingId;
      }

      // rootView and clFragmentInternet are the same object, so either reference reaches the root.
      return new FragmentInternetBinding((ConstraintLayout) rootView, clFragmentInternet, imgBgWifi,
          internetNoConnectionButton, internetNoConnectionDescription, internetNoConnectionTitle);
    }
    // Reached only by a break; id is then the one whose lookup returned null, e.g.
    // R.id.internet_no_connection_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
