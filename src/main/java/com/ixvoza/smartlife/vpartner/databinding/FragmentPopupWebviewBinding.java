/*
 * Binds the views of the popup WebView layout to one object so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_popup_webview and hands
 * its root to bind. bind looks up the button, the inner container and the WebView by ID and fails
 * fast, naming the ID of the first one it cannot find. Callers then use the public final fields
 * for the child views and getRoot for the top of the tree.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

public final class FragmentPopupWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopupPrimaryWebview;

  @NonNull
  public final ConstraintLayout popupWindowBackgroundContainerWebview;

  /**
   * Holds the same object as rootView, exposed under the popup background name.
   */
  @NonNull
  public final ConstraintLayout popupWindowBackgroundWebview;

  @NonNull
  public final WebView webviewPopup;

  private FragmentPopupWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopupPrimaryWebview,
      @NonNull ConstraintLayout popupWindowBackgroundContainerWebview,
      @NonNull ConstraintLayout popupWindowBackgroundWebview, @NonNull WebView webviewPopup) {
    this.rootView = rootView;
    this.btnPopupPrimaryWebview = btnPopupPrimaryWebview;
    this.popupWindowBackgroundContainerWebview = popupWindowBackgroundContainerWebview;
    this.popupWindowBackgroundWebview = popupWindowBackgroundWebview;
    this.webviewPopup = webviewPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and any attach is done by the addView below, so the parent
    // only supplies layout params; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_popup_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast to one both as the background and as
   * the root; any other type throws ClassCastException once the first two lookups have succeeded.
   */
  @NonNull
  public static FragmentPopupWebviewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the one that is missing.
    int id;
    // Each failed lookup leaves this block with id still set to that view's ID, and the checks run
    // in a fixed order. For example, a layout missing both the button and the WebView reports only
    // btn_popup_primary_webview.
    missingId: {
      id = R.id.btn_popup_primary_webview;
      Button btnPopupPrimaryWebview = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupPrimaryWebview == null) {
        break missingId;
      }

      id = R.id.popup_window_background_container_webview;
      ConstraintLayout popupWindowBackgroundContainerWebview = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowBackgroundContainerWebview == null) {
        break missingId;
      }

      // The root view itself is the popup background.
      ConstraintLayout popupWindowBackgroundWebview = (ConstraintLayout) rootView;

      id = R.id.webview_popup;
      WebView webviewPopup = ViewBindings.findChildViewById(rootView, id);
      if (webviewPopup == null) {
        break missingId;
      }

      return new FragmentPopupWebviewBinding((ConstraintLayout) rootView, btnPopupPrimaryWebview,
          popupWindowBackgroundContainerWebview, popupWindowBackgroundWebview, webviewPopup);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
