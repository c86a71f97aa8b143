/*
 * Holds the card, guideline, message icon and title views of the day_message_home_row layout,
 * whose root is a ConstraintLayout. Inflation feeds the new root into bind, which looks up the
 * four children in a fixed order. It either builds the binding or throws naming the first absent
 * id; getRoot then returns that root.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

/**
 * Instances are immutable holders, with every reference set once by the private constructor from
 * bind.
 */
public final class DayMessageHomeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final TextView tvTitle;

  private DayMessageHomeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull Guideline guideline50,
      @NonNull AppCompatImageView ivMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.guideline50 = guideline50;
    this.ivMessage = ivMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMessageHomeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMessageHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row's own root; the parent, if any, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.day_message_home_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMessageHomeRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run card, guideline50, ivMessage, tvTitle; if ivMessage is absent, the first two are
    // found, the break leaves id at ivMessage's id, and tvTitle is never searched.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all children were found.
      return new DayMessageHomeRowBinding((ConstraintLayout) rootView, card, guideline50, ivMessage,
          tvTitle);
    }
    // The message carries the resource name of the missing id, read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
