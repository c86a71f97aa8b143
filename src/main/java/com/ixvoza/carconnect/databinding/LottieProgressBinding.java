/*
 * Binds the lottie_progress layout, which is a single LottieAnimationView with no named children,
 * so the binding holds only its root. The other bindings here call bind on an included progress
 * view to get one of these.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvoza.carconnect.R;

public final class LottieProgressBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Holds the single view, which is both the root and the only reference this binding exposes.
   */
  private LottieProgressBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the animation view rather than parent; attaching is then done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.lottie_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieProgressBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view passed in, for example an included progress
    // view, is not a LottieAnimationView.
    return new LottieProgressBinding((LottieAnimationView) rootView);
  }
}
