/*
 * Binds the navigation drawer layout to public final fields: a header, the menu container, seven
 * consMenu entries each with a matching iv icon, a version row, a logo, a profile image, a
 * separator and five text views. inflate builds the tree and hands it to bind, or bind takes an
 * existing tree. bind resolves all twenty-five children in a fixed order and stops at the first
 * absent id with a NullPointerException naming it. The private constructor runs only after every
 * lookup has succeeded.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvoza.carconnect.R;

public final class NavigationDrawerMenuBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot. Unlike the cons fields, it is not looked up by id
   * but cast from the tree passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consHeader;

  @NonNull
  public final ConstraintLayout consManu;

  @NonNull
  public final ConstraintLayout consMenuAlarmas;

  @NonNull
  public final ConstraintLayout consMenuFaqs;

  @NonNull
  public final ConstraintLayout consMenuGuia;

  @NonNull
  public final ConstraintLayout consMenuMensajes;

  @NonNull
  public final ConstraintLayout consMenuSoporte;

  @NonNull
  public final ConstraintLayout consMenuSuscripciones;

  @NonNull
  public final ConstraintLayout consMenuTelefonos;

  @NonNull
  public final ConstraintLayout consVersion;

  @NonNull
  public final ImageView ivAlarmas;

  @NonNull
  public final ImageView ivCarConnect;

  @NonNull
  public final ImageView ivFaqs;

  @NonNull
  public final ImageView ivGuia;

  @NonNull
  public final ImageView ivMensajes;

  /**
   * A Material ShapeableImageView, not a plain ImageView. If the layout gives this id a different
   * view class, the assignment in bind throws ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ImageView ivSoporte;

  @NonNull
  public final ImageView ivSuscripciones;

  @NonNull
  public final ImageView ivTelefonos;

  /**
   * Typed as plain View, so any view class carrying this id binds without a cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvPoliticaPrivacidad;

  @NonNull
  public final TextView tvTerminos;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVerPerfil;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, with twenty-five child arguments after the root. Only bind calls it, and only once
   * every argument has been found.
   */
  private NavigationDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consHeader, @NonNull ConstraintLayout consManu,
      @NonNull ConstraintLayout consMenuAlarmas, @NonNull ConstraintLayout consMenuFaqs,
      @NonNull ConstraintLayout consMenuGuia, @NonNull ConstraintLayout consMenuMensajes,
      @NonNull ConstraintLayout consMenuSoporte, @NonNull ConstraintLayout consMenuSuscripciones,
      @NonNull ConstraintLayout consMenuTelefonos, @NonNull ConstraintLayout consVersion,
      @NonNull ImageView ivAlarmas, @NonNull ImageView ivCarConnect, @NonNull ImageView ivFaqs,
      @NonNull ImageView ivGuia, @NonNull ImageView ivMensajes,
      @NonNull ShapeableImageView ivProfile, @NonNull ImageView ivSoporte,
      @NonNull ImageView ivSuscripciones, @NonNull ImageView ivTelefonos, @NonNull View separator,
      @NonNull TextView tvPoliticaPrivacidad, @NonNull TextView tvTerminos,
      @NonNull TextView tvUser, @NonNull TextView tvVerPerfil, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.consHeader = consHeader;
    this.consManu = consManu;
    this.consMenuAlarmas = consMenuAlarmas;
    this.consMenuFaqs = consMenuFaqs;
    this.consMenuGuia = consMenuGuia;
    this.consMenuMensajes = consMenuMensajes;
    this.consMenuSoporte = consMenuSoporte;
    this.consMenuSuscripciones = consMenuSuscripciones;
    this.consMenuTelefonos = consMenuTelefonos;
    this.consVersion = consVersion;
    this.ivAlarmas = ivAlarmas;
    this.ivCarConnect = ivCarConnect;
    this.ivFaqs = ivFaqs;
    this.ivGuia = ivGuia;
    this.ivMensajes = ivMensajes;
    this.ivProfile = ivProfile;
    this.ivSoporte = ivSoporte;
    this.ivSuscripciones = ivSuscripciones;
    this.ivTelefonos = ivTelefonos;
    this.separator = separator;
    this.tvPoliticaPrivacidad = tvPoliticaPrivacidad;
    this.tvTerminos = tvTerminos;
    this.tvUser = tvUser;
    this.tvVerPerfil = tvVerPerfil;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind. Callers add this view to a drawer or parent when they used
    // the detached inflate.
    return rootView;
  }

  @NonNull
  public static NavigationDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is involved, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater would return the
    // parent and bind would look up children, and cast, on the wrong view.
    View root = inflater.inflate(R.layout.navigation_drawer_menu, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerMenuBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Labeled block: a failed lookup breaks out to the error code below, carrying id.
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming exactly the view that
      // was missing.
      id = R.id.consHeader;
      ConstraintLayout consHeader = ViewBindings.findChildViewById(rootView, id);
      if (consHeader == null) {
        break missingId;
      }

      id = R.id.consManu;
      ConstraintLayout consManu = ViewBindings.findChildViewById(rootView, id);
      if (consManu == null) {
        break missingId;
      }

      id = R.id.consMenuAlarmas;
      ConstraintLayout consMenuAlarmas = ViewBindings.findChildViewById(rootView, id);
      if (consMenuAlarmas == null) {
        break missingId;
      }

      id = R.id.consMenuFaqs;
      ConstraintLayout consMenuFaqs = ViewBindings.findChildViewById(rootView, id);
      if (consMenuFaqs == null) {
        break missingId;
      }

      id = R.id.consMenuGuia;
      ConstraintLayout consMenuGuia = ViewBindings.findChildViewById(rootView, id);
      if (consMenuGuia == null) {
        break missingId;
      }

      id = R.id.consMenuMensajes;
      ConstraintLayout consMenuMensajes = ViewBindings.findChildViewById(rootView, id);
      if (consMenuMensajes == null) {
        break missingId;
      }

      id = R.id.consMenuSoporte;
      ConstraintLayout consMenuSoporte = ViewBindings.findChildViewById(rootView, id);
      if (consMenuSoporte == null) {
        break missingId;
      }

      id = R.id.consMenuSuscripciones;
      ConstraintLayout consMenuSuscripciones = ViewBindings.findChildViewById(rootView, id);
      if (consMenuSuscripciones == null) {
        break missingId;
      }

      id = R.id.consMenuTelefonos;
      ConstraintLayout consMenuTelefonos = ViewBindings.findChildViewById(rootView, id);
      if (consMenuTelefonos == null) {
        break missingId;
      }

      id = R.id.consVersion;
      ConstraintLayout consVersion = ViewBindings.findChildViewById(rootView, id);
      if (consVersion == null) {
        break missingId;
      }

      id = R.id.ivAlarmas;
      ImageView ivAlarmas = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmas == null) {
        break missingId;
      }

      id = R.id.ivCarConnect;
      ImageView ivCarConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivCarConnect == null) {
        break missingId;
      }

      id = R.id.ivFaqs;
      ImageView ivFaqs = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqs == null) {
        break missingId;
      }

      id = R.id.ivGuia;
      ImageView ivGuia = ViewBindings.findChildViewById(rootView, id);
      if (ivGuia == null) {
        break missingId;
      }

      id = R.id.ivMensajes;
      ImageView ivMensajes = ViewBindings.findChildViewById(rootView, id);
      if (ivMensajes == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // findChildViewById is generic, so the cast to ShapeableImageView happens here. A wrong view
      // type fails at this line, not at the null check.
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSoporte;
      ImageView ivSoporte = ViewBindings.findChildViewById(rootView, id);
      if (ivSoporte == null) {
        break missingId;
      }

      id = R.id.ivSuscripciones;
      ImageView ivSuscripciones = ViewBindings.findChildViewById(rootView, id);
      if (ivSuscripciones == null) {
        break missingId;
      }

      id = R.id.ivTelefonos;
      ImageView ivTelefonos = ViewBindings.findChildViewById(rootView, id);
      if (ivTelefonos == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any View matches here, so only absence, not type, can make this lookup fail.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvPoliticaPrivacidad;
      TextView tvPoliticaPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticaPrivacidad == null) {
        break missingId;
      }

      id = R.id.tvTerminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVerPerfil;
      TextView tvVerPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPerfil == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even after all children were found.
      return new NavigationDrawerMenuBinding((ConstraintLayout) rootView, consHeader, consManu,
          consMenuAlarmas, consMenuFaqs, consMenuGuia, consMenuMensajes, consMenuSoporte,
          consMenuSuscripciones, consMenuTelefonos, consVersion, ivAlarmas, ivCarConnect, ivFaqs,
          ivGuia, ivMensajes, ivProfile, ivSoporte, ivSuscripciones, ivTelefonos, separator,
          tvPoliticaPrivacidad, tvTerminos, tvUser, tvVerPerfil, tvVersionName);
    }
    // Example: if the layout lacks tvTerminos, checks through tvPoliticaPrivacidad pass, id is
    // R.id.tvTerminos, and the message ends in id/tvTerminos. tvUser and the lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
