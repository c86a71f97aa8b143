/*
 * Inflates fragment_ixrerex and wraps its root without resolving any child views; inflate
 * optionally attaches the root to a parent and then calls bind, which checks only for null and for
 * the root type.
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

/**
 * Binding for fragment_ixrerex that exposes only the root view.
 */
public final class FragmentIxrerexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentIxrerexBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxrerexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxrerexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ixrerex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxrerexBinding bind(@NonNull View rootView) {
    // With no lookups to dereference the view, a null argument would otherwise be cast and stored
    // without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a ConstraintLayout throws ClassCastException.
    return new FragmentIxrerexBinding((ConstraintLayout) rootView);
  }
}
