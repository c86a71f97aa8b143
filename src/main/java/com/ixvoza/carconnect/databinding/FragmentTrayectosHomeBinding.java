/*
 * Binds fragment_trayectos_home to nine typed fields: three buttons, a guideline, a MapView, an
 * included progress layout and three text views. inflate builds the view tree and passes its root
 * to bind. bind looks up each id in order and wraps the progress root in LottieProgressBinding. It
 * constructs the binding only when all lookups succeed; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentTrayectosHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from a successful lookup, so none is null on a constructed
   * instance.
   */
  @NonNull
  public final MaterialButton btnAparcar;

  @NonNull
  public final MaterialButton btnEstadisticas;

  @NonNull
  public final MaterialButton btnPlanificaRuta;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvListadoTrayectos;

  @NonNull
  public final TextView tvPlanifica;

  @NonNull
  public final TextView tvRedLine;

  /**
   * Private, so bind is the only path to an instance and its null checks always run first.
   */
  private FragmentTrayectosHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAparcar, @NonNull MaterialButton btnEstadisticas,
      @NonNull MaterialButton btnPlanificaRuta, @NonNull Guideline guideline50,
      @NonNull MapView mapView, @NonNull LottieProgressBinding progress,
      @NonNull TextView tvListadoTrayectos, @NonNull TextView tvPlanifica,
      @NonNull TextView tvRedLine) {
    this.rootView = rootView;
    this.btnAparcar = btnAparcar;
    this.btnEstadisticas = btnEstadisticas;
    this.btnPlanificaRuta = btnPlanificaRuta;
    this.guideline50 = guideline50;
    this.mapView = mapView;
    this.progress = progress;
    this.tvListadoTrayectos = tvListadoTrayectos;
    this.tvPlanifica = tvPlanifica;
    this.tvRedLine = tvRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrayectosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the layout root detached, with no container to resolve its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrayectosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind instead of
    // parent. Any attaching happens by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trayectos_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrayectosHomeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    // Lookups follow field order; if btnEstadisticas and tvPlanifica were both missing, only
    // btnEstadisticas would be reported.
    missingId: {
      id = R.id.btnAparcar;
      MaterialButton btnAparcar = ViewBindings.findChildViewById(rootView, id);
      if (btnAparcar == null) {
        break missingId;
      }

      id = R.id.btnEstadisticas;
      MaterialButton btnEstadisticas = ViewBindings.findChildViewById(rootView, id);
      if (btnEstadisticas == null) {
        break missingId;
      }

      id = R.id.btnPlanificaRuta;
      MaterialButton btnPlanificaRuta = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanificaRuta == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout becomes a nested binding; its inner views are reached through
      // progress.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvListadoTrayectos;
      TextView tvListadoTrayectos = ViewBindings.findChildViewById(rootView, id);
      if (tvListadoTrayectos == null) {
        break missingId;
      }

      id = R.id.tvPlanifica;
      TextView tvPlanifica = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanifica == null) {
        break missingId;
      }

      id = R.id.tvRedLine;
      TextView tvRedLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRedLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all nine lookups pass, so a root of another
      // type throws ClassCastException instead of the missing-view message.
      return new FragmentTrayectosHomeBinding((ConstraintLayout) rootView, btnAparcar,
          btnEstadisticas, btnPlanificaRuta, guideline50, mapView, binding_progress,
          tvListadoTrayectos, tvPlanifica, tvRedLine);
    }
    // getResourceName turns the int id into a name like "com.ixvoza.carconnect:id/tvRedLine" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
