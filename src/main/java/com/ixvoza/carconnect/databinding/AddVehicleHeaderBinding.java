/*
 * Binds the add_vehicle_header layout. No child views are exposed, so the binding holds only its
 * ConstraintLayout root: inflate builds the view, and bind wraps it without any id lookups.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvoza.carconnect.R;

public final class AddVehicleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AddVehicleHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_vehicle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVehicleHeaderBinding bind(@NonNull View rootView) {
    // This is the only check. A null root gives a NullPointerException with the message rootView,
    // and a root that is not a ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddVehicleHeaderBinding((ConstraintLayout) rootView);
  }
}
