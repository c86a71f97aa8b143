/*
 * Binds the alarm_historico_row layout to typed references: a ConstraintLayout root holding a
 * discard button, an alert image and two text views. inflate builds the row and hands its root to
 * bind. bind looks up the four children in a fixed order and constructs the immutable binding. The
 * first absent child stops the lookup and raises a NullPointerException naming its id.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

public final class AlarmHistoricoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDiscard;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmTitle;

  private AlarmHistoricoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDiscard, @NonNull AppCompatImageView ivAlert,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmTitle) {
    this.rootView = rootView;
    this.btnDiscard = btnDiscard;
    this.ivAlert = ivAlert;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTitle = tvAlarmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmHistoricoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmHistoricoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching nothing lets the inflater build the row's layout params
    // from it. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.alarm_historico_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmHistoricoRowBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block with id naming the failed lookup. Only a
    // full pass over all four ids reaches the return.
    missingId: {
      id = R.id.btnDiscard;
      AppCompatButton btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new AlarmHistoricoRowBinding((ConstraintLayout) rootView, btnDiscard, ivAlert,
          tvAlarmTime, tvAlarmTitle);
    }
    // Example: if btnDiscard is found but ivAlert is not, id holds the ivAlert id, so the message
    // ends with a resource name ending in id/ivAlert. The two text view ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
