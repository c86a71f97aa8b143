/*
 * Holds typed references to the fragment_proximas_citas layout: a RecyclerView rvProximasCitas, a
 * ConstraintLayout consNotMsg, five TextViews, a Guideline, and the progress child wrapped in
 * LottieProgressBinding. inflate creates the layout and passes its root to bind. bind resolves the
 * nine children by id in field order and constructs the binding only if all of them exist;
 * otherwise it throws, naming the first missing id.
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
 * - Vista para el listado de las próximas citas
 */
public final class FragmentProximasCitasBinding implements ViewBinding {
  /**
   * Root given to bind; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout consNotMsg;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final LottieProgressBinding progress;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvProximasCitas;

  @NonNull
  public final TextView tvMensajes;

  @NonNull
  public final TextView tvNoMensajes;

  /**
   * Each of the five TextViews is required. bind checks only that a view with the id exists, not
   * its text or visibility.
   */
  @NonNull
  public final TextView tvNotMsg;

  @NonNull
  public final TextView tvProximasCitas;

  @NonNull
  public final TextView tvRedLine;

  /**
   * Private; bind is the only caller and supplies arguments it has already checked for null.
   */
  private FragmentProximasCitasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNotMsg, @NonNull Guideline guideline50,
      @NonNull LottieProgressBinding progress, @NonNull RecyclerView rvProximasCitas,
      @NonNull TextView tvMensajes, @NonNull TextView tvNoMensajes, @NonNull TextView tvNotMsg,
      @NonNull TextView tvProximasCitas, @NonNull TextView tvRedLine) {
    this.rootView = rootView;
    this.consNotMsg = consNotMsg;
    this.guideline50 = guideline50;
    this.progress = progress;
    this.rvProximasCitas = rvProximasCitas;
    this.tvMensajes = tvMensajes;
    this.tvNoMensajes = tvNoMensajes;
    this.tvNotMsg = tvNotMsg;
    this.tvProximasCitas = tvProximasCitas;
    this.tvRedLine = tvRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProximasCitasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProximasCitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a requested attach happens below with addView so bind still receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_proximas_citas, parent, false);
    // attachToParent true with a null parent would call addView on null and throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProximasCitasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.consNotMsg;
      ConstraintLayout consNotMsg = ViewBindings.findChildViewById(rootView, id);
      if (consNotMsg == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.progress;
      // Found as a plain View and only passed to LottieProgressBinding.bind on the next step.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding bindingProgress = LottieProgressBinding.bind(progress);

      id = R.id.rvProximasCitas;
      // The RecyclerView type is fixed by this assignment, so a different view type under this id
      // throws ClassCastException here.
      RecyclerView rvProximasCitas = ViewBindings.findChildViewById(rootView, id);
      if (rvProximasCitas == null) {
        break missingId;
      }

      id = R.id.tvMensajes;
      TextView tvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajes == null) {
        break missingId;
      }

      id = R.id.tvNoMensajes;
      TextView tvNoMensajes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMensajes == null) {
        break missingId;
      }

      id = R.id.tvNotMsg;
      TextView tvNotMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMsg == null) {
        break missingId;
      }

      id = R.id.tvProximasCitas;
      TextView tvProximasCitas = ViewBindings.findChildViewById(rootView, id);
      if (tvProximasCitas == null) {
        break missingId;
      }

      id = R.id.tvRedLine;
      TextView tvRedLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRedLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws once all nine lookups have
      // succeeded.
      return new FragmentProximasCitasBinding((ConstraintLayout) rootView, consNotMsg, guideline50,
          bindingProgress, rvProximasCitas, tvMensajes, tvNoMensajes, tvNotMsg, tvProximasCitas,
          tvRedLine);
    }
    // For example, if rvProximasCitas is absent, the message ends with
    // com.ixvoza.carconnect:id/rvProximasCitas, and the text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
