/*
 * Binds the fragment_validate_email layout to typed references: its ConstraintLayout root, a
 * button, a card, an image, a text view and the included header. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a view tree that already
 * exists. bind resolves each child by id and builds the instance through the private constructor.
 * All fields are final and set once, so an instance keeps pointing at the views of the tree it was
 * bound to.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentValidateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVolver;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Holds the included header as its own binding, built from the view with id header, so the
   * header's children are reached through this object rather than looked up here.
   */
  @NonNull
  public final AddLoginHeaderBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView tvInfo;

  private FragmentValidateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVolver, @NonNull MaterialCardView cardView,
      @NonNull AddLoginHeaderBinding header, @NonNull ImageView imageView,
      @NonNull MaterialTextView tvInfo) {
    this.rootView = rootView;
    this.btnVolver = btnVolver;
    this.cardView = cardView;
    this.header = header;
    this.imageView = imageView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs, while parent still lets the root's layout params be resolved. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_validate_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateEmailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view that was
    // not found. For example, if btnVolver is present but cardView is absent, the error names
    // cardView.
    missingId: {
      id = R.id.btnVolver;
      MaterialButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AddLoginHeaderBinding binding_header = AddLoginHeaderBinding.bind(header);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentValidateEmailBinding((ConstraintLayout) rootView, btnVolver, cardView,
          binding_header, imageView, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
