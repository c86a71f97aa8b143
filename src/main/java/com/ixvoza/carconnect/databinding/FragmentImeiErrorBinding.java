/*
 * Holds direct references to the views of the fragment_imei_error layout, so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind alone for a view tree that already exists. bind looks
 * up each required child by id and wraps the header child in its own AddVehicleHeaderBinding. Only
 * then does it call the private constructor, so each public field of a returned instance is
 * non-null. A missing child fails the whole bind with a NullPointerException that names its
 * resource id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentImeiErrorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is returned by getRoot and kept private, so callers reach it
   * only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton btnVolverAIntentarlo;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Nested binding for the included header; the header's inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final AddVehicleHeaderBinding header;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final TextView tvErrorDesc;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded; the
   * fields are final and never reassigned.
   */
  private FragmentImeiErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull MaterialButton btnVolverAIntentarlo,
      @NonNull MaterialCardView cardView, @NonNull AddVehicleHeaderBinding header,
      @NonNull LinearProgressIndicator horizontalProgressBar, @NonNull ImageView ivError,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView tvCardviewTitle,
      @NonNull TextView tvErrorDesc) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnVolverAIntentarlo = btnVolverAIntentarlo;
    this.cardView = cardView;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivError = ivError;
    this.scrollView = scrollView;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvErrorDesc = tvErrorDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the View returned is the layout
    // root itself and not the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_imei_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the block is left at the first null, so only the earliest
    // absent view is reported: if both cardView and ivError are absent, id holds R.id.cardView
    // when the block exits.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnVolverAIntentarlo;
      MaterialButton btnVolverAIntentarlo = ViewBindings.findChildViewById(rootView, id);
      if (btnVolverAIntentarlo == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and bound separately, so AddVehicleHeaderBinding.bind resolves the
      // header's inner views, and anything that call throws passes straight out of this method.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AddVehicleHeaderBinding headerBinding = AddVehicleHeaderBinding.bind(header);

      id = R.id.horizontal_progress_bar;
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the given root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentImeiErrorBinding((ConstraintLayout) rootView, backArrow,
          btnVolverAIntentarlo, cardView, headerBinding, horizontalProgressBar, ivError, scrollView,
          tvCardviewTitle, tvErrorDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
