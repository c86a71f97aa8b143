/*
 * Holds typed references to the views of the fragment_check_status layout, whose root must be a
 * NestedScrollView. Either inflate overload inflates that layout and passes the result to bind.
 * bind finds each required child by id and wraps the included progress view in a
 * LottieProgressBinding. It calls the private constructor only once every lookup has succeeded. A
 * missing child ends binding with a NullPointerException naming the first absent id, so code
 * holding an instance can use every field without null checks.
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
import com.ixvoza.carconnect.R;

public final class FragmentCheckStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnEmpezar;

  @NonNull
  public final ImageView ivPaso1;

  @NonNull
  public final ImageView ivPaso2;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Holds the binding for the included layout under the id progress rather than the raw view, so
   * that layout's own children are reached through it.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvEstadoDelVehiculo;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentCheckStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCancelar, @NonNull MaterialButton btnEmpezar,
      @NonNull ImageView ivPaso1, @NonNull ImageView ivPaso2, @NonNull ImageView ivWarning,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvEstadoDelVehiculo,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEmpezar = btnEmpezar;
    this.ivPaso1 = ivPaso1;
    this.ivPaso2 = ivPaso2;
    this.ivWarning = ivWarning;
    this.progress = progress;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvEstadoDelVehiculo = tvEstadoDelVehiculo;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is left
    // to addView below, so parent must be non-null whenever attachToParent is true, or that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If ivPaso2 and tvWarning were
    // both absent, only ivPaso2 would be reported, and nothing after it would be searched.
    missingId: {
      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEmpezar;
      MaterialButton btnEmpezar = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpezar == null) {
        break missingId;
      }

      id = R.id.ivPaso1;
      ImageView ivPaso1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPaso1 == null) {
        break missingId;
      }

      id = R.id.ivPaso2;
      ImageView ivPaso2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPaso2 == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Reached only after the progress view was found, so the included layout's bind never
      // receives null here.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvEstadoDelVehiculo;
      TextView tvEstadoDelVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoDelVehiculo == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view handed to bind is not a NestedScrollView,
      // even when every child was found.
      return new FragmentCheckStatusBinding((NestedScrollView) rootView, btnCancelar, btnEmpezar,
          ivPaso1, ivPaso2, ivWarning, binding_progress, tvDesc1, tvDesc2, tvDesc3,
          tvEstadoDelVehiculo, tvWarning);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
