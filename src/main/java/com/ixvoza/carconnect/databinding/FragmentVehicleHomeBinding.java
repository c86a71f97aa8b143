/*
 * Binds the fragment_vehicle_home layout to typed references: three cards, an image, four text
 * views and an included progress layout, all under a ConstraintLayout root. The inflate overloads
 * inflate the layout and delegate to bind, which looks up every child by id in a fixed order and
 * passes them to the private constructor. If any lookup fails, no instance is created and bind
 * throws. Callers therefore always get either a binding with every field set or an exception.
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

public final class FragmentVehicleHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAveria;

  @NonNull
  public final MaterialCardView cardCheckStatus;

  @NonNull
  public final MaterialCardView cardVehiculo;

  @NonNull
  public final ImageView ivAveria;

  /**
   * Wraps the included progress layout in a LottieProgressBinding, so its animation view is
   * reached through progress.getRoot().
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvAverias;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvVerHistorico;

  private FragmentVehicleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAveria, @NonNull MaterialCardView cardCheckStatus,
      @NonNull MaterialCardView cardVehiculo, @NonNull ImageView ivAveria,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvAverias,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvImei, @NonNull TextView tvVerHistorico) {
    this.rootView = rootView;
    this.cardAveria = cardAveria;
    this.cardCheckStatus = cardCheckStatus;
    this.cardVehiculo = cardVehiculo;
    this.ivAveria = ivAveria;
    this.progress = progress;
    this.tvAverias = tvAverias;
    this.tvCheckStatus = tvCheckStatus;
    this.tvImei = tvImei;
    this.tvVerHistorico = tvVerHistorico;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root and not parent,
    // and adds it afterwards only on request. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in the order the fields are declared. If several views are missing, only the
    // first one in that order is reported, for example cardVehiculo when both cardVehiculo and
    // tvImei are absent. ViewBindings.findChildViewById searches the children of rootView, so a
    // root that is not a ViewGroup fails on cardAveria.
    missingId: {
      id = R.id.cardAveria;
      MaterialCardView cardAveria = ViewBindings.findChildViewById(rootView, id);
      if (cardAveria == null) {
        break missingId;
      }

      id = R.id.cardCheckStatus;
      MaterialCardView cardCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckStatus == null) {
        break missingId;
      }

      id = R.id.cardVehiculo;
      MaterialCardView cardVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (cardVehiculo == null) {
        break missingId;
      }

      id = R.id.ivAveria;
      ImageView ivAveria = ViewBindings.findChildViewById(rootView, id);
      if (ivAveria == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress view is fetched as a plain View, because its type is checked only when it is
      // wrapped on the next line.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // LottieProgressBinding.bind casts this view to LottieAnimationView, so a progress view of
      // another type raises ClassCastException here rather than the missing-view error.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvAverias;
      TextView tvAverias = ViewBindings.findChildViewById(rootView, id);
      if (tvAverias == null) {
        break missingId;
      }

      id = R.id.tvCheckStatus;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvImei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tvVerHistorico;
      TextView tvVerHistorico = ViewBindings.findChildViewById(rootView, id);
      if (tvVerHistorico == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException after every child has already been found.
      return new FragmentVehicleHomeBinding((ConstraintLayout) rootView, cardAveria, cardCheckStatus,
          cardVehiculo, ivAveria, binding_progress, tvAverias, tvCheckStatus, tvImei,
          tvVerHistorico);
    }
    // getResourceName turns the stored int id into a readable name of the form package:id/tvImei,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
