/*
 * Binds the home layout variant that holds a MaterialButton and a TextView. inflate builds the
 * tree, and bind checks that both children exist in order before building the binding through the
 * private constructor. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentHomeNoVehicleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAnadirVehiculo;

  /**
   * This view uses the id info_no_vehicle, the same id the full home binding reads, so both
   * layouts must declare it.
   */
  @NonNull
  public final TextView infoNoVehicle;

  private FragmentHomeNoVehicleBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAnadirVehiculo, @NonNull TextView infoNoVehicle) {
    this.rootView = rootView;
    this.btnAnadirVehiculo = btnAnadirVehiculo;
    this.infoNoVehicle = infoNoVehicle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNoVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is inflated detached and added
   * by hand.
   */
  @NonNull
  public static FragmentHomeNoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_no_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNoVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the button is missing, id still holds the button's id at the break. The text view is then
    // never searched, and the message names the button.
    missingId: {
      id = R.id.btnAnadirVehiculo;
      MaterialButton btnAnadirVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (btnAnadirVehiculo == null) {
        break missingId;
      }

      id = R.id.info_no_vehicle;
      TextView infoNoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (infoNoVehicle == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; any other root type throws ClassCastException
      // after both searches pass.
      return new FragmentHomeNoVehicleBinding((NestedScrollView) rootView, btnAnadirVehiculo,
          infoNoVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
