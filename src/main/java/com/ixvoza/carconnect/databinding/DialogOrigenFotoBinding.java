/*
 * Binds the dialog_origen_foto layout, a card with two buttons and a close image, to typed fields.
 * inflate builds the tree and passes it to bind, or bind is used on an existing tree. bind checks
 * btnPrimary, btnSecondary and ivCerrar in that order and throws naming the first one missing, so
 * a binding never exists with a null field.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of dialog_origen_foto: btnPrimary picks from the gallery, btnSecondary uses the
 * camera.
 */
public final class DialogOrigenFotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final ImageView ivCerrar;

  /**
   * Only bind calls this, and only after all three lookups have returned views.
   */
  private DialogOrigenFotoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull ImageView ivCerrar) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivCerrar = ivCerrar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrigenFotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrigenFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_origen_foto, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrigenFotoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        // Example: with btnPrimary present and btnSecondary missing, the first check passes, the
        // second breaks, and the message names btnSecondary.
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with a ClassCastException, after all
      // lookups have passed.
      return new DialogOrigenFotoBinding((MaterialCardView) rootView, btnPrimary, btnSecondary,
          ivCerrar);
    }
    // id holds whichever lookup failed, and getResourceName gives it a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
