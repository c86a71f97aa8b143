/*
 * Holds typed references to every view in the vehicle-info edit layout so callers can reach them
 * without their own lookups. The inflate overloads inflate that layout, optionally attach it to a
 * parent, and hand the new root to bind. bind looks up each required view by id under the root and
 * wraps the progress child in its own LottieProgressBinding. If every view is present it builds an
 * immutable holder through the private constructor; otherwise it throws naming the first missing
 * id. The fields are final and set only once, so a holder is valid only for the view tree it was
 * bound to.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

/**
 * Every public field is final and non-null once construction succeeds, because bind rejects any
 * missing view before calling the constructor; a holder therefore never exposes a partially filled
 * set of views.
 */
public final class FragmentEditVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled from the lookup whose R.id constant matches its name, so renaming an id
   * in the layout means renaming the field, its constructor parameter and its lookup in bind
   * together.
   */
  @NonNull
  public final AutoCompleteTextView antiguedad;

  @NonNull
  public final AutoCompleteTextView aseguradora;

  /**
   * There are five MaterialButton fields and nothing in this class sets listeners on them, so
   * click handling belongs to whoever holds the binding.
   */
  @NonNull
  public final MaterialButton btnCambiarDispositivo;

  @NonNull
  public final MaterialButton btnCompartirVehiculo;

  @NonNull
  public final MaterialButton btnEliminarVehiculo;

  @NonNull
  public final MaterialButton btnEstablecerPrincipal;

  @NonNull
  public final MaterialButton btnGuardarCambios;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AutoCompleteTextView combustibleActual;

  /**
   * The declared types matter: the lookup result is cast to the field's type on assignment, so a
   * layout element with this id that is not a FrameLayout (or subclass) makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout divider2;

  /**
   * Five inputs are TextInputEditText and the other nine AutoCompleteTextView; callers get each
   * one already typed, with no cast needed.
   */
  @NonNull
  public final TextInputEditText kilometraje;

  @NonNull
  public final AutoCompleteTextView marca;

  @NonNull
  public final TextInputEditText matricula;

  @NonNull
  public final AutoCompleteTextView modelo;

  /**
   * Unlike the other fields, this is a nested binding object rather than a view; the view with the
   * progress id is wrapped by LottieProgressBinding.bind inside bind.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextInputEditText proximaItv;

  @NonNull
  public final AutoCompleteTextView repostajeHabitual;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AutoCompleteTextView submodelo;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * There are fourteen TextInputLayout fields, and each has a same-named input field without the
   * til prefix; this class stores both but does not link them.
   */
  @NonNull
  public final TextInputLayout tilAntiguedad;

  @NonNull
  public final TextInputLayout tilAseguradora;

  @NonNull
  public final TextInputLayout tilCombustibleActual;

  @NonNull
  public final TextInputLayout tilKilometraje;

  @NonNull
  public final TextInputLayout tilMarca;

  @NonNull
  public final TextInputLayout tilMatricula;

  @NonNull
  public final TextInputLayout tilModelo;

  @NonNull
  public final TextInputLayout tilProximaItv;

  @NonNull
  public final TextInputLayout tilRepostajeHabitual;

  @NonNull
  public final TextInputLayout tilSubmodelo;

  @NonNull
  public final TextInputLayout tilTipoDeSeguro;

  @NonNull
  public final TextInputLayout tilTipoDeVehiculo;

  @NonNull
  public final TextInputLayout tilUltimoCambioNeumaticos;

  @NonNull
  public final TextInputLayout tilValidoHasta;

  @NonNull
  public final AutoCompleteTextView tipoDeSeguro;

  @NonNull
  public final AutoCompleteTextView tipoDeVehiculo;

  @NonNull
  public final TextInputEditText ultimoCambioNeumaticos;

  @NonNull
  public final TextInputEditText validoHasta;

  /**
   * Private, so bind is the only way to build a holder, and bind passes only references it has
   * already checked for null.
   */
  private FragmentEditVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView antiguedad, @NonNull AutoCompleteTextView aseguradora,
      @NonNull MaterialButton btnCambiarDispositivo, @NonNull MaterialButton btnCompartirVehiculo,
      @NonNull MaterialButton btnEliminarVehiculo, @NonNull MaterialButton btnEstablecerPrincipal,
      @NonNull MaterialButton btnGuardarCambios, @NonNull MaterialCardView cardView,
      @NonNull AutoCompleteTextView combustibleActual, @NonNull FrameLayout divider,
      @NonNull FrameLayout divider2, @NonNull TextInputEditText kilometraje,
      @NonNull AutoCompleteTextView marca, @NonNull TextInputEditText matricula,
      @NonNull AutoCompleteTextView modelo, @NonNull LottieProgressBinding progress,
      @NonNull TextInputEditText proximaItv, @NonNull AutoCompleteTextView repostajeHabitual,
      @NonNull NestedScrollView scrollView, @NonNull AutoCompleteTextView submodelo,
      @NonNull TabLayout tabLayout, @NonNull TextInputLayout tilAntiguedad,
      @NonNull TextInputLayout tilAseguradora, @NonNull TextInputLayout tilCombustibleActual,
      @NonNull TextInputLayout tilKilometraje, @NonNull TextInputLayout tilMarca,
      @NonNull TextInputLayout tilMatricula, @NonNull TextInputLayout tilModelo,
      @NonNull TextInputLayout tilProximaItv, @NonNull TextInputLayout tilRepostajeHabitual,
      @NonNull TextInputLayout tilSubmodelo, @NonNull TextInputLayout tilTipoDeSeguro,
      @NonNull TextInputLayout tilTipoDeVehiculo,
      @NonNull TextInputLayout tilUltimoCambioNeumaticos, @NonNull TextInputLayout tilValidoHasta,
      @NonNull AutoCompleteTextView tipoDeSeguro,
      @NonNull AutoCompleteTextView tipoDeVehiculo,
      @NonNull TextInputEditText ultimoCambioNeumaticos,
      @NonNull TextInputEditText validoHasta) {
    // Many parameters share a type (nine AutoCompleteTextView, fourteen TextInputLayout), so
    // swapping two arguments here or in the call from bind still compiles but wires fields to the
    // wrong views; keep the order identical in both places.
    this.rootView = rootView;
    this.antiguedad = antiguedad;
    this.aseguradora = aseguradora;
    this.btnCambiarDispositivo = btnCambiarDispositivo;
    this.btnCompartirVehiculo = btnCompartirVehiculo;
    this.btnEliminarVehiculo = btnEliminarVehiculo;
    this.btnEstablecerPrincipal = btnEstablecerPrincipal;
    this.btnGuardarCambios = btnGuardarCambios;
    this.cardView = cardView;
    this.combustibleActual = combustibleActual;
    this.divider = divider;
    this.divider2 = divider2;
    this.kilometraje = kilometraje;
    this.marca = marca;
    this.matricula = matricula;
    this.modelo = modelo;
    this.progress = progress;
    this.proximaItv = proximaItv;
    this.repostajeHabitual = repostajeHabitual;
    this.scrollView = scrollView;
    this.submodelo = submodelo;
    this.tabLayout = tabLayout;
    this.tilAntiguedad = tilAntiguedad;
    this.tilAseguradora = tilAseguradora;
    this.tilCombustibleActual = tilCombustibleActual;
    this.tilKilometraje = tilKilometraje;
    this.tilMarca = tilMarca;
    this.tilMatricula = tilMatricula;
    this.tilModelo = tilModelo;
    this.tilProximaItv = tilProximaItv;
    this.tilRepostajeHabitual = tilRepostajeHabitual;
    this.tilSubmodelo = tilSubmodelo;
    this.tilTipoDeSeguro = tilTipoDeSeguro;
    this.tilTipoDeVehiculo = tilTipoDeVehiculo;
    this.tilUltimoCambioNeumaticos = tilUltimoCambioNeumaticos;
    this.tilValidoHasta = tilValidoHasta;
    this.tipoDeSeguro = tipoDeSeguro;
    this.tipoDeVehiculo = tipoDeVehiculo;
    this.ultimoCambioNeumaticos = ultimoCambioNeumaticos;
    this.validoHasta = validoHasta;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from any parent and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the code calls parent.addView
   * directly and a null parent there throws NullPointerException.
   */
  @NonNull
  public static FragmentEditVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: the parent, when given, supplies LayoutParams for the
    // root, and attaching is done separately just below so that root is the inflated layout itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout missing a required id fails here
    // exactly as an externally supplied view would.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's children and
   * their descendants rather than matching the root itself. rootView must be a ConstraintLayout;
   * the cast happens only after all lookups succeed, so a wrong root type shows up as
   * ClassCastException, not as a missing id.
   */
  @NonNull
  public static FragmentEditVehicleInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A labeled block lets any failed lookup jump straight past the return to the error path, with
    // id still holding the constant that failed.
    missingId: {
      // Checks run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.antiguedad;
      AutoCompleteTextView antiguedad = ViewBindings.findChildViewById(rootView, id);
      if (antiguedad == null) {
        break missingId;
      }

      id = R.id.aseguradora;
      AutoCompleteTextView aseguradora = ViewBindings.findChildViewById(rootView, id);
      if (aseguradora == null) {
        break missingId;
      }

      id = R.id.btnCambiarDispositivo;
      MaterialButton btnCambiarDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarDispositivo == null) {
        break missingId;
      }

      id = R.id.btnCompartirVehiculo;
      MaterialButton btnCompartirVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartirVehiculo == null) {
        break missingId;
      }

      id = R.id.btnEliminarVehiculo;
      MaterialButton btnEliminarVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarVehiculo == null) {
        break missingId;
      }

      id = R.id.btnEstablecerPrincipal;
      MaterialButton btnEstablecerPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (btnEstablecerPrincipal == null) {
        break missingId;
      }

      id = R.id.btnGuardarCambios;
      MaterialButton btnGuardarCambios = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarCambios == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.combustibleActual;
      AutoCompleteTextView combustibleActual = ViewBindings.findChildViewById(rootView, id);
      if (combustibleActual == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      FrameLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.kilometraje;
      TextInputEditText kilometraje = ViewBindings.findChildViewById(rootView, id);
      if (kilometraje == null) {
        break missingId;
      }

      id = R.id.marca;
      AutoCompleteTextView marca = ViewBindings.findChildViewById(rootView, id);
      if (marca == null) {
        break missingId;
      }

      id = R.id.matricula;
      TextInputEditText matricula = ViewBindings.findChildViewById(rootView, id);
      if (matricula == null) {
        break missingId;
      }

      id = R.id.modelo;
      AutoCompleteTextView modelo = ViewBindings.findChildViewById(rootView, id);
      if (modelo == null) {
        break missingId;
      }

      // Looked up as a plain View because this field is stored as a nested binding, not as a typed
      // widget.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Binding happens right after the null check, so the nested binding's own lookups run before
      // the remaining views in this block are checked.
      LottieProgressBinding progressBinding = LottieProgressBinding.bind(progress);

      id = R.id.proximaItv;
      TextInputEditText proximaItv = ViewBindings.findChildViewById(rootView, id);
      if (proximaItv == null) {
        break missingId;
      }

      id = R.id.repostajeHabitual;
      AutoCompleteTextView repostajeHabitual = ViewBindings.findChildViewById(rootView, id);
      if (repostajeHabitual == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submodelo;
      AutoCompleteTextView submodelo = ViewBindings.findChildViewById(rootView, id);
      if (submodelo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tilAntiguedad;
      TextInputLayout tilAntiguedad = ViewBindings.findChildViewById(rootView, id);
      if (tilAntiguedad == null) {
        break missingId;
      }

      id = R.id.tilAseguradora;
      TextInputLayout tilAseguradora = ViewBindings.findChildViewById(rootView, id);
      if (tilAseguradora == null) {
        break missingId;
      }

      id = R.id.tilCombustibleActual;
      TextInputLayout tilCombustibleActual = ViewBindings.findChildViewById(rootView, id);
      if (tilCombustibleActual == null) {
        break missingId;
      }

      id = R.id.tilKilometraje;
      TextInputLayout tilKilometraje = ViewBindings.findChildViewById(rootView, id);
      if (tilKilometraje == null) {
        break missingId;
      }

      id = R.id.tilMarca;
      TextInputLayout tilMarca = ViewBindings.findChildViewById(rootView, id);
      if (tilMarca == null) {
        break missingId;
      }

      id = R.id.tilMatricula;
      TextInputLayout tilMatricula = ViewBindings.findChildViewById(rootView, id);
      if (tilMatricula == null) {
        break missingId;
      }

      id = R.id.tilModelo;
      TextInputLayout tilModelo = ViewBindings.findChildViewById(rootView, id);
      if (tilModelo == null) {
        break missingId;
      }

      id = R.id.tilProximaItv;
      TextInputLayout tilProximaItv = ViewBindings.findChildViewById(rootView, id);
      if (tilProximaItv == null) {
        break missingId;
      }

      id = R.id.tilRepostajeHabitual;
      TextInputLayout tilRepostajeHabitual = ViewBindings.findChildViewById(rootView, id);
      if (tilRepostajeHabitual == null) {
        break missingId;
      }

      id = R.id.tilSubmodelo;
      TextInputLayout tilSubmodelo = ViewBindings.findChildViewById(rootView, id);
      if (tilSubmodelo == null) {
        break missingId;
      }

      id = R.id.tilTipoDeSeguro;
      TextInputLayout tilTipoDeSeguro = ViewBindings.findChildViewById(rootView, id);
      if (tilTipoDeSeguro == null) {
        break missingId;
      }

      id = R.id.tilTipoDeVehiculo;
      TextInputLayout tilTipoDeVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (tilTipoDeVehiculo == null) {
        break missingId;
      }

      id = R.id.tilUltimoCambioNeumaticos;
      TextInputLayout tilUltimoCambioNeumaticos = ViewBindings.findChildViewById(rootView, id);
      if (tilUltimoCambioNeumaticos == null) {
        break missingId;
      }

      id = R.id.tilValidoHasta;
      TextInputLayout tilValidoHasta = ViewBindings.findChildViewById(rootView, id);
      if (tilValidoHasta == null) {
        break missingId;
      }

      id = R.id.tipoDeSeguro;
      AutoCompleteTextView tipoDeSeguro = ViewBindings.findChildViewById(rootView, id);
      if (tipoDeSeguro == null) {
        break missingId;
      }

      id = R.id.tipoDeVehiculo;
      AutoCompleteTextView tipoDeVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (tipoDeVehiculo == null) {
        break missingId;
      }

      id = R.id.ultimoCambioNeumaticos;
      TextInputEditText ultimoCambioNeumaticos = ViewBindings.findChildViewById(rootView, id);
      if (ultimoCambioNeumaticos == null) {
        break missingId;
      }

      id = R.id.validoHasta;
      TextInputEditText validoHasta = ViewBindings.findChildViewById(rootView, id);
      if (validoHasta == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null views; the argument order mirrors
      // the constructor's parameter list one to one.
      return new FragmentEditVehicleInfoBinding((ConstraintLayout) rootView, antiguedad,
          aseguradora, btnCambiarDispositivo, btnCompartirVehiculo, btnEliminarVehiculo,
          btnEstablecerPrincipal, btnGuardarCambios, cardView, combustibleActual, divider, divider2,
          kilometraje, marca, matricula, modelo, progressBinding, proximaItv, repostajeHabitual,
          scrollView, submodelo, tabLayout, tilAntiguedad, tilAseguradora, tilCombustibleActual,
          tilKilometraje, tilMarca, tilMatricula, tilModelo, tilProximaItv, tilRepostajeHabitual,
          tilSubmodelo, tilTipoDeSeguro, tilTipoDeVehiculo, tilUltimoCambioNeumaticos,
          tilValidoHasta, tipoDeSeguro, tipoDeVehiculo, ultimoCambioNeumaticos, validoHasta);
    }
    // Resources.getResourceName returns the full name in package:type/entry form; for example, if
    // the divider2 lookup failed, id is R.id.divider2 and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a complete holder or fails; callers never receive
    // null or a holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
