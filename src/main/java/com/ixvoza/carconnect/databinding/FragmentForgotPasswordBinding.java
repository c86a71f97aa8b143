/*
 * Binds the fragment_forgot_password layout, whose root is a ConstraintLayout, to two buttons, a
 * Lottie animation view and an e-mail input field. inflate creates the tree detached, optionally
 * adds it to a parent, and hands it to bind; bind can also take a tree made elsewhere. bind looks
 * up the five children in a fixed order and throws on the first missing one, so every field of a
 * built instance is non-null.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.carconnect.R;

/**
 * Views of fragment_forgot_password: the e-mail field, the send and back buttons and the progress animation.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRecuperarContrasena;

  @NonNull
  public final MaterialButton btnVolver;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRecuperarContrasena, @NonNull MaterialButton btnVolver, @NonNull LottieAnimationView loading, @NonNull TextInputEditText tieEmail, @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.btnRecuperarContrasena = btnRecuperarContrasena;
    this.btnVolver = btnVolver;
    this.loading = loading;
    this.tieEmail = tieEmail;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call; attaching is done separately below so that
    // bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.btnRecuperarContrasena;
      MaterialButton btnRecuperarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperarContrasena == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      MaterialButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // tieEmail and tilEmail are looked up separately from the root, so each id must exist under
      // it.
      id = R.id.tieEmail;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        // Example: if loading and tilEmail are both missing, the loading check breaks first and
        // the message names loading.
        break missingId;
      }

      // The ConstraintLayout cast is done only after all five lookups succeed.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnRecuperarContrasena, btnVolver, loading, tieEmail, tilEmail);
    }
    // Converts the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
