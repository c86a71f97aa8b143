/*
 * Holds the views of the messages layout: a guideline, a RecyclerView for messages, several text
 * views, and an included Lottie progress layout wrapped in LottieProgressBinding. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves each required id in a
 * fixed order and either constructs the holder or throws, naming the first missing id. Fields are
 * final once set, and getRoot returns the root passed to bind.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

/**
 * Binding class for the layout {@code R.layout.fragment_mensajes}
 */
public final class FragmentMensajesBinding implements ViewBinding {
  /** The root container of the layout */
  @NonNull
  private final ConstraintLayout rootView;

  /** Layout guideline */
  @NonNull
  public final Guideline guideline50;

  /** Included Lottie progress layout */
  @NonNull
  public final LottieProgressBinding progress;

  /** RecyclerView to display list of messages */
  @NonNull
  public final RecyclerView rvMensajes;

  /** Messages title text */
  @NonNull
  public final TextView tvMensajes;

  /** Text for when there are no messages */
  @NonNull
  public final TextView tvNoMensajes;

  /** Upcoming appointments text */
  @NonNull
  public final TextView tvProximasCitas;

  /** Red line text view */
  @NonNull
  public final TextView tvRedLine;

  /**
   * Only bind invokes this, after all seven lookups succeed, so every field holds a found view.
   */
  private FragmentMensajesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline50, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvMensajes, @NonNull TextView tvMensajes,
      @NonNull TextView tvNoMensajes, @NonNull TextView tvProximasCitas,
      @NonNull TextView tvRedLine) {
    this.rootView = rootView;
    this.guideline50 = guideline50;
    this.progress = progress;
    this.rvMensajes = rvMensajes;
    this.tvMensajes = tvMensajes;
    this.tvNoMensajes = tvNoMensajes;
    this.tvProximasCitas = tvProximasCitas;
    this.tvRedLine = tvRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMensajesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMensajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the return value is the layout's own root rather than
    // parent, while parent still supplies matching LayoutParams; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_mensajes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMensajesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup leaves id at the id just tried and jumps to the error code; with both
    // rvMensajes and tvNoMensajes absent, rvMensajes is reported, because it is searched first.
    missingId: {
      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind for the included progress layout runs before rvMensajes is searched, so
      // any exception it raises comes ahead of a later missing id.
      LottieProgressBinding progressBinding = LottieProgressBinding.bind(progress);

      id = R.id.rvMensajes;
      RecyclerView rvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (rvMensajes == null) {
        break missingId;
      }

      id = R.id.tvMensajes;
      TextView tvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajes == null) {
        break missingId;
      }

      id = R.id.tvNoMensajes;
      TextView tvNoMensajes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMensajes == null) {
        break missingId;
      }

      id = R.id.tvProximasCitas;
      TextView tvProximasCitas = ViewBindings.findChildViewById(rootView, id);
      if (tvProximasCitas == null) {
        break missingId;
      }

      id = R.id.tvRedLine;
      TextView tvRedLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRedLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all children were found.
      return new FragmentMensajesBinding((ConstraintLayout) rootView, guideline50, progressBinding,
          rvMensajes, tvMensajes, tvNoMensajes, tvProximasCitas, tvRedLine);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
