/*
 * Wraps the alarm configuration layout, exposing its root ConstraintLayout, six child views and a
 * nested binding for the progress subtree. Each inflate overload builds the tree and calls bind.
 * bind looks up ids in field order and wraps the view found under progress with
 * LottieProgressBinding.bind. It then returns the binding or throws, naming the first id it could
 * not find. The private constructor is called only from bind, so every field is set whenever an
 * instance exists.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;

public final class FragmentAlarmasConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardConfig;

  @NonNull
  public final TextView infoNoVehicle;

  /**
   * This field holds a nested binding rather than a view; it is produced by passing the view found
   * under R.id.progress to LottieProgressBinding.bind.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvStatusAlarms;

  @NonNull
  public final SwitchMaterial switchArmAll;

  @NonNull
  public final TextView tvMovement;

  @NonNull
  public final TextView tvMovementExpl;

  private FragmentAlarmasConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardConfig, @NonNull TextView infoNoVehicle,
      @NonNull LottieProgressBinding progress, @NonNull RecyclerView rvStatusAlarms,
      @NonNull SwitchMaterial switchArmAll, @NonNull TextView tvMovement,
      @NonNull TextView tvMovementExpl) {
    this.rootView = rootView;
    this.cardConfig = cardConfig;
    this.infoNoVehicle = infoNoVehicle;
    this.progress = progress;
    this.rvStatusAlarms = rvStatusAlarms;
    this.switchArmAll = switchArmAll;
    this.tvMovement = tvMovement;
    this.tvMovementExpl = tvMovementExpl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmasConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmasConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_alarmas_config, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmasConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return, leaving id set to the view that was not
    // found for the throw below.
    missingId: {
      id = R.id.cardConfig;
      CardView cardConfig = ViewBindings.findChildViewById(rootView, id);
      if (cardConfig == null) {
        break missingId;
      }

      id = R.id.info_no_vehicle;
      TextView infoNoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (infoNoVehicle == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because it is only passed on to the nested binding; a null here
      // reports progress itself.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built at once, before rvStatusAlarms and the later ids are checked,
      // and any check inside that subtree is up to LottieProgressBinding.bind.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvStatusAlarms;
      RecyclerView rvStatusAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusAlarms == null) {
        break missingId;
      }

      id = R.id.switchArmAll;
      SwitchMaterial switchArmAll = ViewBindings.findChildViewById(rootView, id);
      if (switchArmAll == null) {
        break missingId;
      }

      id = R.id.tvMovement;
      TextView tvMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvMovement == null) {
        break missingId;
      }

      id = R.id.tvMovementExpl;
      TextView tvMovementExpl = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementExpl == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentAlarmasConfigBinding((ConstraintLayout) rootView, cardConfig,
          infoNoVehicle, binding_progress, rvStatusAlarms, switchArmAll, tvMovement, tvMovementExpl);
    }
    // The numeric id is resolved to its resource name so the message reads, for example, Missing
    // required view with ID: package:id/tvMovement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
