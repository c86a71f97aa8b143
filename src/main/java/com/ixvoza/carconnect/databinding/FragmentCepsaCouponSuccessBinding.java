/*
 * Binds the coupon-success layout: a ConstraintLayout root, a button, two ImageViews, an included
 * progress layout and a TextView. Callers get an instance only through inflate or bind, and bind
 * throws on the first ID it cannot resolve. Like the coupon-display binding, the cons field is the
 * root view rather than a looked-up child, so cons and getRoot() are the same reference.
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

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentCepsaCouponSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUseCoupon;

  /**
   * The same reference as rootView, because the layout's root is the view with this ID.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView ivIcoCoupon;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvIcoCoupon;

  private FragmentCepsaCouponSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUseCoupon, @NonNull ConstraintLayout cons,
      @NonNull ImageView ivIcoCoupon, @NonNull ImageView ivQr, @NonNull LottieProgressBinding progress,
      @NonNull TextView tvIcoCoupon) {
    this.rootView = rootView;
    this.btnUseCoupon = btnUseCoupon;
    this.cons = cons;
    this.ivIcoCoupon = ivIcoCoupon;
    this.ivQr = ivQr;
    this.progress = progress;
    this.tvIcoCoupon = tvIcoCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCepsaCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCepsaCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root, which is what bind
    // expects; attaching would return the parent.
    View root = inflater.inflate(R.layout.fragment_cepsa_coupon_success, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCepsaCouponSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor to the exception below, so a returned binding never has
    // a null field.
    missingId: {
      id = R.id.btnUseCoupon;
      MaterialButton btnUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCoupon == null) {
        break missingId;
      }

      // The root is taken as-is because the child lookup only searches below the root.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      id = R.id.ivIcoCoupon;
      ImageView ivIcoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoCoupon == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout gets its own binding, wrapped around the View found for the progress
      // ID.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvIcoCoupon;
      TextView tvIcoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcoCoupon == null) {
        break missingId;
      }

      // rootView was already cast once to produce cons, so a root of the wrong type has failed
      // before this point.
      return new FragmentCepsaCouponSuccessBinding((ConstraintLayout) rootView, btnUseCoupon, cons,
          ivIcoCoupon, ivQr, binding_progress, tvIcoCoupon);
    }
    // id holds the ID of the lookup that failed, so the message reports the first missing view in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
