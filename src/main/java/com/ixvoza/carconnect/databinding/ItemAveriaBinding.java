/*
 * Binds the item_averia layout, whose root is a MaterialCardView, to an image and two text views.
 * Both inflate overloads route through bind, which looks up the three children in order and
 * throws, naming the first absent id, if any cannot be found.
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

public final class ItemAveriaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivEliminar;

  @NonNull
  public final TextView tvAveriaDescription;

  @NonNull
  public final TextView tvAveriaTitle;

  private ItemAveriaBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivEliminar,
      @NonNull TextView tvAveriaDescription, @NonNull TextView tvAveriaTitle) {
    this.rootView = rootView;
    this.ivEliminar = ivEliminar;
    this.tvAveriaDescription = tvAveriaDescription;
    this.tvAveriaTitle = tvAveriaTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAveriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAveriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card root itself instead of parent. When attachToParent is true,
    // the card is added afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_averia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAveriaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order ivEliminar, tvAveriaDescription, tvAveriaTitle, and id keeps the
    // one being searched. If only tvAveriaTitle is absent, the first two succeed and the error
    // names tvAveriaTitle.
    missingId: {
      id = R.id.ivEliminar;
      ImageView ivEliminar = ViewBindings.findChildViewById(rootView, id);
      if (ivEliminar == null) {
        break missingId;
      }

      id = R.id.tvAveriaDescription;
      TextView tvAveriaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAveriaDescription == null) {
        break missingId;
      }

      id = R.id.tvAveriaTitle;
      TextView tvAveriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAveriaTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, so getRoot() can return that
      // type; any other root throws ClassCastException.
      return new ItemAveriaBinding((MaterialCardView) rootView, ivEliminar, tvAveriaDescription,
          tvAveriaTitle);
    }
    // getResourceName converts the stored id into a name of the form package:id/tvAveriaTitle, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
