/*
 * Holds typed references to the views of one inflated alert row: a container, an image view and
 * two text views. Callers either call inflate, which builds the view tree and passes it to bind,
 * or call bind on a tree they already have. bind resolves every child before it constructs the
 * object, so the public fields are non-null for as long as the binding exists.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

public final class MyAlertRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitular;

  private MyAlertRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView31,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitular) {
    this.rootView = rootView;
    this.container = container;
    this.imageView31 = imageView31;
    this.textViewTitle = textViewTitle;
    this.textViewTitular = textViewTitular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that bind cast to ConstraintLayout. This is the top of the tree,
    // unlike container, which bind found as a descendant by id.
    return rootView;
  }

  @NonNull
  public static MyAlertRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row is inflated detached and no
    // parent's layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the row. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.my_alert_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves it naming the first view that
      // was not found.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitular;
      TextView textViewTitular = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitular == null) {
        break missingId;
      }

      return new MyAlertRowBinding((ConstraintLayout) rootView, container, imageView31,
          textViewTitle, textViewTitular);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
