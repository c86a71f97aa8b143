/*
 * Wraps the views of the dialog_park layout, a card holding two buttons, a close image and a
 * title, in one object with a typed field for each. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an already inflated root to bind. bind finds each
 * child by id and, if any is absent, fails with that id's resource name.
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
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class DialogParkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAparcarOtra;

  @NonNull
  public final MaterialButton btnAparcarUbicacion;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogParkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAparcarOtra, @NonNull MaterialButton btnAparcarUbicacion,
      @NonNull ImageView ivCerrar, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAparcarOtra = btnAparcarOtra;
    this.btnAparcarUbicacion = btnAparcarUbicacion;
    this.ivCerrar = ivCerrar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs, while the parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, when a view is missing and the block is left, it
    // still holds that view's id for the message below. Views are checked in field order, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.btnAparcarOtra;
      MaterialButton btnAparcarOtra = ViewBindings.findChildViewById(rootView, id);
      if (btnAparcarOtra == null) {
        break missingId;
      }

      id = R.id.btnAparcarUbicacion;
      MaterialButton btnAparcarUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (btnAparcarUbicacion == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every child has been found, so a root of
      // another type throws ClassCastException here.
      return new DialogParkBinding((MaterialCardView) rootView, btnAparcarOtra, btnAparcarUbicacion,
          ivCerrar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
