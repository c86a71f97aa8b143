/*
 * Wraps the popup layout, whose ConstraintLayout root holds two FrameLayouts, popup_fragment and
 * popup_webview_fragment. inflate builds the tree from R.layout.popup_layout and hands its root to
 * bind. bind looks up both FrameLayouts in that order and throws a NullPointerException naming the
 * first ID it cannot find.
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

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout popupFragment;

  @NonNull
  public final FrameLayout popupWebviewFragment;

  private PopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout popupFragment, @NonNull FrameLayout popupWebviewFragment) {
    this.rootView = rootView;
    this.popupFragment = popupFragment;
    this.popupWebviewFragment = popupWebviewFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so attachToParent true must come with
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the one that is missing.
    int id;
    // Lookups run in order and each miss breaks out with id still set; if both FrameLayouts are
    // absent, the message names popup_fragment only.
    missingId: {
      id = R.id.popup_fragment;
      FrameLayout popupFragment = ViewBindings.findChildViewById(rootView, id);
      if (popupFragment == null) {
        break missingId;
      }

      id = R.id.popup_webview_fragment;
      FrameLayout popupWebviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (popupWebviewFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PopupLayoutBinding((ConstraintLayout) rootView, popupFragment,
          popupWebviewFragment);
    }
    // id here is whichever of the two IDs failed last, turned into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
