/*
 * Binds the fragment_telefonos_interes layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and only then calls
 * the private constructor. A missing child ends bind with a NullPointerException naming the first
 * absent id, so a binding object never exists with a null field. The root must be a
 * NestedScrollView, because bind casts it before constructing.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentTelefonosInteresBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is set once, in the constructor, from a lookup that succeeded, so callers
   * can use it without a null check.
   */
  @NonNull
  public final MaterialButton btnLlamarCarConnect;

  @NonNull
  public final MaterialButton btnLlamarEmergencias;

  @NonNull
  public final MaterialCardView cvEmergencias;

  @NonNull
  public final ImageView ivCarConnect;

  @NonNull
  public final ImageView ivEmergencias;

  @NonNull
  public final TextView tvTelefonoCarConnect;

  @NonNull
  public final TextView tvTelefonoEmergencias;

  @NonNull
  public final TextView tvTitleCarConnect;

  @NonNull
  public final TextView tvTitleEmergencias;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as bind found them.
   */
  private FragmentTelefonosInteresBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLlamarCarConnect, @NonNull MaterialButton btnLlamarEmergencias,
      @NonNull MaterialCardView cvEmergencias, @NonNull ImageView ivCarConnect,
      @NonNull ImageView ivEmergencias, @NonNull TextView tvTelefonoCarConnect,
      @NonNull TextView tvTelefonoEmergencias, @NonNull TextView tvTitleCarConnect,
      @NonNull TextView tvTitleEmergencias) {
    this.rootView = rootView;
    this.btnLlamarCarConnect = btnLlamarCarConnect;
    this.btnLlamarEmergencias = btnLlamarEmergencias;
    this.cvEmergencias = cvEmergencias;
    this.ivCarConnect = ivCarConnect;
    this.ivEmergencias = ivEmergencias;
    this.tvTelefonoCarConnect = tvTelefonoCarConnect;
    this.tvTelefonoEmergencias = tvTelefonoEmergencias;
    this.tvTitleCarConnect = tvTitleCarConnect;
    this.tvTitleEmergencias = tvTitleEmergencias;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelefonosInteresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelefonosInteresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the layout root. parent still supplies layout params, and the root is added by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_telefonos_interes, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelefonosInteresBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    // Lookups run in field order and stop at the first miss: if ivCarConnect and
    // tvTitleEmergencias were both absent, the message would name only ivCarConnect.
    missingId: {
      id = R.id.btnLlamarCarConnect;
      MaterialButton btnLlamarCarConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnLlamarCarConnect == null) {
        break missingId;
      }

      id = R.id.btnLlamarEmergencias;
      MaterialButton btnLlamarEmergencias = ViewBindings.findChildViewById(rootView, id);
      if (btnLlamarEmergencias == null) {
        break missingId;
      }

      id = R.id.cvEmergencias;
      MaterialCardView cvEmergencias = ViewBindings.findChildViewById(rootView, id);
      if (cvEmergencias == null) {
        break missingId;
      }

      id = R.id.ivCarConnect;
      ImageView ivCarConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivCarConnect == null) {
        break missingId;
      }

      id = R.id.ivEmergencias;
      ImageView ivEmergencias = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencias == null) {
        break missingId;
      }

      id = R.id.tvTelefonoCarConnect;
      TextView tvTelefonoCarConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonoCarConnect == null) {
        break missingId;
      }

      id = R.id.tvTelefonoEmergencias;
      TextView tvTelefonoEmergencias = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonoEmergencias == null) {
        break missingId;
      }

      id = R.id.tvTitleCarConnect;
      TextView tvTitleCarConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCarConnect == null) {
        break missingId;
      }

      id = R.id.tvTitleEmergencias;
      TextView tvTitleEmergencias = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmergencias == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentTelefonosInteresBinding((NestedScrollView) rootView, btnLlamarCarConnect,
          btnLlamarEmergencias, cvEmergencias, ivCarConnect, ivEmergencias, tvTelefonoCarConnect,
          tvTelefonoEmergencias, tvTitleCarConnect, tvTitleEmergencias);
    }
    // getResourceName gives the full name, such as
    // "com.ixvoza.carconnect:id/btnLlamarCarConnect", so the message names the layout id rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
