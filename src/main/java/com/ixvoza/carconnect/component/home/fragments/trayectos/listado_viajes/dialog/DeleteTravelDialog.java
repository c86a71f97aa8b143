/*
 * Shows a confirmation dialog for deleting one trip and reports the trip id given at construction
 * back through OnDialogInterface. The close icon and the cancel button only dismiss the dialog, so
 * the listener is called only when the delete button is pressed.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvoza.carconnect.databinding.DialogDeleteTravelBinding;

public class DeleteTravelDialog extends AlertDialog {
  private int mTravelId;
  private OnDialogInterface mListener;

  /**
   * Callback the caller supplies to carry out the deletion; it receives the id stored by the
   * constructor.
   */
  public interface OnDialogInterface {
    void onDeleteTravelClicked(int travelID);
  }

  public DeleteTravelDialog(@NonNull Context context, int travelID, OnDialogInterface listener) {
    super(context);
    mTravelId = travelID;
    mListener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DialogDeleteTravelBinding binding = DialogDeleteTravelBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.ivCerrar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    binding.btnDelete.setOnClickListener(v -> onDeleteTravelClicked());

    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * The dialog is dismissed before the listener runs, so it is already closing when the caller's
   * delete work starts.
   */
  public void onDeleteTravelClicked() {
    dismiss();
    mListener.onDeleteTravelClicked(mTravelId);
  }

}
