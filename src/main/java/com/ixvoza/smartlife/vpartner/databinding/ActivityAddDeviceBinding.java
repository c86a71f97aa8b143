/*
 * Binds the activity_add_device layout to typed fields. inflate() builds the view tree and hands
 * it to bind(), which looks up the six child views by ID and stores them with the root. When any
 * of them is absent, bind() throws a NullPointerException that names the missing ID. Callers read
 * the public fields and getRoot() once a binding exists.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind() casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout activityAddDevice;

  @NonNull
  public final ImageButton btnAddDeviceClose;

  @NonNull
  public final FrameLayout fragmentAddDevice;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textViewAddDevice;

  @NonNull
  public final ConstraintLayout topBarNavigationAddDevice;

  @NonNull
  public final WebView webviewInitializeAddDevice;

  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityAddDevice, @NonNull ImageButton btnAddDeviceClose,
      @NonNull FrameLayout fragmentAddDevice, @NonNull Space spacer,
      @NonNull TextView textViewAddDevice, @NonNull ConstraintLayout topBarNavigationAddDevice,
      @NonNull WebView webviewInitializeAddDevice) {
    this.rootView = rootView;
    this.activityAddDevice = activityAddDevice;
    this.btnAddDeviceClose = btnAddDeviceClose;
    this.fragmentAddDevice = fragmentAddDevice;
    this.spacer = spacer;
    this.textViewAddDevice = textViewAddDevice;
    this.topBarNavigationAddDevice = topBarNavigationAddDevice;
    this.webviewInitializeAddDevice = webviewInitializeAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflate() with true returns
    // the parent rather than the layout root. The parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup assigns id before searching, so after a break, id holds the ID that failed. For
    // example, if the spacer is missing, the first two lookups succeed, id equals R.id.spacer, and
    // the message ends with a name of the form package:id/spacer.
    missingId: {
      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
      // before any child is looked up.
      ConstraintLayout activityAddDevice = (ConstraintLayout) rootView;

      id = R.id.btn_add_device_close;
      // ViewBindings.findChildViewById searches beneath rootView, so the root's own ID cannot
      // satisfy this lookup.
      ImageButton btnAddDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceClose == null) {
        break missingId;
      }

      id = R.id.fragment_add_device;
      FrameLayout fragmentAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDevice == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textViewAddDevice;
      TextView textViewAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddDevice == null) {
        break missingId;
      }

      id = R.id.topBarNavigationAddDevice;
      ConstraintLayout topBarNavigationAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationAddDevice == null) {
        break missingId;
      }

      id = R.id.webview_initialize_add_device;
      WebView webviewInitializeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (webviewInitializeAddDevice == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null, which makes every @NonNull field real.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, activityAddDevice,
          btnAddDeviceClose, fragmentAddDevice, spacer, textViewAddDevice, topBarNavigationAddDevice,
          webviewInitializeAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails during binding, so a layout missing a view is reported here and not later where the
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
