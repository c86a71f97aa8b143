/*
 * Turns the fragment_no_suscription layout into a holder with two TextViews under a
 * NestedScrollView root. Both inflate overloads hand the inflated root to bind, which finds
 * tvRevisaSuscripcion and then tvSiTienesDudas. It builds the holder only when both are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

public final class FragmentNoSuscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvRevisaSuscripcion;

  @NonNull
  public final TextView tvSiTienesDudas;

  private FragmentNoSuscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvRevisaSuscripcion, @NonNull TextView tvSiTienesDudas) {
    this.rootView = rootView;
    this.tvRevisaSuscripcion = tvRevisaSuscripcion;
    this.tvSiTienesDudas = tvSiTienesDudas;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoSuscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoSuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent only provides layout params. Attaching
    // happens by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_suscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoSuscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable keeps the last id tried. After a break it is the missing one, and that is
    // what the message below reports.
    missingId: {
      id = R.id.tvRevisaSuscripcion;
      TextView tvRevisaSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvRevisaSuscripcion == null) {
        break missingId;
      }

      id = R.id.tvSiTienesDudas;
      TextView tvSiTienesDudas = ViewBindings.findChildViewById(rootView, id);
      if (tvSiTienesDudas == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentNoSuscriptionBinding((NestedScrollView) rootView, tvRevisaSuscripcion,
          tvSiTienesDudas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
