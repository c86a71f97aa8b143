package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of dialog_coupon_cepsa. bind throws before construction if any lookup fails.
 */
public final class DialogCouponCepsaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton buttonConnect;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final TextView tvShowConditions;

  private DialogCouponCepsaBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton buttonConnect,
      @NonNull ImageView ivCerrar, @NonNull TextView tvShowConditions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.buttonConnect = buttonConnect;
    this.ivCerrar = ivCerrar;
    this.tvShowConditions = tvShowConditions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponCepsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponCepsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_coupon_cepsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponCepsaBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.buttonConnect;
      MaterialButton buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.tvShowConditions;
      TextView tvShowConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvShowConditions == null) {
        break missingId;
      }

      return new DialogCouponCepsaBinding((MaterialCardView) rootView, btnCancel, buttonConnect,
          ivCerrar, tvShowConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
