/*
 * Binds the activity_idtm_transition layout, exposing its root as both getRoot() and the
 * activityNavigationTransition field. inflate() creates the view tree and bind() checks for null
 * and casts it, with no child lookups.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvoza.smartlife.vpartner.R;

public final class ActivityIdtmTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView; the layout's root carries this ID, so it is exposed under its own
   * field name.
   */
  @NonNull
  public final ConstraintLayout activityNavigationTransition;

  private ActivityIdtmTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityNavigationTransition) {
    this.rootView = rootView;
    this.activityNavigationTransition = activityNavigationTransition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdtmTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdtmTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is what bind() receives; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.activity_idtm_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdtmTransitionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Gives a null root a NullPointerException named rootView before the cast is tried.
      throw new NullPointerException("rootView");
    }

    // The unchecked cast fails with ClassCastException if the root is not a ConstraintLayout; no
    // child IDs are required.
    ConstraintLayout activityNavigationTransition = (ConstraintLayout) rootView;

    return new ActivityIdtmTransitionBinding((ConstraintLayout) rootView,
        activityNavigationTransition);
  }
}
