/*
 * Gives typed access to the views of the fragment_search_submodel_edit_vehicle layout, whose root
 * is itself a MaterialCardView. The inflate overloads create the layout and hand its root to bind.
 * bind reuses that root as the card, looks up each remaining view by id in a fixed order, and
 * throws on the first one that is absent. It carries the same submodelos, cilindrada, combustion,
 * potencia and puertas fields and input layouts as FragmentSearchSubmodelBinding, without the back
 * arrow, header or progress bar.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentSearchSubmodelEditVehicleBinding implements ViewBinding {
  /**
   * This is the same object as cardView, since both come from the single root passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardView is not a separate child: it refers to the root card, so changes through either field
   * affect one view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AutoCompleteTextView cilindrada;

  @NonNull
  public final AutoCompleteTextView combustion;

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
   * The constructor receives the root twice, as rootView and as cardView; only bind calls it,
   * after every lookup has succeeded.
   */
  private FragmentSearchSubmodelEditVehicleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AutoCompleteTextView cilindrada,
      @NonNull AutoCompleteTextView combustion, @NonNull AutoCompleteTextView potencia,
      @NonNull AutoCompleteTextView puertas, @NonNull NestedScrollView scrollView,
      @NonNull AutoCompleteTextView submodelos, @NonNull TextInputLayout tilCilindrada,
      @NonNull TextInputLayout tilCombustion, @NonNull TextInputLayout tilPotencia,
      @NonNull TextInputLayout tilPuertas, @NonNull TextInputLayout tilSubmodelos,
      @NonNull MaterialTextView tvCardviewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cilindrada = cilindrada;
    this.combustion = combustion;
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSubmodelEditVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSubmodelEditVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced to false so that the call returns the layout root that bind needs;
    // attaching, when requested, happens as a separate step.
    View root = inflater.inflate(R.layout.fragment_search_submodel_edit_vehicle, parent, false);
    // Asking to attach requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSubmodelEditVehicleBinding bind(@NonNull View rootView) {
    // id holds the last id attempted, which is the one the error path reports.
    int id;
    missingId: {
      // The card is taken from rootView by cast rather than by lookup, because findChildViewById
      // looks only below rootView and could not return the root. A root that is not a
      // MaterialCardView throws ClassCastException before any lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The lookups run from cilindrada through tvCardviewTitle, and the first absent view in that
      // order is the one named.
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

      // cardView and the cast rootView are the same object.
      return new FragmentSearchSubmodelEditVehicleBinding((MaterialCardView) rootView, cardView,
          cilindrada, combustion, potencia, puertas, scrollView, submodelos, tilCilindrada,
          tilCombustion, tilPotencia, tilPuertas, tilSubmodelos, tvCardviewTitle);
    }
    // Only the last id attempted is resolved to its resource name for the message; later ids,
    // never checked, are not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
