/*
 * Binds the fault-list layout: a card root holding a delete-all button, an included progress
 * layout, a RecyclerView and an empty-state TextView. Inflation goes through inflate, which always
 * ends in bind. bind resolves the IDs in field order and either returns a binding with every field
 * set or throws naming the first absent ID.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

public final class FragmentAveriasBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnEliminarTodas;

  /**
   * Wraps the included progress layout; it is a binding object rather than a View.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvAverias;

  @NonNull
  public final TextView tvSinAverias;

  private FragmentAveriasBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnEliminarTodas, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvAverias, @NonNull TextView tvSinAverias) {
    this.rootView = rootView;
    this.btnEliminarTodas = btnEliminarTodas;
    this.progress = progress;
    this.rvAverias = rvAverias;
    this.tvSinAverias = tvSinAverias;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAveriasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAveriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the return value the layout root,
    // which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_averias, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAveriasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEliminarTodas;
      MaterialButton btnEliminarTodas = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarTodas == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a generic View and only then wrapped, because the ID belongs to the include's
      // root.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Builds the nested binding from the included root before the remaining lookups continue.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvAverias;
      RecyclerView rvAverias = ViewBindings.findChildViewById(rootView, id);
      if (rvAverias == null) {
        break missingId;
      }

      id = R.id.tvSinAverias;
      TextView tvSinAverias = ViewBindings.findChildViewById(rootView, id);
      if (tvSinAverias == null) {
        break missingId;
      }

      // The cast expects rootView to be this layout's MaterialCardView root.
      return new FragmentAveriasBinding((MaterialCardView) rootView, btnEliminarTodas,
          binding_progress, rvAverias, tvSinAverias);
    }
    // The resource name is read from rootView's resources using the ID from the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
