/*
 * Gives typed, final references to the views of the fragment_estadistica_distancia layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by id in a fixed order and throws, naming the first id it cannot find. Before the private
 * constructor stores everything, bind wraps the included progress view in a LottieProgressBinding.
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

public final class FragmentEstadisticaDistanciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStatsDistance;

  /**
   * Holds the nested binding for the included progress view, not the raw View found under
   * R.id.progress.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvDistance;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCheckStatus;

  private FragmentEstadisticaDistanciaBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEstadisticaDistanciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so LayoutInflater ignores the root's layout_ attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstadisticaDistanciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent instead
    // of the layout's root, and bind would search the wrong view; a non-null parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_estadistica_distancia, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstadisticaDistanciaBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out with id still holding the missing view's id and falls through
    // to the throw; the return is reached only when all five lookups succeed.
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

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown rather than the missing-view error.
      return new FragmentEstadisticaDistanciaBinding((ConstraintLayout) rootView, cardStatsDistance,
          binding_progress, rvDistance, scrollView, tvCheckStatus);
    }
    // For example, if tvCheckStatus is absent, id is R.id.tvCheckStatus and the message carries
    // that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
