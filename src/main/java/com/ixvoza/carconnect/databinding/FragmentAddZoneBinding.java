/*
 * Wraps the add-zone layout, exposing its root ConstraintLayout and thirteen child views as final
 * fields. Both inflate overloads turn the layout resource into a view tree and hand it to bind.
 * bind looks up each required child by id in a fixed order. It either builds the binding or
 * throws, naming the first view it could not find. The constructor is private and called only from
 * bind, so every public field is non-null once an instance exists, and the object holds no other
 * state.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

public final class FragmentAddZoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final MaterialCardView cvRadio;

  @NonNull
  public final TextInputEditText etNombreZona;

  @NonNull
  public final ImageView ivBuscar;

  /**
   * The binding only stores this MapView and forwards no lifecycle calls to it, so the host must
   * drive the map's lifecycle itself.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Here progress is the animation view itself, while the alarm and alert bindings wrap their
   * progress view in a nested LottieProgressBinding.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final Slider sliderRadio;

  @NonNull
  public final TextInputLayout tilNombreZona;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvInfoSlider;

  @NonNull
  public final TextView tvRadio;

  @NonNull
  public final TextView tvRadioSymbol;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check
   * there.
   */
  private FragmentAddZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment, @NonNull MaterialButton btnGuardar,
      @NonNull MaterialCardView cvRadio, @NonNull TextInputEditText etNombreZona,
      @NonNull ImageView ivBuscar, @NonNull MapView mapView,
      @NonNull LottieAnimationView progress, @NonNull Slider sliderRadio,
      @NonNull TextInputLayout tilNombreZona, @NonNull TextView tvDireccion,
      @NonNull TextView tvInfoSlider, @NonNull TextView tvRadio, @NonNull TextView tvRadioSymbol) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.btnGuardar = btnGuardar;
    this.cvRadio = cvRadio;
    this.etNombreZona = etNombreZona;
    this.ivBuscar = ivBuscar;
    this.mapView = mapView;
    this.progress = progress;
    this.sliderRadio = sliderRadio;
    this.tilNombreZona = tilNombreZona;
    this.tvDireccion = tvDireccion;
    this.tvInfoSlider = tvInfoSlider;
    this.tvRadio = tvRadio;
    this.tvRadioSymbol = tvRadioSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it or use it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_zone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is absent the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the view that was not found.
    missingId: {
      // Lookups follow field order; when several views are absent, only the first is reported,
      // starting with autocomplete_fragment.
      id = R.id.autocomplete_fragment;
      FragmentContainerView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.cvRadio;
      MaterialCardView cvRadio = ViewBindings.findChildViewById(rootView, id);
      if (cvRadio == null) {
        break missingId;
      }

      id = R.id.etNombreZona;
      TextInputEditText etNombreZona = ViewBindings.findChildViewById(rootView, id);
      if (etNombreZona == null) {
        break missingId;
      }

      id = R.id.ivBuscar;
      ImageView ivBuscar = ViewBindings.findChildViewById(rootView, id);
      if (ivBuscar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sliderRadio;
      Slider sliderRadio = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadio == null) {
        break missingId;
      }

      id = R.id.tilNombreZona;
      TextInputLayout tilNombreZona = ViewBindings.findChildViewById(rootView, id);
      if (tilNombreZona == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvInfoSlider;
      TextView tvInfoSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlider == null) {
        break missingId;
      }

      id = R.id.tvRadio;
      TextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tvRadioSymbol;
      TextView tvRadioSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioSymbol == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view message.
      return new FragmentAddZoneBinding((ConstraintLayout) rootView, autocompleteFragment,
          btnGuardar, cvRadio, etNombreZona, ivBuscar, mapView, progress, sliderRadio,
          tilNombreZona, tvDireccion, tvInfoSlider, tvRadio, tvRadioSymbol);
    }
    // getResourceName turns the int id into its full name, of the form package:id/btnGuardar, so
    // the message can name the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
