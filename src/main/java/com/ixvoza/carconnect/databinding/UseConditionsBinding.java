/*
 * Binds the use_conditions layout. inflate creates the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order, wraps the progress view in
 * LottieProgressBinding and builds the binding whose public fields the screen then uses. A missing
 * child ends the lookup at that id and throws NullPointerException naming it. A root that is not a
 * ConstraintLayout throws ClassCastException at the final cast instead.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of use_conditions. progress is an included layout, bound through its own class.
 */
public final class UseConditionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCouponUseLater;

  @NonNull
  public final MaterialButton btnUseCoupon;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final WebView webview;

  private UseConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCouponUseLater, @NonNull MaterialButton btnUseCoupon,
      @NonNull LottieProgressBinding progress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnCouponUseLater = btnCouponUseLater;
    this.btnUseCoupon = btnUseCoupon;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.use_conditions, parent, false);
    // Passing attachToParent true with a null parent fails here with NullPointerException; the
    // one-argument inflate passes false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      // Lookups run in field order, and only the first null one is reported, even if later views
      // are missing too.
      id = R.id.btnCouponUseLater;
      MaterialButton btnCouponUseLater = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponUseLater == null) {
        break missingId;
      }

      id = R.id.btnUseCoupon;
      MaterialButton btnUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCoupon == null) {
        break missingId;
      }

      // The view found under R.id.progress becomes the root handed to LottieProgressBinding.bind;
      // if it is missing, the block is left before that bind is called.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new UseConditionsBinding((ConstraintLayout) rootView, btnCouponUseLater, btnUseCoupon,
          binding_progress, webview);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, a
    // missing btnUseCoupon gives a message ending in id/btnUseCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
