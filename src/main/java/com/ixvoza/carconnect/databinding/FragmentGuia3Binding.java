/*
 * Binds the fragment_guia3 layout, whose root is a NestedScrollView, to a previous button and a
 * next button. inflate builds the tree and hands it to bind, or bind is called on an existing
 * tree. bind checks btnAnterior and then btnSiguiente and throws on the first one missing, so both
 * fields are set whenever an instance exists.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

/**
 * Holds the views of fragment_guia3. bind throws before construction if any lookup fails.
 */
public final class FragmentGuia3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAnterior;

  @NonNull
  public final MaterialButton btnSiguiente;

  /**
   * Only bind calls this, and only with two buttons that were found.
   */
  private FragmentGuia3Binding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAnterior, @NonNull MaterialButton btnSiguiente) {
    this.rootView = rootView;
    this.btnAnterior = btnAnterior;
    this.btnSiguiente = btnSiguiente;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuia3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuia3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_guia3, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuia3Binding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.btnAnterior;
      MaterialButton btnAnterior = ViewBindings.findChildViewById(rootView, id);
      if (btnAnterior == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      MaterialButton btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        // Example: with btnAnterior present and btnSiguiente absent, this second check breaks and
        // the message names btnSiguiente.
        break missingId;
      }

      // The root is cast to NestedScrollView only after both lookups succeed.
      return new FragmentGuia3Binding((NestedScrollView) rootView, btnAnterior, btnSiguiente);
    }
    // Reached only through a break; getResourceName turns the failed id into a package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
