/*
 * Binds the views of the fragment_soporte_tecnico layout, whose root is a NestedScrollView, so
 * callers reach its two cards, two images, two text views and two buttons as typed fields. The
 * inflate overloads produce the tree and delegate to bind. bind looks up each view in a fixed
 * order and throws NullPointerException naming the first id it cannot find. All eight child fields
 * are set once in the private constructor and never change afterward.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentSoporteTecnicoBinding implements ViewBinding {
  /**
   * getRoot returns this as-is; it is the view bind received, so a root of a different type ends
   * in ClassCastException during bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnIniciarChat;

  @NonNull
  public final MaterialButton btnLlamarAhora;

  @NonNull
  public final MaterialCardView cvChat;

  @NonNull
  public final MaterialCardView cvTelefono;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivTelefono;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvTelefono;

  /**
   * The constructor is reached only from bind, once all eight lookups have returned views; it
   * stores the references without checking them.
   */
  private FragmentSoporteTecnicoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnIniciarChat, @NonNull MaterialButton btnLlamarAhora,
      @NonNull MaterialCardView cvChat, @NonNull MaterialCardView cvTelefono,
      @NonNull ImageView ivChat, @NonNull ImageView ivTelefono, @NonNull TextView tvChat,
      @NonNull TextView tvTelefono) {
    this.rootView = rootView;
    this.btnIniciarChat = btnIniciarChat;
    this.btnLlamarAhora = btnLlamarAhora;
    this.cvChat = cvChat;
    this.cvTelefono = cvTelefono;
    this.ivChat = ivChat;
    this.ivTelefono = ivTelefono;
    this.tvChat = tvChat;
    this.tvTelefono = tvTelefono;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoporteTecnicoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned without parent layout params and without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoporteTecnicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the layout root for bind; when attaching is
    // requested, it happens below as a separate step.
    View root = inflater.inflate(R.layout.fragment_soporte_tecnico, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoporteTecnicoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name the view that was missing.
    int id;
    missingId: {
      // The lookups search below the scroll view root, so views nested inside its content are
      // found. They run from btnIniciarChat to tvTelefono, and a miss on any of them skips the
      // rest.
      id = R.id.btnIniciarChat;
      MaterialButton btnIniciarChat = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciarChat == null) {
        break missingId;
      }

      id = R.id.btnLlamarAhora;
      MaterialButton btnLlamarAhora = ViewBindings.findChildViewById(rootView, id);
      if (btnLlamarAhora == null) {
        break missingId;
      }

      id = R.id.cvChat;
      MaterialCardView cvChat = ViewBindings.findChildViewById(rootView, id);
      if (cvChat == null) {
        break missingId;
      }

      id = R.id.cvTelefono;
      MaterialCardView cvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (cvTelefono == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivTelefono;
      ImageView ivTelefono = ViewBindings.findChildViewById(rootView, id);
      if (ivTelefono == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvTelefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentSoporteTecnicoBinding((NestedScrollView) rootView, btnIniciarChat,
          btnLlamarAhora, cvChat, cvTelefono, ivChat, ivTelefono, tvChat, tvTelefono);
    }
    // The resource name of the first missing id becomes part of the message, so the error points
    // at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
