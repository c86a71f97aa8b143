/*
 * Turns the fragment_no_vehicle layout into a holder of twelve typed child views under a
 * NestedScrollView root. The children are a button, two ConstraintLayout sections, and matching
 * image and text views for each section. Both inflate overloads pass the inflated root to bind.
 * bind finds the children one at a time in the order of the constructor parameters and builds the
 * holder only when all twelve exist. The first absent id ends the bind with a NullPointerException
 * naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentNoVehicleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAnadirVehiculo;

  /**
   * This and the next field are the two ConstraintLayout sections. Each one has its own dropdown
   * ImageView, icon ImageView, title TextView and description TextView among the fields below.
   */
  @NonNull
  public final ConstraintLayout constNoEresVodafone;

  @NonNull
  public final ConstraintLayout constSiEresVodafone;

  @NonNull
  public final TextView infoNoVehicle;

  @NonNull
  public final ImageView ivDropdownEresVodafone;

  @NonNull
  public final ImageView ivDropdownNoEresVodafone;

  @NonNull
  public final ImageView ivEresVodafone;

  @NonNull
  public final ImageView ivNoEresVodafone;

  @NonNull
  public final TextView tvDescEresVodafone;

  @NonNull
  public final TextView tvDescNoEresVodafone;

  @NonNull
  public final TextView tvEresVodafone;

  @NonNull
  public final TextView tvNoEresVodafone;

  private FragmentNoVehicleBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAnadirVehiculo, @NonNull ConstraintLayout constNoEresVodafone,
      @NonNull ConstraintLayout constSiEresVodafone, @NonNull TextView infoNoVehicle,
      @NonNull ImageView ivDropdownEresVodafone, @NonNull ImageView ivDropdownNoEresVodafone,
      @NonNull ImageView ivEresVodafone, @NonNull ImageView ivNoEresVodafone,
      @NonNull TextView tvDescEresVodafone, @NonNull TextView tvDescNoEresVodafone,
      @NonNull TextView tvEresVodafone, @NonNull TextView tvNoEresVodafone) {
    this.rootView = rootView;
    this.btnAnadirVehiculo = btnAnadirVehiculo;
    this.constNoEresVodafone = constNoEresVodafone;
    this.constSiEresVodafone = constSiEresVodafone;
    this.infoNoVehicle = infoNoVehicle;
    this.ivDropdownEresVodafone = ivDropdownEresVodafone;
    this.ivDropdownNoEresVodafone = ivDropdownNoEresVodafone;
    this.ivEresVodafone = ivEresVodafone;
    this.ivNoEresVodafone = ivNoEresVodafone;
    this.tvDescEresVodafone = tvDescEresVodafone;
    this.tvDescNoEresVodafone = tvDescNoEresVodafone;
    this.tvEresVodafone = tvEresVodafone;
    this.tvNoEresVodafone = tvNoEresVodafone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and no attachment. The caller is left to place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the parent only shapes the layout params. The
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed sequence and each one records its id first. For example, if
    // iv_eres_vodafone is absent while the six views before it exist, the break leaves id on that
    // view. The exception names it, and the five views after it are never searched.
    missingId: {
      id = R.id.btnAnadirVehiculo;
      MaterialButton btnAnadirVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (btnAnadirVehiculo == null) {
        break missingId;
      }

      // The sections are typed as ConstraintLayout, so the layout must declare them with that
      // class or the assignment from the lookup fails.
      id = R.id.const_no_eres_vodafone;
      ConstraintLayout constNoEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (constNoEresVodafone == null) {
        break missingId;
      }

      id = R.id.const_si_eres_vodafone;
      ConstraintLayout constSiEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (constSiEresVodafone == null) {
        break missingId;
      }

      id = R.id.info_no_vehicle;
      TextView infoNoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (infoNoVehicle == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_eres_vodafone;
      ImageView ivDropdownEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownEresVodafone == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_no_eres_vodafone;
      ImageView ivDropdownNoEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownNoEresVodafone == null) {
        break missingId;
      }

      id = R.id.iv_eres_vodafone;
      ImageView ivEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (ivEresVodafone == null) {
        break missingId;
      }

      id = R.id.iv_no_eres_vodafone;
      ImageView ivNoEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (ivNoEresVodafone == null) {
        break missingId;
      }

      id = R.id.tv_desc_eres_vodafone;
      TextView tvDescEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEresVodafone == null) {
        break missingId;
      }

      id = R.id.tv_desc_no_eres_vodafone;
      TextView tvDescNoEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNoEresVodafone == null) {
        break missingId;
      }

      id = R.id.tv_eres_vodafone;
      TextView tvEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (tvEresVodafone == null) {
        break missingId;
      }

      id = R.id.tv_no_eres_vodafone;
      TextView tvNoEresVodafone = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEresVodafone == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. All twelve children have been found
      // non-null by this point, which keeps every field non-null.
      return new FragmentNoVehicleBinding((NestedScrollView) rootView, btnAnadirVehiculo,
          constNoEresVodafone, constSiEresVodafone, infoNoVehicle, ivDropdownEresVodafone,
          ivDropdownNoEresVodafone, ivEresVodafone, ivNoEresVodafone, tvDescEresVodafone,
          tvDescNoEresVodafone, tvEresVodafone, tvNoEresVodafone);
    }
    // This line is reached only after a break. It turns the numeric id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
