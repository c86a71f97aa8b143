/*
 * Binds the coupon-display layout: a ConstraintLayout root, a button, a nested discount container,
 * two images, an included progress layout and four TextViews. inflate always delegates to bind,
 * which resolves the IDs in field order and throws on the first missing one. The cons field is the
 * root itself and is not looked up, so cons and getRoot() return the same object.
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

public final class FragmentCepsaCouponShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUseCoupon;

  /**
   * The same object as rootView; the layout's root carries this ID.
   */
  @NonNull
  public final ConstraintLayout cons;

  /**
   * A ConstraintLayout nested below the root, unlike cons.
   */
  @NonNull
  public final ConstraintLayout consDiscount;

  @NonNull
  public final ImageView ivIcoCoupon;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountSubTitle;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvIcoCoupon;

  private FragmentCepsaCouponShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUseCoupon, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout consDiscount, @NonNull ImageView ivIcoCoupon,
      @NonNull ImageView ivQr, @NonNull LottieProgressBinding progress,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountSubTitle,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvIcoCoupon) {
    this.rootView = rootView;
    this.btnUseCoupon = btnUseCoupon;
    this.cons = cons;
    this.consDiscount = consDiscount;
    this.ivIcoCoupon = ivIcoCoupon;
    this.ivQr = ivQr;
    this.progress = progress;
    this.tvDiscount = tvDiscount;
    this.tvDiscountSubTitle = tvDiscountSubTitle;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvIcoCoupon = tvIcoCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCepsaCouponShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches and sizes the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCepsaCouponShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is the layout root; attaching here would
    // return the parent and break bind.
    View root = inflater.inflate(R.layout.fragment_cepsa_coupon_show, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCepsaCouponShowBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block leads to the exception naming the ID that was not found.
    missingId: {
      id = R.id.btnUseCoupon;
      MaterialButton btnUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCoupon == null) {
        break missingId;
      }

      // Taken directly from rootView without a lookup. findChildViewById searches the children
      // below the root, so it would not return the root.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      id = R.id.consDiscount;
      ConstraintLayout consDiscount = ViewBindings.findChildViewById(rootView, id);
      if (consDiscount == null) {
        break missingId;
      }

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
      // Resolved as a plain View and then wrapped in its own binding, because this ID marks an
      // included layout.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountSubTitle;
      TextView tvDiscountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvIcoCoupon;
      TextView tvIcoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcoCoupon == null) {
        break missingId;
      }

      // Casts rootView a second time; cons already holds the same reference, and a
      // non-ConstraintLayout root would have failed at the earlier cast.
      return new FragmentCepsaCouponShowBinding((ConstraintLayout) rootView, btnUseCoupon, cons,
          consDiscount, ivIcoCoupon, ivQr, binding_progress, tvDiscount, tvDiscountSubTitle,
          tvDiscountTitle, tvIcoCoupon);
    }
    // For example, a layout without ivQr breaks out on that check, and the message ends in
    // id/ivQr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
