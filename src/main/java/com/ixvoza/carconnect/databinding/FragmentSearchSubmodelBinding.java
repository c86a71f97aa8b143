/*
 * Holds typed references to the views of the fragment_search_submodel layout, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each required view by id, builds a nested AddVehicleHeaderBinding for the
 * header, and stops at the first id it cannot find. Every field is final and is set once from
 * views that were found, so an instance describes one inflated tree and must be rebuilt when a new
 * tree is inflated.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentSearchSubmodelBinding implements ViewBinding {
  /**
   * The layout's outermost view is the same object bind received, cast to ConstraintLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AutoCompleteTextView cilindrada;

  @NonNull
  public final AutoCompleteTextView combustion;

  /**
   * This field holds a binding rather than a View, so the header's children are reached through
   * that binding's fields instead of a second lookup.
   */
  @NonNull
  public final AddVehicleHeaderBinding header;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final AutoCompleteTextView potencia;

  @NonNull
  public final AutoCompleteTextView puertas;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AutoCompleteTextView submodelos;

  @NonNull
  public final TextInputLayout tilCilindrada;

  @NonNull
  public final TextInputLayout tilCombustion;

  @NonNull
  public final TextInputLayout tilPotencia;

  @NonNull
  public final TextInputLayout tilPuertas;

  @NonNull
  public final TextInputLayout tilSubmodelos;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  /**
   * The constructor is private so that instances come only from bind, which has already found
   * every argument; it only stores references and makes no checks of its own.
   */
  private FragmentSearchSubmodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull MaterialCardView cardView,
      @NonNull AutoCompleteTextView cilindrada, @NonNull AutoCompleteTextView combustion,
      @NonNull AddVehicleHeaderBinding header,
      @NonNull LinearProgressIndicator horizontalProgressBar,
      @NonNull AutoCompleteTextView potencia, @NonNull AutoCompleteTextView puertas,
      @NonNull NestedScrollView scrollView, @NonNull AutoCompleteTextView submodelos,
      @NonNull TextInputLayout tilCilindrada, @NonNull TextInputLayout tilCombustion,
      @NonNull TextInputLayout tilPotencia, @NonNull TextInputLayout tilPuertas,
      @NonNull TextInputLayout tilSubmodelos, @NonNull MaterialTextView tvCardviewTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardView = cardView;
    this.cilindrada = cilindrada;
    this.combustion = combustion;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.potencia = potencia;
    this.puertas = puertas;
    this.scrollView = scrollView;
    this.submodelos = submodelos;
    this.tilCilindrada = tilCilindrada;
    this.tilCombustion = tilCombustion;
    this.tilPotencia = tilPotencia;
    this.tilPuertas = tilPuertas;
    this.tilSubmodelos = tilSubmodelos;
    this.tvCardviewTitle = tvCardviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSubmodelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSubmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the call returns the layout's own root, which
    // bind needs, instead of the parent that an attaching inflate returns; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_submodel, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSubmodelBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that on failure it names the view that was not found; when
    // several views are missing, only the first in this order is reported.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor, so reaching the return means every required view was found.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cilindrada;
      AutoCompleteTextView cilindrada = ViewBindings.findChildViewById(rootView, id);
      if (cilindrada == null) {
        break missingId;
      }

      id = R.id.combustion;
      AutoCompleteTextView combustion = ViewBindings.findChildViewById(rootView, id);
      if (combustion == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because its contents belong to an included layout,
      // which AddVehicleHeaderBinding binds next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any checks that binding makes on the header's
      // contents happen before the later ids here are tested.
      AddVehicleHeaderBinding binding_header = AddVehicleHeaderBinding.bind(header);

      id = R.id.horizontal_progress_bar;
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.potencia;
      AutoCompleteTextView potencia = ViewBindings.findChildViewById(rootView, id);
      if (potencia == null) {
        break missingId;
      }

      id = R.id.puertas;
      AutoCompleteTextView puertas = ViewBindings.findChildViewById(rootView, id);
      if (puertas == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submodelos;
      AutoCompleteTextView submodelos = ViewBindings.findChildViewById(rootView, id);
      if (submodelos == null) {
        break missingId;
      }

      id = R.id.tilCilindrada;
      TextInputLayout tilCilindrada = ViewBindings.findChildViewById(rootView, id);
      if (tilCilindrada == null) {
        break missingId;
      }

      id = R.id.tilCombustion;
      TextInputLayout tilCombustion = ViewBindings.findChildViewById(rootView, id);
      if (tilCombustion == null) {
        break missingId;
      }

      id = R.id.tilPotencia;
      TextInputLayout tilPotencia = ViewBindings.findChildViewById(rootView, id);
      if (tilPotencia == null) {
        break missingId;
      }

      id = R.id.tilPuertas;
      TextInputLayout tilPuertas = ViewBindings.findChildViewById(rootView, id);
      if (tilPuertas == null) {
        break missingId;
      }

      id = R.id.tilSubmodelos;
      TextInputLayout tilSubmodelos = ViewBindings.findChildViewById(rootView, id);
      if (tilSubmodelos == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; if bind receives a view of
      // another type, it throws ClassCastException here, after all lookups have succeeded.
      return new FragmentSearchSubmodelBinding((ConstraintLayout) rootView, backArrow, cardView,
          cilindrada, combustion, binding_header, horizontalProgressBar, potencia, puertas,
          scrollView, submodelos, tilCilindrada, tilCombustion, tilPotencia, tilPuertas,
          tilSubmodelos, tvCardviewTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // cardView appears as that entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding surfaces as an unchecked exception when bind
    // runs, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
