/*
 * Exposes nineteen views of the fragment_estadisticas layout as final typed fields: four
 * MaterialCardViews, four RecyclerViews, a NestedScrollView, nine TextViews and a
 * LottieProgressBinding for the progress include. inflate creates the tree and passes its root to
 * bind, which looks the ids up in the same order as the fields. bind stops at the first absent id
 * and throws with its resource name. Only a complete lookup reaches the private constructor, so
 * callers never receive a partly filled instance.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentEstadisticasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStatConsume;

  @NonNull
  public final MaterialCardView cardStatFootprint;

  @NonNull
  public final MaterialCardView cardStatTime;

  @NonNull
  public final MaterialCardView cardStatsDistance;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvConsume;

  @NonNull
  public final RecyclerView rvDistance;

  @NonNull
  public final RecyclerView rvFootprint;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvNoTravels;

  @NonNull
  public final TextView tvTitleConsume;

  @NonNull
  public final TextView tvTitleFootprint;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvVerMasConsume;

  @NonNull
  public final TextView tvVerMasDistancia;

  @NonNull
  public final TextView tvVerMasFootprint;

  @NonNull
  public final TextView tvVerMasTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several parameters
   * share a type, so swapping two of them in a call would still compile and quietly bind the wrong
   * views to these fields.
   */
  private FragmentEstadisticasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardStatConsume, @NonNull MaterialCardView cardStatFootprint,
      @NonNull MaterialCardView cardStatTime, @NonNull MaterialCardView cardStatsDistance,
      @NonNull LottieProgressBinding progress, @NonNull RecyclerView rvConsume,
      @NonNull RecyclerView rvDistance, @NonNull RecyclerView rvFootprint,
      @NonNull RecyclerView rvTime, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvNoTravels,
      @NonNull TextView tvTitleConsume, @NonNull TextView tvTitleFootprint,
      @NonNull TextView tvTitleTime, @NonNull TextView tvVerMasConsume,
      @NonNull TextView tvVerMasDistancia, @NonNull TextView tvVerMasFootprint,
      @NonNull TextView tvVerMasTime) {
    this.rootView = rootView;
    this.cardStatConsume = cardStatConsume;
    this.cardStatFootprint = cardStatFootprint;
    this.cardStatTime = cardStatTime;
    this.cardStatsDistance = cardStatsDistance;
    this.progress = progress;
    this.rvConsume = rvConsume;
    this.rvDistance = rvDistance;
    this.rvFootprint = rvFootprint;
    this.rvTime = rvTime;
    this.scrollView = scrollView;
    this.tvCheckStatus = tvCheckStatus;
    this.tvNoTravels = tvNoTravels;
    this.tvTitleConsume = tvTitleConsume;
    this.tvTitleFootprint = tvTitleFootprint;
    this.tvTitleTime = tvTitleTime;
    this.tvVerMasConsume = tvVerMasConsume;
    this.tvVerMasDistancia = tvVerMasDistancia;
    this.tvVerMasFootprint = tvVerMasFootprint;
    this.tvVerMasTime = tvVerMasTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, so it is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentEstadisticasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstadisticasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs; with
    // true, inflate would return parent and the lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_estadisticas, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstadisticasBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Every lookup below stores its id first, so a break here leaves id pointing at the exact view
    // that was absent; the return runs only after all nineteen checks pass.
    missingId: {
      id = R.id.cardStatConsume;
      // First of nineteen lookups; if this card is absent, no other view is checked and this id is
      // the one reported.
      MaterialCardView cardStatConsume = ViewBindings.findChildViewById(rootView, id);
      if (cardStatConsume == null) {
        break missingId;
      }

      id = R.id.cardStatFootprint;
      MaterialCardView cardStatFootprint = ViewBindings.findChildViewById(rootView, id);
      if (cardStatFootprint == null) {
        break missingId;
      }

      id = R.id.cardStatTime;
      MaterialCardView cardStatTime = ViewBindings.findChildViewById(rootView, id);
      if (cardStatTime == null) {
        break missingId;
      }

      id = R.id.cardStatsDistance;
      MaterialCardView cardStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsDistance == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind always gets a real view and its
      // children become reachable through the progress field.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvConsume;
      RecyclerView rvConsume = ViewBindings.findChildViewById(rootView, id);
      if (rvConsume == null) {
        break missingId;
      }

      id = R.id.rvDistance;
      RecyclerView rvDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
        break missingId;
      }

      id = R.id.rvFootprint;
      RecyclerView rvFootprint = ViewBindings.findChildViewById(rootView, id);
      if (rvFootprint == null) {
        break missingId;
      }

      id = R.id.rvTime;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCheckStatus;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvNoTravels;
      TextView tvNoTravels = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTravels == null) {
        break missingId;
      }

      id = R.id.tvTitleConsume;
      TextView tvTitleConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConsume == null) {
        break missingId;
      }

      id = R.id.tvTitleFootprint;
      TextView tvTitleFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFootprint == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.tvVerMasConsume;
      TextView tvVerMasConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvVerMasConsume == null) {
        break missingId;
      }

      id = R.id.tvVerMasDistancia;
      TextView tvVerMasDistancia = ViewBindings.findChildViewById(rootView, id);
      if (tvVerMasDistancia == null) {
        break missingId;
      }

      id = R.id.tvVerMasFootprint;
      TextView tvVerMasFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerMasFootprint == null) {
        break missingId;
      }

      id = R.id.tvVerMasTime;
      TextView tvVerMasTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVerMasTime == null) {
        break missingId;
      }

      // Positional call whose nineteen values must line up with the constructor parameters; the
      // cast also requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentEstadisticasBinding((ConstraintLayout) rootView, cardStatConsume,
          cardStatFootprint, cardStatTime, cardStatsDistance, binding_progress, rvConsume,
          rvDistance, rvFootprint, rvTime, scrollView, tvCheckStatus, tvNoTravels, tvTitleConsume,
          tvTitleFootprint, tvTitleTime, tvVerMasConsume, tvVerMasDistancia, tvVerMasFootprint,
          tvVerMasTime);
    }
    // Example: with every view present except tvVerMasTime, eighteen checks pass, id ends as
    // R.id.tvVerMasTime, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
