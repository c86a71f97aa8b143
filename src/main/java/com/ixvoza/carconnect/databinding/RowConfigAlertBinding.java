package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;

/**
 * View binding for row_config_alert. It holds the root layout, the switch and the title text.
 */
public final class RowConfigAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial switchS;

  @NonNull
  public final TextView tvTitle;

  private RowConfigAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SwitchMaterial switchS,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.switchS = switchS;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConfigAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConfigAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so the returned root is the row itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_config_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConfigAlertBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. A missing child breaks out with id still set to that view, and the exception
    // then reports it by resource name.
    missingId: {
      // The root layout itself serves as the container, so only the two children are looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.switchS;
      SwitchMaterial switchS = ViewBindings.findChildViewById(rootView, id);
      if (switchS == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowConfigAlertBinding((ConstraintLayout) rootView, container, switchS, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
