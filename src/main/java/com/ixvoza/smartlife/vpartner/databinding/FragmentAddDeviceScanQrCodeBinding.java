/*
 * Turns the scan-QR-code layout into a holder of typed view references. Both inflate overloads
 * expand the layout without attaching it, add it to the parent only on request, and pass the root
 * to bind, which resolves each required child by id. The root doubles as the clAddDeviceScanQrCode
 * field, so only the description, the message and the scanner view are searched. If any of them is
 * absent, bind throws naming the first missing id, and no holder is created.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ixvoza.smartlife.vpartner.R;

public final class FragmentAddDeviceScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddDeviceScanQrCode;

  @NonNull
  public final TextView scanQrCodeDescription;

  @NonNull
  public final TextView scanQrCodeMessage;

  @NonNull
  public final CodeScannerView scannerView;

  private FragmentAddDeviceScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddDeviceScanQrCode, @NonNull TextView scanQrCodeDescription,
      @NonNull TextView scanQrCodeMessage, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.clAddDeviceScanQrCode = clAddDeviceScanQrCode;
    this.scanQrCodeDescription = scanQrCodeDescription;
    this.scanQrCodeMessage = scanQrCodeMessage;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_device_scan_qr_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceScanQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout clAddDeviceScanQrCode = (ConstraintLayout) rootView;

      id = R.id.scan_qr_code_description;
      TextView scanQrCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeDescription == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_message;
      TextView scanQrCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeMessage == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new FragmentAddDeviceScanQrCodeBinding((ConstraintLayout) rootView,
          clAddDeviceScanQrCode, scanQrCodeDescription, scanQrCodeMessage, scannerView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; e.g. if
    // only the message view is missing, the error carries the resource name of
    // R.id.scan_qr_code_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
