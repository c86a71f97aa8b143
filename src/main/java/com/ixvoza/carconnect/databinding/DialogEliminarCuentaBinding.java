/*
 * Binds the dialog_eliminar_cuenta layout, a card with a close image and a description text, to
 * typed fields. inflate builds the tree and passes it to bind; bind can also be called directly on
 * an existing tree. Both children must be found, or bind throws with the first missing id and no
 * instance is created.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of dialog_eliminar_cuenta. bind throws before construction if any lookup fails.
 */
public final class DialogEliminarCuentaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final TextView tvDescripcion;

  /**
   * Only bind calls this, and only once both views are known to be non-null.
   */
  private DialogEliminarCuentaBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCerrar, @NonNull TextView tvDescripcion) {
    this.rootView = rootView;
    this.ivCerrar = ivCerrar;
    this.tvDescripcion = tvDescripcion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEliminarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_eliminar_cuenta, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEliminarCuentaBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        // ivCerrar is checked first, so if both views are missing the message names ivCerrar.
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens after both lookups, so a wrong root type shows up as
      // a ClassCastException rather than as a missing view.
      return new DialogEliminarCuentaBinding((MaterialCardView) rootView, ivCerrar, tvDescripcion);
    }
    // id is whichever lookup failed last; getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
