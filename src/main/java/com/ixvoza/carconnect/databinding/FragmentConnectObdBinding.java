/*
 * Binds the fragment_connect_obd layout rooted at a NestedScrollView: a confirmation button, a
 * no-vehicle info text, a dongle image and an included progress layout. bind checks these four
 * children in order and builds the binding only when all of them exist, wrapping the progress view
 * in a LottieProgressBinding. inflate inflates the layout and defers to bind, so both paths share
 * the same checks.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentConnectObdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnYaHeConectadoElDispositivo;

  /**
   * Filled from the id info_no_vehicle; the snake_case id maps to this camelCase field.
   */
  @NonNull
  public final TextView infoNoVehicle;

  /**
   * Filled from the id iv_dongle.
   */
  @NonNull
  public final ImageView ivDongle;

  @NonNull
  public final LottieProgressBinding progress;

  /**
   * Private, so every instance comes from bind with all four references present.
   */
  private FragmentConnectObdBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnYaHeConectadoElDispositivo, @NonNull TextView infoNoVehicle,
      @NonNull ImageView ivDongle, @NonNull LottieProgressBinding progress) {
    this.rootView = rootView;
    this.btnYaHeConectadoElDispositivo = btnYaHeConectadoElDispositivo;
    this.infoNoVehicle = infoNoVehicle;
    this.ivDongle = ivDongle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never attaches here. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_obd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectObdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // With iv_dongle absent, the first two lookups pass, id then holds R.id.iv_dongle, and the
    // error names it. progress is never looked up.
    missingId: {
      id = R.id.btnYaHeConectadoElDispositivo;
      MaterialButton btnYaHeConectadoElDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (btnYaHeConectadoElDispositivo == null) {
        break missingId;
      }

      id = R.id.info_no_vehicle;
      TextView infoNoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (infoNoVehicle == null) {
        break missingId;
      }

      id = R.id.iv_dongle;
      ImageView ivDongle = ViewBindings.findChildViewById(rootView, id);
      if (ivDongle == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the progress view was found, so the included layout's bind always receives
      // a non-null view.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      // The cast throws a ClassCastException if the view passed to bind is not a NestedScrollView.
      return new FragmentConnectObdBinding((NestedScrollView) rootView,
          btnYaHeConectadoElDispositivo, infoNoVehicle, ivDongle, binding_progress);
    }
    // getResourceName gives the id's full name for the exception message instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
