/*
 * Holds the views of the trip list layout: a guideline, a RecyclerView for trips, several text
 * views, and an included Lottie progress layout wrapped in LottieProgressBinding. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves each required id in a
 * fixed order and either constructs the holder or throws, naming the first missing id. Fields are
 * final once set, and getRoot returns the root that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

/**
 * Binding class for the layout {@code R.layout.fragment_listado_viajes}
 */
public final class FragmentListadoViajesBinding implements ViewBinding {
  /** The root container of the layout */
  @NonNull
  private final ConstraintLayout rootView;

  /** Layout guideline */
  @NonNull
  public final Guideline guideline50;

  /** Included Lottie progress layout */
  @NonNull
  public final LottieProgressBinding progress;

  /** RecyclerView listing the trips */
  @NonNull
  public final RecyclerView rvTravels;

  /** Title text for the trip listing */
  @NonNull
  public final TextView tvListadoTrayectos;

  /** Text for when there are no trips */
  @NonNull
  public final TextView tvNoTravels;

  /** Planning text */
  @NonNull
  public final TextView tvPlanifica;

  /** Red line text view */
  @NonNull
  public final TextView tvRedLine;

  /**
   * Reached only from bind after all seven lookups succeed, so no field is ever null.
   */
  private FragmentListadoViajesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline50, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvTravels, @NonNull TextView tvListadoTrayectos,
      @NonNull TextView tvNoTravels, @NonNull TextView tvPlanifica, @NonNull TextView tvRedLine) {
    this.rootView = rootView;
    this.guideline50 = guideline50;
    this.progress = progress;
    this.rvTravels = rvTravels;
    this.tvListadoTrayectos = tvListadoTrayectos;
    this.tvNoTravels = tvNoTravels;
    this.tvPlanifica = tvPlanifica;
    this.tvRedLine = tvRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListadoViajesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListadoViajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout's own root; with true,
    // LayoutInflater would return parent, and bind would search the wrong view, while parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_listado_viajes, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListadoViajesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup jumps past this block with id still holding the id just tried; if both
    // rvTravels and tvNoTravels are absent, the message names rvTravels, because it is searched
    // first.
    missingId: {
      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included progress view is wrapped by its own binding before rvTravels is searched, so
      // any exception from that nested bind appears before a later missing id would be reported.
      LottieProgressBinding progressBinding = LottieProgressBinding.bind(progress);

      id = R.id.rvTravels;
      RecyclerView rvTravels = ViewBindings.findChildViewById(rootView, id);
      if (rvTravels == null) {
        break missingId;
      }

      id = R.id.tvListadoTrayectos;
      TextView tvListadoTrayectos = ViewBindings.findChildViewById(rootView, id);
      if (tvListadoTrayectos == null) {
        break missingId;
      }

      id = R.id.tvNoTravels;
      TextView tvNoTravels = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTravels == null) {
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentListadoViajesBinding((ConstraintLayout) rootView, guideline50,
          progressBinding, rvTravels, tvListadoTrayectos, tvNoTravels, tvPlanifica, tvRedLine);
    }
    // Converts the numeric id to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
