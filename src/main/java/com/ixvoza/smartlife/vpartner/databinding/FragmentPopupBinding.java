/*
 * Turns the popup layout into a holder of typed views: three buttons, a title and a subtitle, the
 * root background and an inner container. inflate expands the layout detached, attaches it only
 * when asked, and passes the root to bind. bind searches the buttons and labels first, takes the
 * root as popupWindowBackground, then finds the container; the first absent id ends the search and
 * is reported in the thrown exception. A returned holder has every field non-null.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

public final class FragmentPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopupPrimary;

  @NonNull
  public final Button btnPopupPrimary2;

  @NonNull
  public final Button btnPopupSecondary;

  @NonNull
  public final TextView lblPopupSubtitle;

  @NonNull
  public final TextView lblPopupTitle;

  @NonNull
  public final ConstraintLayout popupWindowBackground;

  @NonNull
  public final ConstraintLayout popupWindowBackgroundContainer;

  private FragmentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopupPrimary, @NonNull Button btnPopupPrimary2,
      @NonNull Button btnPopupSecondary, @NonNull TextView lblPopupSubtitle,
      @NonNull TextView lblPopupTitle, @NonNull ConstraintLayout popupWindowBackground,
      @NonNull ConstraintLayout popupWindowBackgroundContainer) {
    this.rootView = rootView;
    this.btnPopupPrimary = btnPopupPrimary;
    this.btnPopupPrimary2 = btnPopupPrimary2;
    this.btnPopupSecondary = btnPopupSecondary;
    this.lblPopupSubtitle = lblPopupSubtitle;
    this.lblPopupTitle = lblPopupTitle;
    this.popupWindowBackground = popupWindowBackground;
    this.popupWindowBackgroundContainer = popupWindowBackgroundContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the popup's own root for bind.
    View root = inflater.inflate(R.layout.fragment_popup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; e.g. with both labels
      // absent, lbl_popup_subtitle is named because it is searched first.
      id = R.id.btn_popup_primary;
      Button btnPopupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupPrimary == null) {
        break missingId;
      }

      id = R.id.btn_popup_primary_2;
      Button btnPopupPrimary2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupPrimary2 == null) {
        break missingId;
      }

      id = R.id.btn_popup_secondary;
      Button btnPopupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupSecondary == null) {
        break missingId;
      }

      id = R.id.lbl_popup_subtitle;
      TextView lblPopupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPopupSubtitle == null) {
        break missingId;
      }

      id = R.id.lbl_popup_title;
      TextView lblPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPopupTitle == null) {
        break missingId;
      }

      // The root is cast here, after five lookups, so a wrong root type is detected only once
      // those children have been found.
      ConstraintLayout popupWindowBackground = (ConstraintLayout) rootView;

      id = R.id.popup_window_background_container;
      ConstraintLayout popupWindowBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowBackgroundContainer == null) {
        break missingId;
      }

      // rootView and popupWindowBackground refer to the same root view.
      return new FragmentPopupBinding((ConstraintLayout) rootView, btnPopupPrimary, btnPopupPrimary2,
          btnPopupSecondary, lblPopupSubtitle, lblPopupTitle, popupWindowBackground,
          popupWindowBackgroundContainer);
    }
    // getResourceName gives the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
