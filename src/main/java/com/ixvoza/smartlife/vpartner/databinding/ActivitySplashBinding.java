package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

/**
 * A view Binding object class for the corresponding R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Root of activity_splash. It is a different view from the two ConstraintLayout fields below,
     * which are found by id as children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSplashVodafone;

    @NonNull
    public final ConstraintLayout clSplashVodafoneWithPartner;

    @NonNull
    public final ImageView icPartner;

    @NonNull
    public final ImageView icPartnerLogo;

    @NonNull
    public final ImageView icVdfWithPartner;

    /**
     * Reached only from bind once all five views are found; the fields are never null.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSplashVodafone,
            @NonNull ConstraintLayout clSplashVodafoneWithPartner, @NonNull ImageView icPartner,
            @NonNull ImageView icPartnerLogo, @NonNull ImageView icVdfWithPartner) {
        this.rootView = rootView;
        this.clSplashVodafone = clSplashVodafone;
        this.clSplashVodafoneWithPartner = clSplashVodafoneWithPartner;
        this.icPartner = icPartner;
        this.icPartnerLogo = icPartnerLogo;
        this.icVdfWithPartner = icVdfWithPartner;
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
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root, not the parent, is handed to bind. The parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order. The first null leaves the block with that view's id in id.
        missingId: {
            id = R.id.cl_splash_vodafone;
            ConstraintLayout clSplashVodafone = ViewBindings.findChildViewById(rootView, id);
            if (clSplashVodafone == null) {
                break missingId;
            }

            id = R.id.cl_splash_vodafone_with_partner;
            ConstraintLayout clSplashVodafoneWithPartner = ViewBindings.findChildViewById(rootView, id);
            if (clSplashVodafoneWithPartner == null) {
                break missingId;
            }

            id = R.id.ic_partner;
            ImageView icPartner = ViewBindings.findChildViewById(rootView, id);
            if (icPartner == null) {
                break missingId;
            }

            id = R.id.ic_partner_logo;
            ImageView icPartnerLogo = ViewBindings.findChildViewById(rootView, id);
            if (icPartnerLogo == null) {
                break missingId;
            }

            id = R.id.ic_vdf_with_partner;
            ImageView icVdfWithPartner = ViewBindings.findChildViewById(rootView, id);
            if (icVdfWithPartner == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, clSplashVodafone,
                clSplashVodafoneWithPartner, icPartner, icPartnerLogo, icVdfWithPartner);
        }
        // The id's full resource name goes into the exception, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
