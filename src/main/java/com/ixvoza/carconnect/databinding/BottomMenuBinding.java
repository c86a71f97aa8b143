/*
 * Holds direct references to each view of the bottom_menu layout, so callers reach them as fields
 * instead of looking each up by id. Both inflate overloads build the layout and hand its root to
 * bind. bind finds each required child under that root in a fixed order. It either passes them all
 * to the private constructor or stops at the first absent one and throws with its resource name.
 * The binding keeps no state beyond these final references, and getRoot returns the same view that
 * bind received.
 */
package com.ixvoza.carconnect.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate; all
 * seventeen public view fields are final and set once.
 */
public final class BottomMenuBinding implements ViewBinding {
    // region Fields
    /**
     * Constraint of alerts
     *
     */
    @NonNull
    public final ConstraintLayout consAlertas;

    /**
     * Constraint of the bottom menu
     *
     */
    @NonNull
    public final ConstraintLayout consBottomMenu;

    /**
     * Constraint of home
     *
     */
    @NonNull
    public final ConstraintLayout consInicio;

    /**
     * Constraint of journeys
     *
     */
    @NonNull
    public final ConstraintLayout consTrayectos;

    /**
     * Constraint of vehicles
     *
     */
    @NonNull
    public final ConstraintLayout consVehiculo;

    /**
     * Guide line
     *
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * Guide line
     *
     */
    @NonNull
    public final Guideline guideline4;

    /**
     * Guide line
     *
     */
    @NonNull
    public final Guideline guideline6;

    /**
     * Guide line
     *
     */
    @NonNull
    public final Guideline guideline8;

    /**
     * Image view of the alerts
     *
     */
    @NonNull
    public final ImageView ivAlertas;

    /**
     * Image view of home
     *
     */
    @NonNull
    public final ImageView ivHome;

    /**
     * Image view of journeys
     *
     */
    @NonNull
    public final ImageView ivTrayectos;

    /**
     * Image view of vehicles
     *
     */
    @NonNull
    public final ImageView ivVehiculo;

    /**
     * Text view of alerts
     *
     */
    @NonNull
    public final TextView tvAlertas;

    /**
     * Text view of home
     *
     */
    @NonNull
    public final TextView tvHome;

    /**
     * Text view of journeys
     *
     */
    @NonNull
    public final TextView tvTrayectos;

    /**
     * Text view of vehicles
     *
     */
    @NonNull
    public final TextView tvVehiculo;

    /**
     * Constraint layout
     *
     */
    @NonNull
    private final ConstraintLayout rootView;
    // endregion

    // region Constructors
    private BottomMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consAlertas,
            @NonNull ConstraintLayout consBottomMenu,
            @NonNull ConstraintLayout consInicio,
            @NonNull ConstraintLayout consTrayectos,
            @NonNull ConstraintLayout consVehiculo,
            @NonNull Guideline guideline2,
            @NonNull Guideline guideline4,
            @NonNull Guideline guideline6,
            @NonNull Guideline guideline8,
            @NonNull ImageView ivAlertas,
            @NonNull ImageView ivHome,
            @NonNull ImageView ivTrayectos,
            @NonNull ImageView ivVehiculo,
            @NonNull TextView tvAlertas,
            @NonNull TextView tvHome,
            @NonNull TextView tvTrayectos,
            @NonNull TextView tvVehiculo
    ) {
        // bind passes the same object as rootView and consBottomMenu, so both fields refer to the
        // layout's root.
        this.rootView = rootView;
        this.consAlertas = consAlertas;
        this.consBottomMenu = consBottomMenu;
        this.consInicio = consInicio;
        this.consTrayectos = consTrayectos;
        this.consVehiculo = consVehiculo;
        this.guideline2 = guideline2;
        this.guideline4 = guideline4;
        this.guideline6 = guideline6;
        this.guideline8 = guideline8;
        this.ivAlertas = ivAlertas;
        this.ivHome = ivHome;
        this.ivTrayectos = ivTrayectos;
        this.ivVehiculo = ivVehiculo;
        this.tvAlertas = tvAlertas;
        this.tvHome = tvHome;
        this.tvTrayectos = tvTrayectos;
        this.tvVehiculo = tvVehiculo;
    }
    // endregion

    // region Override methods
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root view that bind was given, typed as ConstraintLayout, for the caller to
        // place in its own view hierarchy.
        return rootView;
    }
    // endregion

    // region Public methods
    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The lint suppression covers inflating with a possibly null parent, which the one-argument
     * overload always does.
     */
    @SuppressLint("InflateParams")
    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent; a given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.bottom_menu, parent, false);
        // Attaching happens by hand after inflation; parent must be non-null whenever
        // attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout missing any required id fails here
        // rather than at first use.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every required id; for example, if tvHome were
     * absent, lookups would succeed through tvAlertas and break with id set to tvHome's id, so the
     * message ends with its resource name.
     */
    @NonNull
    public static BottomMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup assigns id before searching, so after a break id still names the view not
        // found, and views after it are never searched.
        missingId: {
            id = R.id.consAlertas;
            ConstraintLayout consAlertas = ViewBindings.findChildViewById(rootView, id);
            if (consAlertas == null) {
                break missingId;
            }

            // consBottomMenu is not looked up: it is the root itself, cast to ConstraintLayout, so
            // a root of another type throws ClassCastException here.
            ConstraintLayout consBottomMenu = (ConstraintLayout) rootView;

            id = R.id.consInicio;
            ConstraintLayout consInicio = ViewBindings.findChildViewById(rootView, id);
            if (consInicio == null) {
                break missingId;
            }

            id = R.id.consTrayectos;
            ConstraintLayout consTrayectos = ViewBindings.findChildViewById(rootView, id);
            if (consTrayectos == null) {
                break missingId;
            }

            id = R.id.consVehiculo;
            ConstraintLayout consVehiculo = ViewBindings.findChildViewById(rootView, id);
            if (consVehiculo == null) {
                break missingId;
            }

            // Guidelines are required like any other view, so a layout without them fails binding
            // even though they show no content.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.ivAlertas;
            ImageView ivAlertas = ViewBindings.findChildViewById(rootView, id);
            if (ivAlertas == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivTrayectos;
            ImageView ivTrayectos = ViewBindings.findChildViewById(rootView, id);
            if (ivTrayectos == null) {
                break missingId;
            }

            id = R.id.ivVehiculo;
            ImageView ivVehiculo = ViewBindings.findChildViewById(rootView, id);
            if (ivVehiculo == null) {
                break missingId;
            }

            id = R.id.tvAlertas;
            TextView tvAlertas = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertas == null) {
                break missingId;
            }

            id = R.id.tvHome;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tvTrayectos;
            TextView tvTrayectos = ViewBindings.findChildViewById(rootView, id);
            if (tvTrayectos == null) {
                break missingId;
            }

            id = R.id.tvVehiculo;
            TextView tvVehiculo = ViewBindings.findChildViewById(rootView, id);
            if (tvVehiculo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all constructor arguments are non-null.
            return new BottomMenuBinding((ConstraintLayout) rootView, consAlertas, consBottomMenu, consInicio,
                    consTrayectos, consVehiculo, guideline2, guideline4, guideline6, guideline8, ivAlertas, ivHome,
                    ivTrayectos, ivVehiculo, tvAlertas, tvHome, tvTrayectos, tvVehiculo);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // identifies the view in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, because every field is declared @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
