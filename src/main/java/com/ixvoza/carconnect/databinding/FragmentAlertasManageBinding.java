/*
 * Holds typed references to the views of the alert-management layout: a FrameLayout root, a
 * LinearLayout, an included progress layout and ten SwitchMaterial toggles. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing root view to bind. bind
 * looks up every child by ID in a fixed order and throws on the first one it cannot find. Because
 * of that, a returned instance always has every field set, and callers can use the fields without
 * null checks.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;

/**
 * Immutable once built; every view field is final, and the only way to get an instance is through
 * bind.
 */
public final class FragmentAlertasManageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAlertas;

  /**
   * A nested binding for the included progress layout, not a View; reach its own views through
   * this object.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final SwitchMaterial swDispositivoConectado;

  @NonNull
  public final SwitchMaterial swDispositivoDesconectado;

  @NonNull
  public final SwitchMaterial swEmisiones;

  @NonNull
  public final SwitchMaterial swExcesoVelocidad;

  @NonNull
  public final SwitchMaterial swGrua;

  @NonNull
  public final SwitchMaterial swImpacto;

  @NonNull
  public final SwitchMaterial swMovimiento;

  @NonNull
  public final SwitchMaterial swTemperatura;

  @NonNull
  public final SwitchMaterial swVelocidadMotor;

  @NonNull
  public final SwitchMaterial swVoz;

  /**
   * Private so that bind, after it has checked every ID, is the only caller.
   */
  private FragmentAlertasManageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAlertas,
      @NonNull LottieProgressBinding progress, @NonNull SwitchMaterial swDispositivoConectado,
      @NonNull SwitchMaterial swDispositivoDesconectado, @NonNull SwitchMaterial swEmisiones,
      @NonNull SwitchMaterial swExcesoVelocidad, @NonNull SwitchMaterial swGrua,
      @NonNull SwitchMaterial swImpacto, @NonNull SwitchMaterial swMovimiento,
      @NonNull SwitchMaterial swTemperatura, @NonNull SwitchMaterial swVelocidadMotor,
      @NonNull SwitchMaterial swVoz) {
    this.rootView = rootView;
    this.llAlertas = llAlertas;
    this.progress = progress;
    this.swDispositivoConectado = swDispositivoConectado;
    this.swDispositivoDesconectado = swDispositivoDesconectado;
    this.swEmisiones = swEmisiones;
    this.swExcesoVelocidad = swExcesoVelocidad;
    this.swGrua = swGrua;
    this.swImpacto = swImpacto;
    this.swMovimiento = swMovimiento;
    this.swTemperatura = swTemperatura;
    this.swVelocidadMotor = swVelocidadMotor;
    this.swVoz = swVoz;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertasManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must attach it
    // and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertasManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because inflate(...,
    // parent, true) returns the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_alertas_manage, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertasManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.llAlertas;
      LinearLayout llAlertas = ViewBindings.findChildViewById(rootView, id);
      if (llAlertas == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the include is bound by its own binding class just
      // below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.swDispositivoConectado;
      SwitchMaterial swDispositivoConectado = ViewBindings.findChildViewById(rootView, id);
      if (swDispositivoConectado == null) {
        break missingId;
      }

      id = R.id.swDispositivoDesconectado;
      SwitchMaterial swDispositivoDesconectado = ViewBindings.findChildViewById(rootView, id);
      if (swDispositivoDesconectado == null) {
        break missingId;
      }

      id = R.id.swEmisiones;
      SwitchMaterial swEmisiones = ViewBindings.findChildViewById(rootView, id);
      if (swEmisiones == null) {
        break missingId;
      }

      id = R.id.swExcesoVelocidad;
      SwitchMaterial swExcesoVelocidad = ViewBindings.findChildViewById(rootView, id);
      if (swExcesoVelocidad == null) {
        break missingId;
      }

      id = R.id.swGrua;
      SwitchMaterial swGrua = ViewBindings.findChildViewById(rootView, id);
      if (swGrua == null) {
        break missingId;
      }

      id = R.id.swImpacto;
      SwitchMaterial swImpacto = ViewBindings.findChildViewById(rootView, id);
      if (swImpacto == null) {
        break missingId;
      }

      id = R.id.swMovimiento;
      SwitchMaterial swMovimiento = ViewBindings.findChildViewById(rootView, id);
      if (swMovimiento == null) {
        break missingId;
      }

      id = R.id.swTemperatura;
      SwitchMaterial swTemperatura = ViewBindings.findChildViewById(rootView, id);
      if (swTemperatura == null) {
        break missingId;
      }

      id = R.id.swVelocidadMotor;
      SwitchMaterial swVelocidadMotor = ViewBindings.findChildViewById(rootView, id);
      if (swVelocidadMotor == null) {
        break missingId;
      }

      id = R.id.swVoz;
      SwitchMaterial swVoz = ViewBindings.findChildViewById(rootView, id);
      if (swVoz == null) {
        break missingId;
      }

      // The cast assumes rootView is the top of this layout; a root of any other type fails with
      // ClassCastException rather than the missing-ID error.
      return new FragmentAlertasManageBinding((FrameLayout) rootView, llAlertas, binding_progress,
          swDispositivoConectado, swDispositivoDesconectado, swEmisiones, swExcesoVelocidad, swGrua,
          swImpacto, swMovimiento, swTemperatura, swVelocidadMotor, swVoz);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.ixvoza.carconnect:id/swVoz, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
