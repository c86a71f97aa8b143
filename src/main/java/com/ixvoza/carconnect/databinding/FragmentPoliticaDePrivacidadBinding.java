/*
 * Holds the two required children of the fragment_politica_de_privacidad layout: a TextView with
 * id tvPolitica and the progress child wrapped in a LottieProgressBinding. inflate produces the
 * layout and calls bind. bind checks progress before tvPolitica and throws, naming the first
 * missing one.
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

public final class FragmentPoliticaDePrivacidadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LottieProgressBinding.bind from the child with id progress; only the nested binding
   * is kept.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvPolitica;

  private FragmentPoliticaDePrivacidadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvPolitica) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvPolitica = tvPolitica;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliticaDePrivacidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliticaDePrivacidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching is done by hand below so that bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_politica_de_privacidad, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliticaDePrivacidadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding bindingProgress = LottieProgressBinding.bind(progress);

      id = R.id.tvPolitica;
      TextView tvPolitica = ViewBindings.findChildViewById(rootView, id);
      if (tvPolitica == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPoliticaDePrivacidadBinding((ConstraintLayout) rootView, bindingProgress,
          tvPolitica);
    }
    // For example, an absent tvPolitica produces the name com.ixvoza.carconnect:id/tvPolitica in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
