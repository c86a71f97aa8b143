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

/**
 * Holds the views of top_bar, the header shared by the home screens. The root itself is consHeader,
 * so hiding consHeader hides the whole bar.
 */
public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consHeader;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivWifiCar;

  @NonNull
  public final TextView tvTitle;

  private TopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consHeader,
      @NonNull ImageView ivToggle, @NonNull ImageView ivWifi, @NonNull ImageView ivWifiCar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consHeader = consHeader;
    this.ivToggle = ivToggle;
    this.ivWifi = ivWifi;
    this.ivWifiCar = ivWifiCar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      // The root is this view itself: a root of another type throws ClassCastException.
      ConstraintLayout consHeader = (ConstraintLayout) rootView;

      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ivWifiCar;
      ImageView ivWifiCar = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiCar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TopBarBinding((ConstraintLayout) rootView, consHeader, ivToggle, ivWifi, ivWifiCar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
