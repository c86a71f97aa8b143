/*
 * Binds the activity_idtm layout, which has no named children. inflate() builds the view tree and
 * bind() wraps the root alone, so getRoot() is the only way to reach the views.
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

public final class ActivityIdtmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityIdtmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated root, not the parent, is passed to bind().
    View root = inflater.inflate(R.layout.activity_idtm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdtmBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child IDs are checked, so any ConstraintLayout root succeeds. Another view type throws
    // ClassCastException.
    return new ActivityIdtmBinding((ConstraintLayout) rootView);
  }
}
