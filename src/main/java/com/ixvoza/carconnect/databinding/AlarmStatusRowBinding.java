/*
 * Binds the alarm_status_row layout to typed references: a CardView, four SwitchMaterial toggles,
 * and ten text views. Each of the toggle names Crash, DeviceUnplugged, Movement and Towing appears
 * on a switch, a text view and an Expl text view. inflate builds the view tree and passes its root
 * to bind. bind looks up all fifteen children in one fixed sequence and only then calls the
 * private constructor, so a returned binding always has every field set. The first absent child
 * ends the sequence with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;

public final class AlarmStatusRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardConfig;

  /**
   * The four switches follow the same pattern as their text views. Renaming an id in the layout
   * means renaming it in the field, in the lookup and in the constructor argument together, or the
   * reference to the old id no longer resolves.
   */
  @NonNull
  public final SwitchMaterial switchCrash;

  @NonNull
  public final SwitchMaterial switchDeviceUnplugged;

  @NonNull
  public final SwitchMaterial switchMovement;

  @NonNull
  public final SwitchMaterial switchTowing;

  @NonNull
  public final TextView tvAlarmsTitle;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvCrash;

  @NonNull
  public final TextView tvCrashExpl;

  @NonNull
  public final TextView tvDeviceUnplugged;

  @NonNull
  public final TextView tvDeviceUnpluggedExpl;

  @NonNull
  public final TextView tvMovement;

  @NonNull
  public final TextView tvMovementExpl;

  @NonNull
  public final TextView tvTowing;

  @NonNull
  public final TextView tvTowingExpl;

  /**
   * Parameters are positional and bind must pass them in exactly this order. Ten of them are
   * TextView and four are SwitchMaterial, so swapping two arguments of the same type still
   * compiles but attaches each field to the wrong view.
   */
  private AlarmStatusRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardConfig,
      @NonNull SwitchMaterial switchCrash, @NonNull SwitchMaterial switchDeviceUnplugged,
      @NonNull SwitchMaterial switchMovement, @NonNull SwitchMaterial switchTowing,
      @NonNull TextView tvAlarmsTitle, @NonNull TextView tvConfig, @NonNull TextView tvCrash,
      @NonNull TextView tvCrashExpl, @NonNull TextView tvDeviceUnplugged,
      @NonNull TextView tvDeviceUnpluggedExpl, @NonNull TextView tvMovement,
      @NonNull TextView tvMovementExpl, @NonNull TextView tvTowing,
      @NonNull TextView tvTowingExpl) {
    this.rootView = rootView;
    this.cardConfig = cardConfig;
    this.switchCrash = switchCrash;
    this.switchDeviceUnplugged = switchDeviceUnplugged;
    this.switchMovement = switchMovement;
    this.switchTowing = switchTowing;
    this.tvAlarmsTitle = tvAlarmsTitle;
    this.tvConfig = tvConfig;
    this.tvCrash = tvCrash;
    this.tvCrashExpl = tvCrashExpl;
    this.tvDeviceUnplugged = tvDeviceUnplugged;
    this.tvDeviceUnpluggedExpl = tvDeviceUnpluggedExpl;
    this.tvMovement = tvMovement;
    this.tvMovementExpl = tvMovementExpl;
    this.tvTowing = tvTowing;
    this.tvTowingExpl = tvTowingExpl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent used only for layout params. Passing attachToParent as
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.alarm_status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmStatusRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the fifteen null checks leave early with id still set to the
    // lookup that failed. Only a complete pass returns from inside it.
    missingId: {
      // Lookups follow the constructor's parameter order, so the view reported on failure is the
      // first absent one in this sequence, not necessarily the only one.
      id = R.id.cardConfig;
      CardView cardConfig = ViewBindings.findChildViewById(rootView, id);
      if (cardConfig == null) {
        break missingId;
      }

      id = R.id.switchCrash;
      SwitchMaterial switchCrash = ViewBindings.findChildViewById(rootView, id);
      if (switchCrash == null) {
        break missingId;
      }

      id = R.id.switchDeviceUnplugged;
      SwitchMaterial switchDeviceUnplugged = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceUnplugged == null) {
        break missingId;
      }

      id = R.id.switchMovement;
      SwitchMaterial switchMovement = ViewBindings.findChildViewById(rootView, id);
      if (switchMovement == null) {
        break missingId;
      }

      id = R.id.switchTowing;
      SwitchMaterial switchTowing = ViewBindings.findChildViewById(rootView, id);
      if (switchTowing == null) {
        break missingId;
      }

      // The ten TextView lookups start here. Each one reuses the same id variable, so only the
      // latest attempted id survives a break.
      id = R.id.tvAlarmsTitle;
      TextView tvAlarmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmsTitle == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tvCrash;
      TextView tvCrash = ViewBindings.findChildViewById(rootView, id);
      if (tvCrash == null) {
        break missingId;
      }

      id = R.id.tvCrashExpl;
      TextView tvCrashExpl = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashExpl == null) {
        break missingId;
      }

      id = R.id.tvDeviceUnplugged;
      TextView tvDeviceUnplugged = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUnplugged == null) {
        break missingId;
      }

      id = R.id.tvDeviceUnpluggedExpl;
      TextView tvDeviceUnpluggedExpl = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUnpluggedExpl == null) {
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

      id = R.id.tvTowing;
      TextView tvTowing = ViewBindings.findChildViewById(rootView, id);
      if (tvTowing == null) {
        break missingId;
      }

      id = R.id.tvTowingExpl;
      TextView tvTowingExpl = ViewBindings.findChildViewById(rootView, id);
      if (tvTowingExpl == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new AlarmStatusRowBinding((ConstraintLayout) rootView, cardConfig, switchCrash,
          switchDeviceUnplugged, switchMovement, switchTowing, tvAlarmsTitle, tvConfig, tvCrash,
          tvCrashExpl, tvDeviceUnplugged, tvDeviceUnpluggedExpl, tvMovement, tvMovementExpl,
          tvTowing, tvTowingExpl);
    }
    // Example: if all four switches are found but tvAlarmsTitle is not, id holds the tvAlarmsTitle
    // id, getResourceName returns a name ending in id/tvAlarmsTitle, and the remaining nine text
    // view ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
