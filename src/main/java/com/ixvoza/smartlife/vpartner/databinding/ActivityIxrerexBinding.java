package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

/**
 * Binding for activity_ixrerex, holding the root and the FrameLayout with id fragment_ixrerex.
 */
public final class ActivityIxrerexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentIxrerex;

  private ActivityIxrerexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentIxrerex) {
    this.rootView = rootView;
    this.fragmentIxrerex = fragmentIxrerex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxrerexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxrerexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ixrerex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required. If fragment_ixrerex is absent, the thrown NullPointerException names
   * it by resource name. The root is cast without a check, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public static ActivityIxrerexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fragment_ixrerex;
      FrameLayout fragmentIxrerex = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIxrerex == null) {
        break missingId;
      }

      return new ActivityIxrerexBinding((ConstraintLayout) rootView, fragmentIxrerex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
