/*
 * Wraps the alarm history layout, exposing its root ConstraintLayout, four child views and a
 * nested LottieProgressBinding. Either inflate overload builds the tree and calls bind. bind finds
 * each id in order, wraps the progress view in its own binding, and returns the instance or
 * throws, naming the first id it could not find. Only bind calls the private constructor, so all
 * fields are non-null on any instance.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentAlarmasHistoricoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEliminarTodas;

  /**
   * Nested binding built from the view under R.id.progress, not a view itself.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvHistoricoAlarms;

  @NonNull
  public final TextView tvHistoricoAlarmas;

  @NonNull
  public final TextView tvNoAlarms;

  private FragmentAlarmasHistoricoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEliminarTodas, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvHistoricoAlarms, @NonNull TextView tvHistoricoAlarmas,
      @NonNull TextView tvNoAlarms) {
    this.rootView = rootView;
    this.btnEliminarTodas = btnEliminarTodas;
    this.progress = progress;
    this.rvHistoricoAlarms = rvHistoricoAlarms;
    this.tvHistoricoAlarmas = tvHistoricoAlarmas;
    this.tvNoAlarms = tvNoAlarms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmasHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmasHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout params; attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_alarmas_historico, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmasHistoricoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return and reaches the throw, with id naming the
    // absent view.
    missingId: {
      id = R.id.btnEliminarTodas;
      MaterialButton btnEliminarTodas = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarTodas == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as View because it is only handed to LottieProgressBinding.bind; null here reports
      // the progress id.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped before rvHistoricoAlarms and the later ids are checked.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvHistoricoAlarms;
      RecyclerView rvHistoricoAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricoAlarms == null) {
        break missingId;
      }

      id = R.id.tvHistoricoAlarmas;
      TextView tvHistoricoAlarmas = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricoAlarmas == null) {
        break missingId;
      }

      id = R.id.tvNoAlarms;
      TextView tvNoAlarms = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlarms == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException instead.
      return new FragmentAlarmasHistoricoBinding((ConstraintLayout) rootView, btnEliminarTodas,
          binding_progress, rvHistoricoAlarms, tvHistoricoAlarmas, tvNoAlarms);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
