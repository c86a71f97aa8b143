/*
 * Binds the dialog_delete_travel layout, a card with two buttons and a close image, to typed
 * fields. Callers either inflate, which builds the view tree and hands it to bind, or call bind on
 * a tree they already have. bind looks up each child by id, stops at the first one that is missing
 * and throws with its name, and builds the object only after all three are found.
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
 * Holds the views of dialog_delete_travel. bind throws before construction if any lookup fails.
 */
public final class DialogDeleteTravelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView ivCerrar;

  /**
   * Called only from bind, after every lookup has returned non-null, so the public fields are
   * never null once an instance exists.
   */
  private DialogDeleteTravelBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDelete,
      @NonNull ImageView ivCerrar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.ivCerrar = ivCerrar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_delete_travel, parent, false);
    // attachToParent true needs a non-null parent; the single-argument inflate always passes
    // false, so it never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTravelBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Example: if both btnCancel and ivCerrar are absent, this first check exits, and the
        // message names btnCancel rather than ivCerrar.
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a MaterialCardView fails
      // here with a ClassCastException instead of the missing-view message.
      return new DialogDeleteTravelBinding((MaterialCardView) rootView, btnCancel, btnDelete,
          ivCerrar);
    }
    // Reached only through a break; id still holds the failed id, which becomes its full resource
    // name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
