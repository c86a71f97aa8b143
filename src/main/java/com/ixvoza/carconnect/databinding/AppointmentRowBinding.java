/*
 * Binds the appointment_row layout to typed references: a ConstraintLayout root holding a
 * MaterialCardView, three image views and four text views. inflate builds the row and passes its
 * root to bind. bind looks up the eight children in a fixed order and constructs the immutable
 * binding only when all are found. The first absent child ends the lookup with a
 * NullPointerException naming its id, so callers never receive a partly filled binding.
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

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class AppointmentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a MaterialCardView found by id among the root's children. It is a separate object from
   * the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView textViewNextDate;

  @NonNull
  public final TextView textViewNextTime;

  @NonNull
  public final TextView textViewTitNext;

  @NonNull
  public final TextView tvMsg;

  /**
   * Parameters are positional. Three are ImageView and four are TextView, so swapping arguments of
   * the same type in the bind call compiles but binds the fields to the wrong views.
   */
  private AppointmentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView ivImg,
      @NonNull TextView textViewNextDate, @NonNull TextView textViewNextTime,
      @NonNull TextView textViewTitNext, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.container = container;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.ivImg = ivImg;
    this.textViewNextDate = textViewNextDate;
    this.textViewNextTime = textViewNextTime;
    this.textViewTitNext = textViewTitNext;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only provides layout params for the row root. Passing
    // attachToParent as true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.appointment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block with id still holding the failed lookup's
    // id. The statements after the block read that id to build the message.
    missingId: {
      // The card is looked up first, so a row without it fails before any image or text id is
      // checked.
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.textViewNextDate;
      TextView textViewNextDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextDate == null) {
        break missingId;
      }

      id = R.id.textViewNextTime;
      TextView textViewNextTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextTime == null) {
        break missingId;
      }

      id = R.id.textViewTitNext;
      TextView textViewTitNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitNext == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // row's root is not a ConstraintLayout.
      return new AppointmentRowBinding((ConstraintLayout) rootView, container, imageView11,
          imageView12, ivImg, textViewNextDate, textViewNextTime, textViewTitNext, tvMsg);
    }
    // Example: if the three image views and textViewNextDate are found but textViewNextTime is
    // not, id holds the textViewNextTime id. The message then ends with a name ending in
    // id/textViewNextTime, and textViewTitNext and tvMsg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
