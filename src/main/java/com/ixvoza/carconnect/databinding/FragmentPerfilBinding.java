/*
 * Holds typed references to the views of the fragment_perfil layout: two buttons, four text inputs
 * with their four TextInputLayout wrappers, two images, two text views, and a nested
 * LottieProgressBinding for the progress child. Either inflate overload inflates the layout and
 * calls bind. bind resolves every child by id in a fixed order and hands them to the private
 * constructor. A missing child stops bind with an exception naming the first absent id, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

public final class FragmentPerfilBinding implements ViewBinding {
  /**
   * Root passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCerrarSesion;

  @NonNull
  public final MaterialButton btnGuardar;

  /**
   * Each TextInputEditText has its own field beside its TextInputLayout field (etNombre with
   * tilNombre, and so on). bind looks up both separately by id, so the layout must give ids to the
   * inner field and to the wrapper.
   */
  @NonNull
  public final TextInputEditText etApellidos;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNombre;

  @NonNull
  public final TextInputEditText etTelefono;

  @NonNull
  public final ImageView ivEditar;

  /**
   * Declared as ShapeableImageView, so the view with id ivFotoPerfil must be that type or a
   * subclass for bind to get past this assignment.
   */
  @NonNull
  public final ShapeableImageView ivFotoPerfil;

  /**
   * Binding made by LottieProgressBinding.bind from the child with id progress; other bindings in
   * this package use the same id and type, each bound to its own inflated layout.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextInputLayout tilApellidos;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNombre;

  @NonNull
  public final TextInputLayout tilTelefono;

  @NonNull
  public final TextView tvCambiarContrasena;

  @NonNull
  public final TextView tvNombreCompleto;

  /**
   * Private; bind is the only caller and supplies arguments it has already checked for null.
   */
  private FragmentPerfilBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCerrarSesion, @NonNull MaterialButton btnGuardar,
      @NonNull TextInputEditText etApellidos, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etNombre, @NonNull TextInputEditText etTelefono,
      @NonNull ImageView ivEditar, @NonNull ShapeableImageView ivFotoPerfil,
      @NonNull LottieProgressBinding progress, @NonNull TextInputLayout tilApellidos,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilNombre,
      @NonNull TextInputLayout tilTelefono, @NonNull TextView tvCambiarContrasena,
      @NonNull TextView tvNombreCompleto) {
    this.rootView = rootView;
    this.btnCerrarSesion = btnCerrarSesion;
    this.btnGuardar = btnGuardar;
    this.etApellidos = etApellidos;
    this.etEmail = etEmail;
    this.etNombre = etNombre;
    this.etTelefono = etTelefono;
    this.ivEditar = ivEditar;
    this.ivFotoPerfil = ivFotoPerfil;
    this.progress = progress;
    this.tilApellidos = tilApellidos;
    this.tilEmail = tilEmail;
    this.tilNombre = tilNombre;
    this.tilTelefono = tilTelefono;
    this.tvCambiarContrasena = tvCambiarContrasena;
    this.tvNombreCompleto = tvNombreCompleto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the same reference and not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here; attaching, if asked for, is done below with addView
    // so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a failing bind leaves it in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // btnCerrarSesion is checked first and tvNombreCompleto last; if several ids are absent, only
    // the earliest one in this sequence appears in the exception.
    missingId: {
      id = R.id.btnCerrarSesion;
      // The declared type of each local fixes the type findChildViewById returns, so a mismatched
      // layout view throws ClassCastException on assignment.
      MaterialButton btnCerrarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarSesion == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.etApellidos;
      TextInputEditText etApellidos = ViewBindings.findChildViewById(rootView, id);
      if (etApellidos == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNombre;
      TextInputEditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etTelefono;
      TextInputEditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      id = R.id.ivEditar;
      ImageView ivEditar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditar == null) {
        break missingId;
      }

      id = R.id.ivFotoPerfil;
      ShapeableImageView ivFotoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPerfil == null) {
        break missingId;
      }

      id = R.id.progress;
      // Found as a plain View because it is only handed to LottieProgressBinding.bind; the raw
      // view is not stored.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Converted before the next lookup, so a failure inside the nested bind stops the sequence
      // before tilApellidos is checked.
      LottieProgressBinding bindingProgress = LottieProgressBinding.bind(progress);

      id = R.id.tilApellidos;
      TextInputLayout tilApellidos = ViewBindings.findChildViewById(rootView, id);
      if (tilApellidos == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilNombre;
      TextInputLayout tilNombre = ViewBindings.findChildViewById(rootView, id);
      if (tilNombre == null) {
        break missingId;
      }

      id = R.id.tilTelefono;
      TextInputLayout tilTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tilTelefono == null) {
        break missingId;
      }

      id = R.id.tvCambiarContrasena;
      TextView tvCambiarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (tvCambiarContrasena == null) {
        break missingId;
      }

      id = R.id.tvNombreCompleto;
      TextView tvNombreCompleto = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreCompleto == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException only after every child was found.
      return new FragmentPerfilBinding((ConstraintLayout) rootView, btnCerrarSesion, btnGuardar,
          etApellidos, etEmail, etNombre, etTelefono, ivEditar, ivFotoPerfil, bindingProgress,
          tilApellidos, tilEmail, tilNombre, tilTelefono, tvCambiarContrasena, tvNombreCompleto);
    }
    // The id still holds the value set just before the break, e.g. R.id.tilEmail yields
    // com.ixvoza.carconnect:id/tilEmail in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null ensures a caller never sees a binding
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
