/*
 * Wraps the inflated fragment_estadistica_consumo layout in an object holding five required views,
 * one of which is the binding of an included progress layout. inflate creates the tree and calls
 * bind; bind finds each view in turn, binds the include, and either returns a complete binding or
 * throws naming the first missing id.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvoza.carconnect.R;

/**
 * Classe encarregada de realitzar el binding de la llibreria View Binding amb el xml fragment_estadistica_consumo
 */
public final class FragmentEstadisticaConsumoBinding implements ViewBinding {
    @NonNull
        private final ConstraintLayout rootView;

    @NonNull
        public final MaterialCardView cardStatsDistance;

    /**
     * Binding of an included layout, built in bind from the include's root view.
     */
    @NonNull
        public final LottieProgressBinding progress;

    @NonNull
        public final RecyclerView rvConsumo;

    /**
     * A NestedScrollView found inside the root, not the root itself, which is a ConstraintLayout.
     */
    @NonNull
        public final NestedScrollView scrollView;

    @NonNull
        public final TextView tvCheckStatus;

    private FragmentEstadisticaConsumoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardStatsDistance, @NonNull LottieProgressBinding progress,
            @NonNull RecyclerView rvConsumo, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvCheckStatus) {
        this.rootView = rootView;
        this.cardStatsDistance = cardStatsDistance;
        this.progress = progress;
        this.rvConsumo = rvConsumo;
        this.scrollView = scrollView;
        this.tvCheckStatus = tvCheckStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the root is neither attached nor given parent-derived layout
     * params.
     */
    @NonNull
    public static FragmentEstadisticaConsumoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEstadisticaConsumoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here. When attachToParent is true it must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_estadistica_consumo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEstadisticaConsumoBinding bind(@NonNull View rootView) {
        // Every view is required; the first one missing ends the lookup and its id is reported.
        int id;
        missingId: {
            id = R.id.cardStatsDistance;
            MaterialCardView cardStatsDistance = ViewBindings.findChildViewById(rootView, id);
            if (cardStatsDistance == null) {
                break missingId;
            }

            // Found first as a plain View. It is bound only after the null check, so a missing
            // include is reported by this method with the progress id.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            LottieProgressBinding progressBinding;
            if (progress == null) {
                break missingId;
            }
            // Checking the views inside the include is left to LottieProgressBinding.bind, which
            // throws on its own if one is absent.
            progressBinding = LottieProgressBinding.bind(progress);

            id = R.id.rvConsumo;
            RecyclerView rvConsumo = ViewBindings.findChildViewById(rootView, id);
            if (rvConsumo == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvCheckStatus;
            TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckStatus == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The nested binding is
            // passed in place of the raw progress view.
            return new FragmentEstadisticaConsumoBinding((ConstraintLayout) rootView,
                    cardStatsDistance, progressBinding, rvConsumo, scrollView, tvCheckStatus);
        }
        // id holds the first id whose lookup returned null, and its full resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
