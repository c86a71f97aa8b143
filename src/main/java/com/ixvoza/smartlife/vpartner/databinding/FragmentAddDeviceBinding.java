package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

/**
 * A view Binding object class for the corresponding R.layout.fragment_add_device.
 */
public final class FragmentAddDeviceBinding implements ViewBinding {
    /**
     * Root of fragment_add_device.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addDeviceDescription;

    /**
     * This is the same object as rootView. The root carries this id, so it is taken by cast, not
     * found by lookup.
     */
    @NonNull
    public final ConstraintLayout clAddDevice;

    @NonNull
    public final Button enterIdButton;

    @NonNull
    public final ImageView imageQrCode;

    @NonNull
    public final Button scanQrCodeButton;

    /**
     * Called only from bind, once every view is found. clAddDevice and rootView refer to one view.
     */
    private FragmentAddDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addDeviceDescription, @NonNull ConstraintLayout clAddDevice,
            @NonNull Button enterIdButton, @NonNull ImageView imageQrCode,
            @NonNull Button scanQrCodeButton) {
        this.rootView = rootView;
        this.addDeviceDescription = addDeviceDescription;
        this.clAddDevice = clAddDevice;
        this.enterIdButton = enterIdButton;
        this.imageQrCode = imageQrCode;
        this.scanQrCodeButton = scanQrCodeButton;
    }

    /**
     * @return the root view of the start of the view inflated
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With false, the inflated root is returned and
        // attaching happens below.
        View root = inflater.inflate(R.layout.fragment_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order. The first missing view breaks out with its id in id.
        missingId: {
            id = R.id.add_device_description;
            TextView addDeviceDescription = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceDescription == null) {
                break missingId;
            }

            // Done between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before the remaining views are searched. It can never be reported
            // as missing.
            ConstraintLayout clAddDevice = (ConstraintLayout) rootView;

            id = R.id.enter_id_button;
            Button enterIdButton = ViewBindings.findChildViewById(rootView, id);
            if (enterIdButton == null) {
                break missingId;
            }

            id = R.id.image_qr_code;
            ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrCode == null) {
                break missingId;
            }

            id = R.id.scan_qr_code_button;
            Button scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (scanQrCodeButton == null) {
                break missingId;
            }

            return new FragmentAddDeviceBinding((ConstraintLayout) rootView, addDeviceDescription,
                clAddDevice, enterIdButton, imageQrCode, scanQrCodeButton);
        }
        // Reached only via break. The resource name of the first view not found goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
