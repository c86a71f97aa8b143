/*
 * Turns the fragment_no_dongle layout into a holder with one MaterialButton and one TextView under
 * a NestedScrollView root. The inflate overloads inflate the layout and pass its root to bind,
 * which finds both children by id in order. bind then builds the holder through the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentNoDongleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAnadirDispositivo;

  @NonNull
  public final TextView infoNoDongle;

  private FragmentNoDongleBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAnadirDispositivo, @NonNull TextView infoNoDongle) {
    this.rootView = rootView;
    this.btnAnadirDispositivo = btnAnadirDispositivo;
    this.infoNoDongle = infoNoDongle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoDongleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDongleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent is used only for layout params. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_dongle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoDongleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnAnadirDispositivo is checked first. If both views are missing, the message names that id,
    // and info_no_dongle is never searched.
    missingId: {
      id = R.id.btnAnadirDispositivo;
      MaterialButton btnAnadirDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (btnAnadirDispositivo == null) {
        break missingId;
      }

      id = R.id.info_no_dongle;
      TextView infoNoDongle = ViewBindings.findChildViewById(rootView, id);
      if (infoNoDongle == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Binding a view of another type fails
      // here with ClassCastException.
      return new FragmentNoDongleBinding((NestedScrollView) rootView, btnAnadirDispositivo,
          infoNoDongle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
