/*
 * Binds the fragment_gasolina layout, whose root is a ConstraintLayout, to an accept button, a
 * slider, a percentage text and an included progress layout. inflate builds the tree and passes it
 * to bind. bind looks up each child in order and throws on the first missing one. The included
 * layout is found as a plain View and then bound with LottieProgressBinding.bind, so its own
 * children are resolved at the same time as this layout's.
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
import com.google.android.material.slider.Slider;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of fragment_gasolina. progress is an included layout, bound through its own class.
 */
public final class FragmentGasolinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  /**
   * Holds the binding for the included layout, not the included root view itself.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final Slider sliderCombustible;

  @NonNull
  public final TextView tvPorcentaje;

  /**
   * Only bind calls this, after every lookup has passed, so no field is null.
   */
  private FragmentGasolinaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull LottieProgressBinding progress,
      @NonNull Slider sliderCombustible, @NonNull TextView tvPorcentaje) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.progress = progress;
    this.sliderCombustible = sliderCombustible;
    this.tvPorcentaje = tvPorcentaje;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasolinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied as layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasolinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_gasolina, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasolinaBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnAceptar;
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.progress;
      // Found as a plain View because only its id is checked here; its typed children come from
      // the nested binding.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs before sliderCombustible is looked up, so any exception from the nested bind is
      // thrown ahead of a missing-view error for this layout's later children.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.sliderCombustible;
      Slider sliderCombustible = ViewBindings.findChildViewById(rootView, id);
      if (sliderCombustible == null) {
        break missingId;
      }

      id = R.id.tvPorcentaje;
      TextView tvPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPorcentaje == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and the nested bind are done.
      return new FragmentGasolinaBinding((ConstraintLayout) rootView, btnAceptar, binding_progress,
          sliderCombustible, tvPorcentaje);
    }
    // id holds the failing lookup's id; a failure inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
