/*
 * Binds fragment_terminos_y_condiciones. inflate builds the view tree, and bind resolves a text
 * view plus an included progress layout, whose root is wrapped in its own LottieProgressBinding.
 * Any absent id makes bind throw with that id's resource name, so an instance always has both
 * fields set.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

public final class FragmentTerminosYCondicionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvTerminos;

  private FragmentTerminosYCondicionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvTerminos) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvTerminos = tvTerminos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminosYCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminosYCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned for binding.
    // Attaching, if asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terminos_y_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminosYCondicionesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout's root is passed to its own binding class, so its inner views are
      // reached through progress rather than as fields here.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvTerminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass; a root of another type
      // fails here with ClassCastException.
      return new FragmentTerminosYCondicionesBinding((ConstraintLayout) rootView, binding_progress,
          tvTerminos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
