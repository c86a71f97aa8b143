/*
 * Binds fragment_travel_detail to sixteen typed fields: a card, the root ConstraintLayout again as
 * cons, two guidelines, five image views, a MapView, an included progress layout and five text
 * views. inflate builds the tree and passes its root to bind. bind resolves each id in order,
 * wraps the progress root in LottieProgressBinding, and calls the private constructor only when
 * everything is present. A missing id ends bind with a NullPointerException carrying its resource
 * name.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.ixvoza.carconnect.R;

public final class FragmentTravelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * cons and getRoot() return the same object, since bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final TextView tvEmisions;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrayecto;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentTravelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout cons, @NonNull Guideline guideline12,
      @NonNull Guideline guideline15, @NonNull ImageView imageView19,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull ImageView imageView38, @NonNull MapView mapView,
      @NonNull LottieProgressBinding progress, @NonNull TextView tvEmisions,
      @NonNull TextView tvFuel, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
      @NonNull TextView tvTrayecto) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cons = cons;
    this.guideline12 = guideline12;
    this.guideline15 = guideline15;
    this.imageView19 = imageView19;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView38 = imageView38;
    this.mapView = mapView;
    this.progress = progress;
    this.tvEmisions = tvEmisions;
    this.tvFuel = tvFuel;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTrayecto = tvTrayecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root rather than parent.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_travel_detail, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // cons is not looked up; it is the root view itself, cast here. The cast runs after cardView
      // is found but before the remaining lookups, so a root of another type throws
      // ClassCastException at this point instead of reporting a later missing id.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding, so its views are reached through
      // progress, not as fields here.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.tvEmisions;
      TextView tvEmisions = ViewBindings.findChildViewById(rootView, id);
      if (tvEmisions == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTrayecto;
      TextView tvTrayecto = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayecto == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups pass. This cast of rootView cannot fail, since the
      // same cast already succeeded for cons.
      return new FragmentTravelDetailBinding((ConstraintLayout) rootView, cardView, cons,
          guideline12, guideline15, imageView19, imageView25, imageView26, imageView27, imageView38,
          mapView, binding_progress, tvEmisions, tvFuel, tvSpeed, tvTime, tvTrayecto);
    }
    // The message carries the resource name, for example "com.ixvoza.carconnect:id/tvTrayecto".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so if imageView25 and tvFuel were both absent, only
    // imageView25 is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
