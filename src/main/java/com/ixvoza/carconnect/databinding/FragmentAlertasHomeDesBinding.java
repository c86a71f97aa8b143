/*
 * Wraps an alert home layout that has the same three button ids as the alert list screen. It has
 * no list or progress view, only two info TextViews, under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind finds each id in field order and either constructs the binding or
 * throws, naming the first id it could not find. The constructor is private and used only by bind,
 * so every field is non-null on an instance.
 */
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

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentAlertasHomeDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfigurarAlertas;

  @NonNull
  public final MaterialButton btnEliminarTodas;

  @NonNull
  public final MaterialButton btnZonasSeguras;

  @NonNull
  public final TextView infoSoporteTecnico;

  @NonNull
  public final TextView infoSuscripciones;

  /**
   * Reached only through bind, after all five views were found.
   */
  private FragmentAlertasHomeDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfigurarAlertas, @NonNull MaterialButton btnEliminarTodas,
      @NonNull MaterialButton btnZonasSeguras, @NonNull TextView infoSoporteTecnico,
      @NonNull TextView infoSuscripciones) {
    this.rootView = rootView;
    this.btnConfigurarAlertas = btnConfigurarAlertas;
    this.btnEliminarTodas = btnEliminarTodas;
    this.btnZonasSeguras = btnZonasSeguras;
    this.infoSoporteTecnico = infoSoporteTecnico;
    this.infoSuscripciones = infoSuscripciones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertasHomeDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertasHomeDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only provides layout params; the root is attached separately.
    View root = inflater.inflate(R.layout.fragment_alertas_home_des, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertasHomeDesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id naming the
    // absent view.
    missingId: {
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

      // The id is info_soporte_tecnico while the field is infoSoporteTecnico; an error message
      // shows the id's resource name.
      id = R.id.info_soporte_tecnico;
      TextView infoSoporteTecnico = ViewBindings.findChildViewById(rootView, id);
      if (infoSoporteTecnico == null) {
        break missingId;
      }

      id = R.id.info_suscripciones;
      TextView infoSuscripciones = ViewBindings.findChildViewById(rootView, id);
      if (infoSuscripciones == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentAlertasHomeDesBinding((ConstraintLayout) rootView, btnConfigurarAlertas,
          btnEliminarTodas, btnZonasSeguras, infoSoporteTecnico, infoSuscripciones);
    }
    // getResourceName gives the full name, of the form package:id/info_suscripciones, so the
    // failure names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
