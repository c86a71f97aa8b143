/*
 * Holds the views of the dialog_cambiar_contrasena layout: a MaterialCardView root with two
 * buttons, three text input layouts with their edit texts, a close image, a title and an included
 * progress layout. Inflation passes the new root to bind, which looks up each child by id in
 * declaration order and wraps the progress view in a LottieProgressBinding. It either builds the
 * binding or throws with the resource name of the first id it could not find. Callers reach the
 * nested progress views through the progress field.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

/**
 * The constructor is private, so every instance passes through bind, and no field is ever null.
 */
public final class DialogCambiarContrasenaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final TextInputEditText etContrasenaActual;

  @NonNull
  public final TextInputEditText etNuevaContrasena;

  @NonNull
  public final TextInputEditText etRepetirContrasena;

  @NonNull
  public final ImageView ivCerrar;

  /**
   * Unlike the other fields, this is a nested binding rather than a view; bind builds it from the
   * view found under the progress id.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextInputLayout tilContrasenaActual;

  @NonNull
  public final TextInputLayout tilNuevaContrasena;

  @NonNull
  public final TextInputLayout tilRepetirContrasena;

  @NonNull
  public final TextView tvTitle;

  private DialogCambiarContrasenaBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnPrimary, @NonNull Button btnSecondary,
      @NonNull TextInputEditText etContrasenaActual, @NonNull TextInputEditText etNuevaContrasena,
      @NonNull TextInputEditText etRepetirContrasena, @NonNull ImageView ivCerrar,
      @NonNull LottieProgressBinding progress, @NonNull TextInputLayout tilContrasenaActual,
      @NonNull TextInputLayout tilNuevaContrasena, @NonNull TextInputLayout tilRepetirContrasena,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.etContrasenaActual = etContrasenaActual;
    this.etNuevaContrasena = etNuevaContrasena;
    this.etRepetirContrasena = etRepetirContrasena;
    this.ivCerrar = ivCerrar;
    this.progress = progress;
    this.tilContrasenaActual = tilContrasenaActual;
    this.tilNuevaContrasena = tilNuevaContrasena;
    this.tilRepetirContrasena = tilRepetirContrasena;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCambiarContrasenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCambiarContrasenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself, which bind casts; a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_cambiar_contrasena, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCambiarContrasenaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven ids are searched in order; a break leaves id at the first missing one and skips all
    // later lookups.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.etContrasenaActual;
      TextInputEditText etContrasenaActual = ViewBindings.findChildViewById(rootView, id);
      if (etContrasenaActual == null) {
        break missingId;
      }

      id = R.id.etNuevaContrasena;
      TextInputEditText etNuevaContrasena = ViewBindings.findChildViewById(rootView, id);
      if (etNuevaContrasena == null) {
        break missingId;
      }

      id = R.id.etRepetirContrasena;
      TextInputEditText etRepetirContrasena = ViewBindings.findChildViewById(rootView, id);
      if (etRepetirContrasena == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View and handed whole to LottieProgressBinding.bind, which receives
      // the included layout's root.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here and later ids are not checked.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      // Each TextInputLayout is looked up separately from its edit text, and both must be present
      // for binding to succeed.
      id = R.id.tilContrasenaActual;
      TextInputLayout tilContrasenaActual = ViewBindings.findChildViewById(rootView, id);
      if (tilContrasenaActual == null) {
        break missingId;
      }

      id = R.id.tilNuevaContrasena;
      TextInputLayout tilNuevaContrasena = ViewBindings.findChildViewById(rootView, id);
      if (tilNuevaContrasena == null) {
        break missingId;
      }

      id = R.id.tilRepetirContrasena;
      TextInputLayout tilRepetirContrasena = ViewBindings.findChildViewById(rootView, id);
      if (tilRepetirContrasena == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise the cast throws ClassCastException, only
      // after every child, including the progress binding, succeeded.
      return new DialogCambiarContrasenaBinding((MaterialCardView) rootView, btnPrimary, btnSecondary,
          etContrasenaActual, etNuevaContrasena, etRepetirContrasena, ivCerrar, binding_progress,
          tilContrasenaActual, tilNuevaContrasena, tilRepetirContrasena, tvTitle);
    }
    // The message names the first missing id; a layout lacking only tilNuevaContrasena reports
    // that name, since every earlier lookup succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
