/*
 * Binds the dialog_modify_wifi layout, a card with two buttons, password and network-name edit
 * fields and a close image, to typed fields. inflate builds the tree and passes it to bind; bind
 * can also take an already inflated tree. bind searches for each of the five ids in order and
 * throws on the first one absent. An instance is made only after all five are found.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of dialog_modify_wifi. bind throws before construction if any lookup fails.
 */
public final class DialogModifyWifiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSsid;

  @NonNull
  public final ImageView ivCerrar;

  /**
   * Only bind calls this, and it passes only views it has already checked for null.
   */
  private DialogModifyWifiBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etSsid,
      @NonNull ImageView ivCerrar) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.ivCerrar = ivCerrar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes do not become layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_modify_wifi, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyWifiBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnPrimary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // etPassword is checked before etSsid, so if both are absent the message names etPassword.
      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSsid;
      TextInputEditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        // ivCerrar is the last of the five checks and is named only when the four views before it
        // were all found.
        break missingId;
      }

      // The root is cast to MaterialCardView only after every lookup has passed.
      return new DialogModifyWifiBinding((MaterialCardView) rootView, btnPrimary, btnSecondary,
          etPassword, etSsid, ivCerrar);
    }
    // Reached only by a break; the failed id is turned into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
