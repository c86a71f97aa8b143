/*
 * Wraps the inflated privacy-policy layout so its ConstraintLayout root and six child views are
 * reachable as typed final fields. Both inflate methods build the view tree and pass its root to
 * bind, which can also be called on an existing tree. bind looks up each id in a fixed order and
 * either constructs the object or throws, so no instance holds a null view.
 */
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
 * A view Binding object class for the corresponding R.layout.activity_privacy_policy.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the root view, so
     * the root of the layout must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView TCAndPrivacyPolicyTitle;

    @NonNull
    public final TextView acceptTermsAndConditionsSplashLabel1;

    @NonNull
    public final ImageButton btnPrivacyClose;

    @NonNull
    public final Button btnPrivacyNext;

    @NonNull
    public final ImageView imgBgInfo;

    @NonNull
    public final ImageView imgPrivacyVodafone;

    /**
     * Private so that bind is the only way to construct an instance, and every argument has
     * already passed bind's null checks.
     */
    private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView TCAndPrivacyPolicyTitle,
            @NonNull TextView acceptTermsAndConditionsSplashLabel1,
            @NonNull ImageButton btnPrivacyClose, @NonNull Button btnPrivacyNext,
            @NonNull ImageView imgBgInfo, @NonNull ImageView imgPrivacyVodafone) {
        this.rootView = rootView;
        this.TCAndPrivacyPolicyTitle = TCAndPrivacyPolicyTitle;
        this.acceptTermsAndConditionsSplashLabel1 = acceptTermsAndConditionsSplashLabel1;
        this.btnPrivacyClose = btnPrivacyClose;
        this.btnPrivacyNext = btnPrivacyNext;
        this.imgBgInfo = imgBgInfo;
        this.imgPrivacyVodafone = imgPrivacyVodafone;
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
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached;
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards, because
        // LayoutInflater returns the parent instead of the layout root when attaching, and bind
        // needs the layout root. With attachToParent true, parent must not be null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order decides the error message: if both the title and the close button are missing, the
        // exception names the title id, since it is checked first and the jump skips the later
        // checks.
        missingId: {
            id = R.id.TC_and_privacy_policy_title;
            // The generic result is cast to TextView on assignment, so a view of another class
            // carrying this id fails here with ClassCastException rather than reaching the null
            // check.
            TextView TCAndPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
            if (TCAndPrivacyPolicyTitle == null) {
                break missingId;
            }

            id = R.id.accept_terms_and_conditions_splash_label_1;
            TextView acceptTermsAndConditionsSplashLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (acceptTermsAndConditionsSplashLabel1 == null) {
                break missingId;
            }

            id = R.id.btn_privacy_close;
            ImageButton btnPrivacyClose = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyClose == null) {
                break missingId;
            }

            id = R.id.btn_privacy_next;
            Button btnPrivacyNext = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyNext == null) {
                break missingId;
            }

            id = R.id.img_bg_info;
            ImageView imgBgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgBgInfo == null) {
                break missingId;
            }

            id = R.id.img_privacy_vodafone;
            ImageView imgPrivacyVodafone = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacyVodafone == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the root is cast here, after the
            // child checks.
            return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView,
                TCAndPrivacyPolicyTitle, acceptTermsAndConditionsSplashLabel1, btnPrivacyClose,
                btnPrivacyNext, imgBgInfo, imgPrivacyVodafone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
