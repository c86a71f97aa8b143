/*
 * Binds the fragment_check_status_started layout, whose root is a MaterialCardView, and exposes
 * its results button, diagnosis image and status text. The inflate overloads inflate the layout
 * and hand it to bind. bind looks up the three children in order and builds the object only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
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

public final class FragmentCheckStatusStartedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnVerResultados;

  @NonNull
  public final ImageView ivDiagnosis;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCheckStatusStartedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnVerResultados, @NonNull ImageView ivDiagnosis,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnVerResultados = btnVerResultados;
    this.ivDiagnosis = ivDiagnosis;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckStatusStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckStatusStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_status_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckStatusStartedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Example: with tvStatus absent, the first two lookups succeed, id holds R.id.tvStatus when
    // the break fires, and the message names that id.
    missingId: {
      id = R.id.btnVerResultados;
      MaterialButton btnVerResultados = ViewBindings.findChildViewById(rootView, id);
      if (btnVerResultados == null) {
        break missingId;
      }

      id = R.id.ivDiagnosis;
      ImageView ivDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a MaterialCardView, or a ClassCastException
      // is thrown.
      return new FragmentCheckStatusStartedBinding((MaterialCardView) rootView, btnVerResultados,
          ivDiagnosis, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
