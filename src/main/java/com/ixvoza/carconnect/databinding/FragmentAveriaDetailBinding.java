/*
 * Binds the fault-detail layout, whose root is a MaterialCardView, to typed fields for a nested
 * severity card and three TextViews. The inflate overloads inflate the layout and then delegate to
 * bind. bind checks each child ID in turn, and the first missing one stops construction with a
 * NullPointerException that names it.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentAveriaDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A separate card inside the root card, distinct from rootView even though both are
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cvSeveridad;

  @NonNull
  public final TextView tvAveriaDescripcion;

  @NonNull
  public final TextView tvAveriaTitle;

  @NonNull
  public final TextView tvSeveridad;

  private FragmentAveriaDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvSeveridad, @NonNull TextView tvAveriaDescripcion,
      @NonNull TextView tvAveriaTitle, @NonNull TextView tvSeveridad) {
    this.rootView = rootView;
    this.cvSeveridad = cvSeveridad;
    this.tvAveriaDescripcion = tvAveriaDescripcion;
    this.tvAveriaTitle = tvAveriaTitle;
    this.tvSeveridad = tvSeveridad;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAveriaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAveriaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always receives the inflated card and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_averia_detail, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAveriaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps straight to the named-ID exception; only a pass through all four checks
    // reaches the constructor.
    missingId: {
      id = R.id.cvSeveridad;
      MaterialCardView cvSeveridad = ViewBindings.findChildViewById(rootView, id);
      if (cvSeveridad == null) {
        break missingId;
      }

      id = R.id.tvAveriaDescripcion;
      TextView tvAveriaDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvAveriaDescripcion == null) {
        break missingId;
      }

      id = R.id.tvAveriaTitle;
      TextView tvAveriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAveriaTitle == null) {
        break missingId;
      }

      id = R.id.tvSeveridad;
      TextView tvSeveridad = ViewBindings.findChildViewById(rootView, id);
      if (tvSeveridad == null) {
        break missingId;
      }

      // rootView must be the card at the top of this layout, otherwise the cast throws.
      return new FragmentAveriaDetailBinding((MaterialCardView) rootView, cvSeveridad,
          tvAveriaDescripcion, tvAveriaTitle, tvSeveridad);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
