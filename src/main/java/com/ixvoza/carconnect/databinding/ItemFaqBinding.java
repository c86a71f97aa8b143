/*
 * Binds the item_faq layout to a FrameLayout divider, an image and two text views under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in declaration order and passes them all to the private constructor, or
 * throws naming the first id it could not find.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvTitle;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout divider,
      @NonNull ImageView ivFlecha, @NonNull TextView tvDescripcion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivFlecha = ivFlecha;
    this.tvDescripcion = tvDescripcion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false means the call returns the inflated root and not parent.
    // The root is then attached only on request, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only descendants of rootView are searched, so a view carrying one of these ids as the root
    // itself would not be found. If both divider and tvTitle are absent, the break happens at
    // divider and that is the id reported.
    missingId: {
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFlecha;
      ImageView ivFlecha = ViewBindings.findChildViewById(rootView, id);
      if (ivFlecha == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemFaqBinding((ConstraintLayout) rootView, divider, ivFlecha, tvDescripcion,
          tvTitle);
    }
    // id still holds the value set before the failed lookup. getResourceName turns it into a name
    // of the form package:id/ivFlecha, and a NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
