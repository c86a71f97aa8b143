/*
 * Wraps the CardView at the root of the carconnect_icon layout; no child views are bound, so the
 * binding only keeps that root and getRoot returns it.
 */
package com.ixvoza.carconnect.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvoza.carconnect.R;

/**
 * The constructor is private, so instances come only from bind, directly or via inflate.
 */
public final class CarconnectIconBinding implements ViewBinding {
    // region Fields
    /**
     * Root view
     *
     */
    @NonNull
    private final CardView rootView;
    // endregion

    // region Constructors
    private CarconnectIconBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;
    }
    // endregion

    // region Override methods
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
    // endregion

    // region Public methods
    @NonNull
    public static CarconnectIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static CarconnectIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the inflated card and not the parent.
        View root = inflater.inflate(R.layout.carconnect_icon, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarconnectIconBinding bind(@NonNull View rootView) {
        // The explicit check gives a named exception when null is passed despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView must be a CardView, or this cast throws ClassCastException.
        return new CarconnectIconBinding((CardView) rootView);
    }
    // endregion
}
