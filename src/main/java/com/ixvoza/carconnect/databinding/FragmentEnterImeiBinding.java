/*
 * Wraps the inflated fragment_enter_imei layout in an object with typed, final references to its
 * required views. Two included sub-layouts, header and progress, are exposed as their own binding
 * objects rather than as plain views. inflate builds the tree and calls bind; bind finds each
 * view, binds the included layouts, and throws on the first id it cannot find.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

/**
 * Classe encarregada de realitzar el binding de la llibreria View Binding amb el xml fragment_enter_imei
 */
public final class FragmentEnterImeiBinding implements ViewBinding {
    @NonNull
        private final ConstraintLayout rootView;

    @NonNull
        public final ImageView backArrow;

    @NonNull
        public final MaterialButton btnSiguiente;

    @NonNull
        public final MaterialCardView cardView;

    /**
     * A nested binding for an included layout. Its inner views are reached through this object,
     * not as fields of this class.
     */
    @NonNull
        public final AddVehicleHeaderBinding header;

    @NonNull
        public final LinearProgressIndicator horizontalProgressBar;

    @NonNull
        public final TextInputEditText imei;

    /**
     * Also a nested binding, built the same way as header.
     */
    @NonNull
        public final LottieProgressBinding progress;

    @NonNull
        public final MaterialTextView tvCardviewTitle;

    @NonNull
        public final TextView tvScanImeiDesc;

    /**
     * Private, so only bind creates instances, after every reference has passed its null check.
     */
    private FragmentEnterImeiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
            @NonNull MaterialButton btnSiguiente, @NonNull MaterialCardView cardView,
            @NonNull AddVehicleHeaderBinding header,
            @NonNull LinearProgressIndicator horizontalProgressBar,
            @NonNull TextInputEditText imei, @NonNull LottieProgressBinding progress,
            @NonNull MaterialTextView tvCardviewTitle, @NonNull TextView tvScanImeiDesc) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.btnSiguiente = btnSiguiente;
        this.cardView = cardView;
        this.header = header;
        this.horizontalProgressBar = horizontalProgressBar;
        this.imei = imei;
        this.progress = progress;
        this.tvCardviewTitle = tvCardviewTitle;
        this.tvScanImeiDesc = tvScanImeiDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Metode encarregat de definir el xml al que realitzar el binding.
     *
     * @param inflater LayoutInflater
     * @return ViewBinding
     */
    @NonNull
    public static FragmentEnterImeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterImeiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only so that parent can supply layout params. Attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_enter_imei, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterImeiBinding bind(@NonNull View rootView) {
        // Every view is required; the first one missing ends the lookup and its id is reported.
        int id;
        missingId: {
            // The resource id uses an underscore name while the field is camel case. The lookup
            // and any error report use the resource name.
            id = R.id.back_arrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.btnSiguiente;
            MaterialButton btnSiguiente = ViewBindings.findChildViewById(rootView, id);
            if (btnSiguiente == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.header;
            // The include is found as a plain View, so this check only proves the include's root
            // exists. Views inside it are checked later by AddVehicleHeaderBinding.bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            AddVehicleHeaderBinding headerBinding;
            if (header == null) {
                break missingId;
            }
            // Called only after the null check. If a view inside the header is missing, that
            // nested bind throws its own exception, which leaves this method without reaching the
            // error code below.
            headerBinding = AddVehicleHeaderBinding.bind(header);

            id = R.id.horizontal_progress_bar;
            LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressBar == null) {
                break missingId;
            }

            id = R.id.imei;
            TextInputEditText imei = ViewBindings.findChildViewById(rootView, id);
            if (imei == null) {
                break missingId;
            }

            id = R.id.progress;
            // Same two-step pattern as header: find the include's root, check it for null, then
            // bind it.
            View progress = ViewBindings.findChildViewById(rootView, id);
            LottieProgressBinding progressBinding;
            if (progress == null) {
                break missingId;
            }
            progressBinding = LottieProgressBinding.bind(progress);

            id = R.id.tvCardviewTitle;
            MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardviewTitle == null) {
                break missingId;
            }

            id = R.id.tvScanImeiDesc;
            TextView tvScanImeiDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvScanImeiDesc == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout. The nested bindings, not their
            // root views, go to the constructor.
            return new FragmentEnterImeiBinding((ConstraintLayout) rootView, backArrow, btnSiguiente,
                    cardView, headerBinding, horizontalProgressBar, imei, progressBinding,
                    tvCardviewTitle, tvScanImeiDesc);
        }
        // Only reached via break, with id still holding the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
