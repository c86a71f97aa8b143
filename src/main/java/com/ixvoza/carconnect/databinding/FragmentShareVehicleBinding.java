/*
 * Binds the four child views of the fragment_share_vehicle layout, rooted in a MaterialCardView,
 * to typed fields. inflate builds the tree and passes it to bind. bind checks btnEnviar, etEmail,
 * tilEmail and tvDesc in that order and throws, naming the first one it cannot find.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

public final class FragmentShareVehicleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only bind calls the constructor, and only after all four lookups have returned views.
   */
  private FragmentShareVehicleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnEnviar, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when requested, and
    // in either case the binding is built from the layout root.
    View root = inflater.inflate(R.layout.fragment_share_vehicle, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareVehicleBinding bind(@NonNull View rootView) {
    // id holds the id being looked up so that, on a miss, the break below can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.btnEnviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if bind receives a view that is not a
      // MaterialCardView, it throws ClassCastException here.
      return new FragmentShareVehicleBinding((MaterialCardView) rootView, btnEnviar, etEmail,
          tilEmail, tvDesc);
    }
    // For example, if etEmail is absent, id still holds R.id.etEmail, tilEmail and tvDesc are
    // never checked, and the message ends with etEmail's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
