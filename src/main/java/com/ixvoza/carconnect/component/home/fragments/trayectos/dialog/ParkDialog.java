/*
 * Offers two parking choices: at the current location or at another place. Each choice closes the
 * dialog first and then calls the matching method on the listener given to the constructor. The
 * close icon only dismisses and calls no listener method.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoza.carconnect.databinding.DialogParkBinding;

public class ParkDialog extends AlertDialog {

    private OnDialogInterface mListener;

    /**
     * The listener is stored without a null check, and both parking buttons call it, so it must
     * not be null when either button is tapped.
     */
    public ParkDialog(Context context, OnDialogInterface listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are inflated in onCreate, so the bindings and click handlers exist only once the
        // dialog has been created.
        DialogParkBinding binding = DialogParkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivCerrar.setOnClickListener(v -> dismiss());
        binding.btnAparcarUbicacion.setOnClickListener(v -> onAparcarUbicacionActualClicked());
        binding.btnAparcarOtra.setOnClickListener(v -> onAparcarUbicacionOtraClicked());
    }

    public void onAparcarUbicacionActualClicked() {
        dismiss();
        mListener.goToParkCurrentLocation();
    }

    public void onAparcarUbicacionOtraClicked() {
        dismiss();
        mListener.goToParkOther();
    }

    public interface OnDialogInterface {
        void goToParkCurrentLocation();

        void goToParkOther();
    }
}
