package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

/**
 * A view Binding object class for the corresponding R.layout.activity_login_info.
 */
public final class ActivityLoginInfoBinding implements ViewBinding {
    /**
     * Root of the inflated activity_login_info layout. getRoot returns it unchanged, and it is
     * typed ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnLoginInfoClose;

    @NonNull
    public final Button btnLoginInfoNext;

    @NonNull
    public final Button btnLoginInfoSwitch;

    @NonNull
    public final ImageView imgLoginInfoVodafone;

    @NonNull
    public final TextView loginInfoNumber;

    /**
     * Only bind calls this, and only after every view has been found, so no field of a created
     * binding is ever null.
     */
    private ActivityLoginInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnLoginInfoClose, @NonNull Button btnLoginInfoNext,
            @NonNull Button btnLoginInfoSwitch, @NonNull ImageView imgLoginInfoVodafone,
            @NonNull TextView loginInfoNumber) {
        this.rootView = rootView;
        this.btnLoginInfoClose = btnLoginInfoClose;
        this.btnLoginInfoNext = btnLoginInfoNext;
        this.btnLoginInfoSwitch = btnLoginInfoSwitch;
        this.imgLoginInfoVodafone = imgLoginInfoVodafone;
        this.loginInfoNumber = loginInfoNumber;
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
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Passing false makes the inflater return the
        // layout's own root rather than the parent, which bind needs, so attaching is done as a
        // separate step.
        View root = inflater.inflate(R.layout.activity_login_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Views are looked up in field order. The first one not found breaks out with its id left
        // in id, and later views are not checked.
        missingId: {
            id = R.id.btn_login_info_close;
            ImageButton btnLoginInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginInfoClose == null) {
                break missingId;
            }

            id = R.id.btn_login_info_next;
            Button btnLoginInfoNext = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginInfoNext == null) {
                break missingId;
            }

            id = R.id.btn_login_info_switch;
            Button btnLoginInfoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginInfoSwitch == null) {
                break missingId;
            }

            id = R.id.img_login_info_vodafone;
            ImageView imgLoginInfoVodafone = ViewBindings.findChildViewById(rootView, id);
            if (imgLoginInfoVodafone == null) {
                break missingId;
            }

            id = R.id.login_info_number;
            TextView loginInfoNumber = ViewBindings.findChildViewById(rootView, id);
            if (loginInfoNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
            return new ActivityLoginInfoBinding((ConstraintLayout) rootView, btnLoginInfoClose,
                btnLoginInfoNext, btnLoginInfoSwitch, imgLoginInfoVodafone, loginInfoNumber);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
