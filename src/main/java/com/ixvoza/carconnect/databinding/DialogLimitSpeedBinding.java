/*
 * Binds the dialog_limit_speed layout, a card with accept and cancel buttons, a close image and a
 * speed input field, to typed fields. inflate builds the tree and hands it to bind, or bind is
 * called on an existing tree. bind looks up all five children in a fixed order and throws on the
 * first missing one, so a constructed binding always has every field set. tieSpeed and tilSpeed
 * are looked up separately from the root, so both ids must appear somewhere under it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of dialog_limit_speed. bind throws before construction if any lookup fails.
 */
public final class DialogLimitSpeedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final TextInputEditText tieSpeed;

  @NonNull
  public final TextInputLayout tilSpeed;

  /**
   * Only reached from bind after all five lookups succeed, so no field here is ever null.
   */
  private DialogLimitSpeedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull ImageView ivCerrar, @NonNull TextInputEditText tieSpeed,
      @NonNull TextInputLayout tilSpeed) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.ivCerrar = ivCerrar;
    this.tieSpeed = tieSpeed;
    this.tilSpeed = tilSpeed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes yield no layout params until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_limit_speed, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnAceptar;
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      // The edit text is found directly under the root by its own id and is not taken from inside
      // tilSpeed.
      id = R.id.tieSpeed;
      TextInputEditText tieSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tieSpeed == null) {
        break missingId;
      }

      id = R.id.tilSpeed;
      TextInputLayout tilSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tilSpeed == null) {
        // Example: if only tilSpeed is missing, the four earlier lookups pass and the exception
        // names tilSpeed; if btnCancelar is also missing, it is named instead, because it is
        // checked first.
        break missingId;
      }

      // The cast to MaterialCardView is done only after every child lookup has passed.
      return new DialogLimitSpeedBinding((MaterialCardView) rootView, btnAceptar, btnCancelar,
          ivCerrar, tieSpeed, tilSpeed);
    }
    // id still holds the failing lookup's id, converted here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
