/*
 * Dialog that asks for a speed limit and hands the typed text to a DialogSpeedInterface callback.
 * It closes only when the field is non-empty; Cancel and the close icon just dismiss it.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.databinding.DialogLimitSpeedBinding;

import java.util.Objects;

public class LimitSpeedDialog extends AlertDialog {

    /**
     * Kept to read the string resource used as the field's error message.
     */
    private Context mContext;
    private int mVehicleId;
    private DialogSpeedInterface mListener;

    private DialogLimitSpeedBinding mBinding;

    public LimitSpeedDialog(Context context, int vehicleId, DialogSpeedInterface listener) {
        super(context);
        mContext = context;
        mVehicleId = vehicleId;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this binding is inflated and set as content, so the listeners
        // below must be attached after these two lines.
        mBinding = DialogLimitSpeedBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // requireNonNull throws NullPointerException if the field returns null text rather than an
        // empty value.
        mBinding.btnAceptar.setOnClickListener(view ->
                onClickAceptar(Objects.requireNonNull(mBinding.tieSpeed.getText()).toString())
        );
        mBinding.btnCancelar.setOnClickListener(view -> dismiss());
        mBinding.ivCerrar.setOnClickListener(view -> dismiss());
    }

    public void onClickAceptar(String limitSpeed) {
        // Only the empty string is rejected. For example, "80" is sent as "80" and the dialog
        // closes, while "" keeps it open with the error shown on the text layout.
        if (!limitSpeed.equalsIgnoreCase("")) {
            mListener.doUpdateSpeedAlert(limitSpeed);
            dismiss();
        } else {
            mBinding.tilSpeed.setError(mContext.getResources().getText(R.string.establece_limite_velocidad));
        }
    }

    public interface DialogSpeedInterface {
        void doUpdateSpeedAlert(String speed);
    }
}
