/*
 * Wraps the loading layout, whose ConstraintLayout root must contain a FrameLayout with the ID
 * loading_fragment. inflate builds the tree from R.layout.loading_layout and passes its root to
 * bind. bind finds that FrameLayout and throws a NullPointerException naming the ID when it is
 * missing.
 */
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

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingFragment;

  private LoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingFragment) {
    this.rootView = rootView;
    this.loadingFragment = loadingFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it, which is why attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.loading_fragment;
      FrameLayout loadingFragment = ViewBindings.findChildViewById(rootView, id);
      if (loadingFragment == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LoadingLayoutBinding((ConstraintLayout) rootView, loadingFragment);
    }
    // With a single lookup in the block, id can only be loading_fragment when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
