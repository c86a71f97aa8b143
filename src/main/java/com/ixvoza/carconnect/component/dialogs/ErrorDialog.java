package com.ixvoza.carconnect.component.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoza.carconnect.databinding.DialogErrorBinding;

public class ErrorDialog extends AlertDialog {

    private final String mTitle;
    private final String mMessage;

    /**
     * An empty title keeps the layout's default title. Title may also be null, which likewise
     * keeps the default title.
     */
    public ErrorDialog(Context context, String title, String msg) {
        super(context);
        mTitle = title;
        mMessage = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set only after super.onCreate has run.
        super.onCreate(savedInstanceState);
        DialogErrorBinding binding = DialogErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //solo cambiar el texto predefinido del title si alguien te lo pasa
        //en otro caso no tocar nada dejar con valor por defecto
        if(mTitle != null && !mTitle.equalsIgnoreCase("")){
            binding.tvTitle.setText(mTitle);
        }
        binding.tvMsg.setText(mMessage);

        // The button only dismisses the dialog; it has no other outcome.
        binding.btn.setOnClickListener(view -> onClickAceptar());
    }

    public void onClickAceptar(){
        dismiss();
    }

}
