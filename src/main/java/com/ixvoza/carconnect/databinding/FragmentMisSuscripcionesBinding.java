/*
 * Turns the fragment_mis_suscripciones layout into a holder of typed references to a button, a
 * card, two text views and a nested LottieProgressBinding. Both inflate overloads end in bind,
 * which finds every required child by id in a fixed order and builds the holder through the
 * private constructor. Any instance a caller gets therefore has every field filled. If an id is
 * missing, bind stops with a NullPointerException that names that resource.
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
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentMisSuscripcionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMisSuscripciones;

  @NonNull
  public final MaterialCardView card;

  /**
   * The progress child is stored as its own binding, not as a raw View, so views inside it are
   * reached through this field.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvMiCuenta;

  private FragmentMisSuscripcionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMisSuscripciones, @NonNull MaterialCardView card,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvDescripcion,
      @NonNull TextView tvMiCuenta) {
    this.rootView = rootView;
    this.btnMisSuscripciones = btnMisSuscripciones;
    this.card = card;
    this.progress = progress;
    this.tvDescripcion = tvDescripcion;
    this.tvMiCuenta = tvMiCuenta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMisSuscripcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMisSuscripcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params. Attaching is done by hand below, and when attachToParent is true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_mis_suscripciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMisSuscripcionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break then leaves id on the first missing view
    // in this order, and the message names exactly that one.
    missingId: {
      id = R.id.btnMisSuscripciones;
      MaterialButton btnMisSuscripciones = ViewBindings.findChildViewById(rootView, id);
      if (btnMisSuscripciones == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // LottieProgressBinding.bind is given the plain View found above. Any exception it throws
      // propagates at once, before tvDescripcion and tvMiCuenta are checked.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvMiCuenta;
      TextView tvMiCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvMiCuenta == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of another type fails here
      // even when every child was found.
      return new FragmentMisSuscripcionesBinding((ConstraintLayout) rootView, btnMisSuscripciones,
          card, binding_progress, tvDescripcion, tvMiCuenta);
    }
    // This is reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
