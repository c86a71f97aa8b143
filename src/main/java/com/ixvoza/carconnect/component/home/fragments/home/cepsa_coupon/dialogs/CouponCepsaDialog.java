/*
 * An AlertDialog that offers a coupon, with its content inflated from a view binding. Every
 * control closes the dialog. The connect button and the conditions link first tell the listener
 * which choice was made, so the listener always runs before the dialog is dismissed.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoza.carconnect.databinding.DialogCouponCepsaBinding;

public class CouponCepsaDialog extends AlertDialog {

    private onDialogInterface mListener;

    public CouponCepsaDialog(Context context, onDialogInterface listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCouponCepsaBinding binding = DialogCouponCepsaBinding.inflate(this.getLayoutInflater());

        // Setting the bound root as content view replaces the AlertDialog's default layout.
        this.setContentView(binding.getRoot());


        /********** LISTENERS ************/

        binding.btnCancel.setOnClickListener(view -> this.dismiss());

        // The close icon, like the cancel button, dismisses without telling the listener.
        binding.ivCerrar.setOnClickListener(view -> this.dismiss());

        binding.buttonConnect.setOnClickListener(view -> {
            mListener.onClickShowCepsaCoupon();
            this.dismiss();
        });

        binding.tvShowConditions.setOnClickListener(view -> {
            mListener.onClickShowConditionsCoupon();
            this.dismiss();
        });


    }

    public interface onDialogInterface {

        void onClickShowCepsaCoupon();

        void onClickShowConditionsCoupon();
    }
}
