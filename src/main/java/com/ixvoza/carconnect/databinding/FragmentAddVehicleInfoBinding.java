/*
 * Gathers the views of the fragment_add_vehicle_info layout into one object with a typed public
 * field per view: a scroll view, a card, a header, a progress bar, text inputs with their
 * TextInputLayout containers, and a next button. Layouts are inflated through inflate, which
 * always ends in bind, or an existing root is passed to bind directly. bind searches for each view
 * by id in a fixed order and builds the object only when all are present. The header and progress
 * fields hold nested bindings of included layouts rather than views. The object keeps no state
 * beyond these final references.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentAddVehicleInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final and are assigned once in the constructor, so callers read
   * views directly but cannot replace them.
   */
  @NonNull
  public final AutoCompleteTextView antiguedad;

  @NonNull
  public final AutoCompleteTextView aseguradora;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton btnSiguiente;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AutoCompleteTextView combustibleActual;

  @NonNull
  public final FrameLayout divider;

  /**
   * Holds the nested binding that AddVehicleHeaderBinding.bind built from the view with id header,
   * not that view itself.
   */
  @NonNull
  public final AddVehicleHeaderBinding header;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final TextInputEditText kilometraje;

  @NonNull
  public final AutoCompleteTextView marca;

  @NonNull
  public final TextInputEditText matricula;

  @NonNull
  public final AutoCompleteTextView modelo;

  /**
   * Like header, this holds the binding from LottieProgressBinding.bind for the view with id
   * progress.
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

  /**
   * The til fields are TextInputLayout containers found by their own ids, separate from the input
   * fields with similar names. bind requires both, so a layout must keep every one of them.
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
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final TextInputEditText ultimoCambioNeumaticos;

  @NonNull
  public final TextInputEditText validoHasta;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking it is
   * non-null. The argument order must match the call at the end of bind, since several neighbours
   * share a type and a swap would still compile.
   */
  private FragmentAddVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView antiguedad, @NonNull AutoCompleteTextView aseguradora,
      @NonNull ImageView backArrow, @NonNull MaterialButton btnSiguiente,
      @NonNull MaterialCardView cardView, @NonNull AutoCompleteTextView combustibleActual,
      @NonNull FrameLayout divider, @NonNull AddVehicleHeaderBinding header,
      @NonNull LinearProgressIndicator horizontalProgressBar, @NonNull TextInputEditText kilometraje,
      @NonNull AutoCompleteTextView marca, @NonNull TextInputEditText matricula,
      @NonNull AutoCompleteTextView modelo, @NonNull LottieProgressBinding progress,
      @NonNull TextInputEditText proximaItv, @NonNull AutoCompleteTextView repostajeHabitual,
      @NonNull NestedScrollView scrollView, @NonNull AutoCompleteTextView submodelo,
      @NonNull TextInputLayout tilAntiguedad, @NonNull TextInputLayout tilAseguradora,
      @NonNull TextInputLayout tilCombustibleActual, @NonNull TextInputLayout tilKilometraje,
      @NonNull TextInputLayout tilMarca, @NonNull TextInputLayout tilMatricula,
      @NonNull TextInputLayout tilModelo, @NonNull TextInputLayout tilProximaItv,
      @NonNull TextInputLayout tilRepostajeHabitual, @NonNull TextInputLayout tilSubmodelo,
      @NonNull TextInputLayout tilTipoDeSeguro, @NonNull TextInputLayout tilTipoDeVehiculo,
      @NonNull TextInputLayout tilUltimoCambioNeumaticos, @NonNull TextInputLayout tilValidoHasta,
      @NonNull AutoCompleteTextView tipoDeSeguro, @NonNull AutoCompleteTextView tipoDeVehiculo,
      @NonNull MaterialTextView tvCardviewTitle, @NonNull TextInputEditText ultimoCambioNeumaticos,
      @NonNull TextInputEditText validoHasta) {
    this.rootView = rootView;
    this.antiguedad = antiguedad;
    this.aseguradora = aseguradora;
    this.backArrow = backArrow;
    this.btnSiguiente = btnSiguiente;
    this.cardView = cardView;
    this.combustibleActual = combustibleActual;
    this.divider = divider;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.kilometraje = kilometraje;
    this.marca = marca;
    this.matricula = matricula;
    this.modelo = modelo;
    this.progress = progress;
    this.proximaItv = proximaItv;
    this.repostajeHabitual = repostajeHabitual;
    this.scrollView = scrollView;
    this.submodelo = submodelo;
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
    this.tvCardviewTitle = tvCardviewTitle;
    this.ultimoCambioNeumaticos = ultimoCambioNeumaticos;
    this.validoHasta = validoHasta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so for an inflated layout it is the layout's
    // top element.
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the layout gets no parent layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind expects; attaching
    // is then done by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVehicleInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. Each step writes it before searching, so a break
    // leaves it pointing at the missing view.
    int id;
    // Labelled block used as a jump target: any failed lookup breaks out to the error code below,
    // and full success returns from inside. Reaching the code after the block therefore always
    // means a view was missing.
    missingId: {
      // Lookups run in field order, so if both marca and modelo were absent, the break happens at
      // marca and the message names marca's id.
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

      // The field backArrow is matched through the resource id back_arrow, so renaming the field
      // does not change which view is found.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      MaterialButton btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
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

      id = R.id.header;
      // The header is fetched as a plain View and passed to AddVehicleHeaderBinding.bind. Any
      // exception that bind throws leaves this method without reaching the missing-view message
      // below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AddVehicleHeaderBinding binding_header = AddVehicleHeaderBinding.bind(header);

      // The resource id horizontal_progress_bar maps to the field horizontalProgressBar.
      id = R.id.horizontal_progress_bar;
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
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

      id = R.id.progress;
      // Same pattern as header: the view is fetched as a plain View and wrapped by
      // LottieProgressBinding.bind before the search goes on.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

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

      // The container lookups are required too. Removing any TextInputLayout from the layout makes
      // bind throw, even if the input inside it remains.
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

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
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

      // Reached only when every lookup succeeded. binding_header and binding_progress go in place
      // of the raw views. The cast to ConstraintLayout happens here, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentAddVehicleInfoBinding((ConstraintLayout) rootView, antiguedad, aseguradora,
          backArrow, btnSiguiente, cardView, combustibleActual, divider, binding_header,
          horizontalProgressBar, kilometraje, marca, matricula, modelo, binding_progress,
          proximaItv, repostajeHabitual, scrollView, submodelo, tilAntiguedad, tilAseguradora,
          tilCombustibleActual, tilKilometraje, tilMarca, tilMatricula, tilModelo, tilProximaItv,
          tilRepostajeHabitual, tilSubmodelo, tilTipoDeSeguro, tilTipoDeVehiculo,
          tilUltimoCambioNeumaticos, tilValidoHasta, tipoDeSeguro, tipoDeVehiculo, tvCardviewTitle,
          ultimoCambioNeumaticos, validoHasta);
    }
    // getResourceName turns the saved id into its full package:type/entry name; for example, a
    // missing marca gives a name ending in id/marca.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block. The
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
