/*
 * Looks up and holds the views of the fragment_estadistica_emisiones layout behind final fields.
 * Callers either inflate, which creates the tree and forwards it, or call bind on a tree they
 * already have. bind resolves five required ids one after another and wraps the progress child in
 * a LottieProgressBinding. It throws a NullPointerException carrying the resource name of the
 * first id it cannot resolve.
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

public final class FragmentEstadisticaEmisionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStatsDistance;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvEmisions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCheckStatus;

  private FragmentEstadisticaEmisionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardStatsDistance, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvEmisions, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCheckStatus) {
    this.rootView = rootView;
    this.cardStatsDistance = cardStatsDistance;
    this.progress = progress;
    this.rvEmisions = rvEmisions;
    this.scrollView = scrollView;
    this.tvCheckStatus = tvCheckStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, typed as ConstraintLayout, so it is the layout's outermost
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentEstadisticaEmisionesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstadisticaEmisionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so inflate returns the layout root rather than the parent;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_estadistica_emisiones, parent, false);
    if (attachToParent) {
      // Runs only when requested, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstadisticaEmisionesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking this label skips the return and lands at the throw, with id naming the view that
    // was not found.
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
      // The included layout's root is handed to its own binding so its children become reachable
      // through the progress field.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvEmisions;
      RecyclerView rvEmisions = ViewBindings.findChildViewById(rootView, id);
      if (rvEmisions == null) {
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

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException even when
      // all views exist.
      return new FragmentEstadisticaEmisionesBinding((ConstraintLayout) rootView, cardStatsDistance,
          binding_progress, rvEmisions, scrollView, tvCheckStatus);
    }
    // Example: a layout without rvEmisions leaves id equal to R.id.rvEmisions, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
