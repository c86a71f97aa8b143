/*
 * Binds the fragment_wifi layout to typed references: two buttons, a card, two images, a Lottie
 * animation view and two text views, all under a ConstraintLayout root. Each inflate overload
 * inflates the layout and hands the root to bind. bind resolves each child in a fixed order and
 * either builds a fully populated instance through the private constructor or throws on the first
 * view it cannot find. References are final, so a new binding is needed whenever the view tree is
 * recreated.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConectar;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialCardView cvWifi;

  @NonNull
  public final ImageView ivConnectedBy;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Unlike layouts that include lottie_progress and expose it as a LottieProgressBinding, this
   * layout holds the animation view directly, so progress is used as the view itself.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView tvDongleSsid;

  @NonNull
  public final TextView tvEstado;

  private FragmentWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConectar, @NonNull MaterialButton btnEditar,
      @NonNull MaterialCardView cvWifi, @NonNull ImageView ivConnectedBy,
      @NonNull ImageView ivWifi, @NonNull LottieAnimationView progress,
      @NonNull TextView tvDongleSsid, @NonNull TextView tvEstado) {
    this.rootView = rootView;
    this.btnConectar = btnConectar;
    this.btnEditar = btnEditar;
    this.cvWifi = cvWifi;
    this.ivConnectedBy = ivConnectedBy;
    this.ivWifi = ivWifi;
    this.progress = progress;
    this.tvDongleSsid = tvDongleSsid;
    this.tvEstado = tvEstado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root instead of parent. The optional addView
    // then attaches it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id holding the first missing view in lookup order. For example, if
    // btnConectar and btnEditar are both absent, only btnConectar is reported.
    missingId: {
      id = R.id.btnConectar;
      MaterialButton btnConectar = ViewBindings.findChildViewById(rootView, id);
      if (btnConectar == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.cvWifi;
      MaterialCardView cvWifi = ViewBindings.findChildViewById(rootView, id);
      if (cvWifi == null) {
        break missingId;
      }

      id = R.id.ivConnectedBy;
      ImageView ivConnectedBy = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedBy == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.progress;
      // The found view is assigned to LottieAnimationView without any explicit check, so a
      // progress view of another type fails with ClassCastException at this assignment.
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDongleSsid;
      TextView tvDongleSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvDongleSsid == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found. A root of
      // another type throws ClassCastException here.
      return new FragmentWifiBinding((ConstraintLayout) rootView, btnConectar, btnEditar, cvWifi,
          ivConnectedBy, ivWifi, progress, tvDongleSsid, tvEstado);
    }
    // getResourceName resolves the int id to a name of the form package:id/tvEstado for the
    // exception message. It throws Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
