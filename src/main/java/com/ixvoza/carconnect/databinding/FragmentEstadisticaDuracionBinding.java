/*
 * Binds the fragment_estadistica_duracion layout to final, typed view fields. inflate builds the
 * tree and calls bind, which fetches each required child by id in declaration order. bind stops at
 * the first missing child with a NullPointerException naming it. It rebinds the progress child
 * through LottieProgressBinding, and the private constructor stores the results once.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentEstadisticaDuracionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStatsDistance;

  /**
   * Nested binding built from the view with id progress; callers go through it to reach that
   * included layout's children.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvDistance;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCheckStatus;

  private FragmentEstadisticaDuracionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardStatsDistance, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvDistance, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCheckStatus) {
    this.rootView = rootView;
    this.cardStatsDistance = cardStatsDistance;
    this.progress = progress;
    this.rvDistance = rvDistance;
    this.scrollView = scrollView;
    this.tvCheckStatus = tvCheckStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstadisticaDuracionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstadisticaDuracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind expects; parent, if
    // non-null, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_estadistica_duracion, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so that combination needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstadisticaDuracionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before the null check, so breaking out at any point reports
    // exactly the view that was missing.
    missingId: {
      id = R.id.cardStatsDistance;
      MaterialCardView cardStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsDistance == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives an existing view.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvDistance;
      RecyclerView rvDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCheckStatus;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, since it is cast to fill the root field.
      return new FragmentEstadisticaDuracionBinding((ConstraintLayout) rootView, cardStatsDistance,
          binding_progress, rvDistance, scrollView, tvCheckStatus);
    }
    // getResourceName turns the int id into its full resource name, for example the scrollView
    // entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
