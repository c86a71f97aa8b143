/*
 * Binds the item_zona_segura layout, whose root is a MaterialCardView, to an image and three text
 * views. Each inflate overload hands the inflated root to bind. bind resolves the four children in
 * a fixed order and builds the instance, or stops at the first missing child and throws with its
 * resource name.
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

public final class ItemZonaSeguraBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivEliminar;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvRadio;

  private ItemZonaSeguraBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivEliminar,
      @NonNull TextView tvDireccion, @NonNull TextView tvNombre, @NonNull TextView tvRadio) {
    this.rootView = rootView;
    this.ivEliminar = ivEliminar;
    this.tvDireccion = tvDireccion;
    this.tvNombre = tvNombre;
    this.tvRadio = tvRadio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZonaSeguraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZonaSeguraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself, which is what bind expects. Attaching is a
    // separate step here, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zona_segura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZonaSeguraBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so a break reports the view being searched at that moment.
    // For example, if tvNombre and tvRadio are both absent, only tvNombre appears in the error.
    missingId: {
      id = R.id.ivEliminar;
      ImageView ivEliminar = ViewBindings.findChildViewById(rootView, id);
      if (ivEliminar == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvRadio;
      TextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root, matching the type returned by getRoot(); any
      // other root type throws ClassCastException.
      return new ItemZonaSeguraBinding((MaterialCardView) rootView, ivEliminar, tvDireccion,
          tvNombre, tvRadio);
    }
    // getResourceName gives a name of the form package:id/tvRadio for the exception message. It
    // throws Resources.NotFoundException if the id is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
