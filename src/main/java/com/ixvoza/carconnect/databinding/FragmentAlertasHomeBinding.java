/*
 * Wraps the alert home layout, exposing its root ConstraintLayout, three buttons, a RecyclerView,
 * an empty-state TextView and a nested LottieProgressBinding. Both inflate overloads build the
 * tree and call bind. bind looks up ids in field order and wraps the progress view. It returns the
 * instance or throws with the name of the first id it could not find. Only bind calls the private
 * constructor, so no field is null on an instance.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentAlertasHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfigurarAlertas;

  @NonNull
  public final MaterialButton btnEliminarTodas;

  @NonNull
  public final MaterialButton btnZonasSeguras;

  /**
   * Nested binding made from the view under R.id.progress.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvAlertas;

  @NonNull
  public final TextView tvNoAlerts;

  private FragmentAlertasHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfigurarAlertas, @NonNull MaterialButton btnEliminarTodas,
      @NonNull MaterialButton btnZonasSeguras, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvAlertas, @NonNull TextView tvNoAlerts) {
    this.rootView = rootView;
    this.btnConfigurarAlertas = btnConfigurarAlertas;
    this.btnEliminarTodas = btnEliminarTodas;
    this.btnZonasSeguras = btnZonasSeguras;
    this.progress = progress;
    this.rvAlertas = rvAlertas;
    this.tvNoAlerts = tvNoAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertasHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertasHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_alertas_home, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertasHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break here skips the return and falls to the throw, keeping id at the id that was not
    // found.
    missingId: {
      // The three button ids are checked first; if several views are absent, the earliest in this
      // order is the one reported.
      id = R.id.btnConfigurarAlertas;
      MaterialButton btnConfigurarAlertas = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigurarAlertas == null) {
        break missingId;
      }

      id = R.id.btnEliminarTodas;
      MaterialButton btnEliminarTodas = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarTodas == null) {
        break missingId;
      }

      id = R.id.btnZonasSeguras;
      MaterialButton btnZonasSeguras = ViewBindings.findChildViewById(rootView, id);
      if (btnZonasSeguras == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View and handed on; a null here reports progress, while checks inside
      // the subtree belong to LottieProgressBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvAlertas;
      RecyclerView rvAlertas = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertas == null) {
        break missingId;
      }

      id = R.id.tvNoAlerts;
      TextView tvNoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlerts == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new FragmentAlertasHomeBinding((ConstraintLayout) rootView, btnConfigurarAlertas,
          btnEliminarTodas, btnZonasSeguras, binding_progress, rvAlertas, tvNoAlerts);
    }
    // Turns the numeric id into its resource name, for example package:id/rvAlertas, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
