/*
 * Binds the fragment_zonas_seguras layout to a button, a RecyclerView and an included progress
 * layout under a ConstraintLayout root. The inflate overloads inflate the layout and delegate to
 * bind, which resolves the three children in order and wraps the progress view in its own binding.
 * When a child is missing, bind throws instead of returning a partial binding.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentZonasSegurasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAnadirZona;

  /**
   * Holds the included progress layout as a nested LottieProgressBinding, not as the raw view.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvZonas;

  private FragmentZonasSegurasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAnadirZona, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvZonas) {
    this.rootView = rootView;
    this.btnAnadirZona = btnAnadirZona;
    this.progress = progress;
    this.rvZonas = rvZonas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZonasSegurasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZonasSegurasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. The root is added to
    // parent afterwards only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_zonas_seguras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZonasSegurasBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAnadirZona;
      MaterialButton btnAnadirZona = ViewBindings.findChildViewById(rootView, id);
      if (btnAnadirZona == null) {
        break missingId;
      }

      // If progress is missing, the error names progress even though btnAnadirZona was already
      // found, because id was set just before this lookup.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // LottieProgressBinding.bind casts this view to LottieAnimationView, so a wrong view type
      // surfaces as ClassCastException rather than the missing-view error.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvZonas;
      RecyclerView rvZonas = ViewBindings.findChildViewById(rootView, id);
      if (rvZonas == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentZonasSegurasBinding((ConstraintLayout) rootView, btnAnadirZona,
          binding_progress, rvZonas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
