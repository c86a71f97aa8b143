/*
 * Holds the views of the dialog_alarms_status layout: a MaterialCardView root with a connect
 * button, two images and three text views. Inflation hands the inflated card to bind, which looks
 * up each child by id in a fixed order. It either builds the binding or throws naming the first id
 * it could not find. The binding has no behaviour of its own; callers read its fields and place
 * getRoot in their view hierarchy.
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

/**
 * All view fields are final and come from one bind call, so each refers to a descendant of the
 * same root card.
 */
public final class DialogAlarmsStatusBinding implements ViewBinding {
  /**
   * The root is typed MaterialCardView, so callers of getRoot need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonConnect;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final MaterialTextView textView35;

  @NonNull
  public final MaterialTextView tvActiveDevices;

  @NonNull
  public final MaterialTextView tvSubtitle;

  private DialogAlarmsStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonConnect, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivCerrar, @NonNull MaterialTextView textView35,
      @NonNull MaterialTextView tvActiveDevices, @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.ivAlarm = ivAlarm;
    this.ivCerrar = ivCerrar;
    this.textView35 = textView35;
    this.tvActiveDevices = tvActiveDevices;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the card itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_alarms_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmsStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in the order buttonConnect, ivAlarm, ivCerrar, textView35, tvActiveDevices,
    // tvSubtitle; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.buttonConnect;
      MaterialButton buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.textView35;
      MaterialTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tvActiveDevices;
      MaterialTextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException for any other root type,
      // and only after all six children were found.
      return new DialogAlarmsStatusBinding((MaterialCardView) rootView, buttonConnect, ivAlarm,
          ivCerrar, textView35, tvActiveDevices, tvSubtitle);
    }
    // Turns the integer id into its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
