/*
 * Binds the views of the fragment_detalle_mensaje layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id, wraps the nested progress view in its own binding,
 * and builds the instance only when every lookup succeeds. If a lookup fails, it throws with the
 * name of the first missing id.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentDetalleMensajeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout only after all child lookups
   * succeed, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnSaberMas;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * Holds a binding for the included progress layout rather than a raw view; that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private FragmentDetalleMensajeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCall, @NonNull MaterialButton btnSaberMas,
      @NonNull Guideline guideline40, @NonNull AppCompatImageView ivMessage,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnSaberMas = btnSaberMas;
    this.guideline40 = guideline40;
    this.ivMessage = ivMessage;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleMensajeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleMensajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater resolve the root's layout params
    // against the parent while leaving it detached; addView then attaches it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_mensaje, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleMensajeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was being looked up; the success path returns from inside the block.
    missingId: {
      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnSaberMas;
      MaterialButton btnSaberMas = ViewBindings.findChildViewById(rootView, id);
      if (btnSaberMas == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because it is the root of an included layout;
      // LottieProgressBinding.bind then looks up that layout's own children.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDetalleMensajeBinding((ConstraintLayout) rootView, btnCall, btnSaberMas,
          guideline40, ivMessage, binding_progress, tvMsg, tvTitle);
    }
    // Lookups run in the order above, so if both ivMessage and tvTitle are missing, only ivMessage
    // is named, as its package-qualified entry name ending in id/ivMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
