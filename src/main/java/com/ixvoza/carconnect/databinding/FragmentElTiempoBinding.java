/*
 * Wraps the inflated fragment_el_tiempo layout in an object that holds a typed, final reference to
 * each of its 38 required child views, so callers reach them as fields instead of looking them up
 * by id. Callers obtain an instance through inflate, which builds the view tree and hands its root
 * to bind, or through bind alone when the tree already exists. bind finds each view in a fixed
 * order and passes them all to the private constructor. It throws if any one is missing, so a
 * partly filled binding never escapes. The object keeps no other state.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvoza.carconnect.R;

/**
 * Classe encarregada de realitzar el binding de la llibreria View Binding amb el xml fragment_el_tiempo
 */
public final class FragmentElTiempoBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot. bind casts whatever view it receives to
     * NestedScrollView before storing it here.
     */
    @NonNull
        private final NestedScrollView rootView;

    /**
     * The four CardView fields are each found by their own id under the root, like every other
     * field below, and are never reassigned after construction.
     */
    @NonNull
        public final CardView cvHumedadYRadiacion;

    @NonNull
        public final CardView cvPrevision;

    @NonNull
        public final CardView cvTiempoActual;

    @NonNull
        public final CardView cvVientoYVisibilidad;

    /**
     * The Guideline fields are required exactly like visible views, so removing one from the
     * layout makes bind throw even if nothing else reads it.
     */
    @NonNull
        public final Guideline guideline6;

    @NonNull
        public final Guideline guideline7;

    @NonNull
        public final Guideline guideline8;

    @NonNull
        public final Guideline guideline9;

    /**
     * Plain ImageView fields, found and checked the same way as the rest.
     */
    @NonNull
        public final ImageView imageView14;

    @NonNull
        public final ImageView imageView9;

    /**
     * Six fields, imgW1 to imgW5 plus imgWeather, are typed as LottieAnimationView. Callers can
     * use its animation methods without casting, but the layout must declare that class for these
     * ids.
     */
    @NonNull
        public final LottieAnimationView imgW1;

    @NonNull
        public final LottieAnimationView imgW2;

    @NonNull
        public final LottieAnimationView imgW3;

    @NonNull
        public final LottieAnimationView imgW4;

    @NonNull
        public final LottieAnimationView imgW5;

    @NonNull
        public final LottieAnimationView imgWeather;

    /**
     * Ten TextView fields, textViewDay1 to textViewDay5 each followed by its Temp counterpart.
     * bind looks them up in that interleaved order.
     */
    @NonNull
        public final TextView textViewDay1;

    @NonNull
        public final TextView textViewDay1Temp;

    @NonNull
        public final TextView textViewDay2;

    @NonNull
        public final TextView textViewDay2Temp;

    @NonNull
        public final TextView textViewDay3;

    @NonNull
        public final TextView textViewDay3Temp;

    @NonNull
        public final TextView textViewDay4;

    @NonNull
        public final TextView textViewDay4Temp;

    @NonNull
        public final TextView textViewDay5;

    @NonNull
        public final TextView textViewDay5Temp;

    /**
     * The remaining twelve TextView fields. The four tvTitle fields pair by name with tvHumedad,
     * tvUv, tvViento and tvVisibilidad.
     */
    @NonNull
        public final TextView tvCiudad;

    @NonNull
        public final TextView tvHumedad;

    @NonNull
        public final TextView tvSunrise;

    @NonNull
        public final TextView tvSunset;

    @NonNull
        public final TextView tvTemperatura;

    @NonNull
        public final TextView tvTitleHumedad;

    @NonNull
        public final TextView tvTitleUv;

    @NonNull
        public final TextView tvTitleViento;

    @NonNull
        public final TextView tvTitleVisibilidad;

    @NonNull
        public final TextView tvUv;

    @NonNull
        public final TextView tvViento;

    @NonNull
        public final TextView tvVisibilidad;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * a null check there. The parameter order must stay in step with the single call in bind,
     * because many neighbouring parameters share a type and a swap would still compile.
     */
    private FragmentElTiempoBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cvHumedadYRadiacion, @NonNull CardView cvPrevision,
            @NonNull CardView cvTiempoActual, @NonNull CardView cvVientoYVisibilidad,
            @NonNull Guideline guideline6, @NonNull Guideline guideline7,
            @NonNull Guideline guideline8, @NonNull Guideline guideline9,
            @NonNull ImageView imageView14, @NonNull ImageView imageView9,
            @NonNull LottieAnimationView imgW1, @NonNull LottieAnimationView imgW2,
            @NonNull LottieAnimationView imgW3, @NonNull LottieAnimationView imgW4,
            @NonNull LottieAnimationView imgW5, @NonNull LottieAnimationView imgWeather,
    @NonNull TextView textViewDay1, @NonNull TextView textViewDay1Temp,
            @NonNull TextView textViewDay2, @NonNull TextView textViewDay2Temp,
            @NonNull TextView textViewDay3, @NonNull TextView textViewDay3Temp,
            @NonNull TextView textViewDay4, @NonNull TextView textViewDay4Temp,
            @NonNull TextView textViewDay5, @NonNull TextView textViewDay5Temp,
            @NonNull TextView tvCiudad, @NonNull TextView tvHumedad, @NonNull TextView tvSunrise,
            @NonNull TextView tvSunset, @NonNull TextView tvTemperatura,
            @NonNull TextView tvTitleHumedad, @NonNull TextView tvTitleUv,
            @NonNull TextView tvTitleViento, @NonNull TextView tvTitleVisibilidad,
            @NonNull TextView tvUv, @NonNull TextView tvViento, @NonNull TextView tvVisibilidad) {
        // Plain field assignments with no checks. The fields are final, so a binding keeps
        // pointing at the same views for its whole life.
        this.rootView = rootView;
        this.cvHumedadYRadiacion = cvHumedadYRadiacion;
        this.cvPrevision = cvPrevision;
        this.cvTiempoActual = cvTiempoActual;
        this.cvVientoYVisibilidad = cvVientoYVisibilidad;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.imageView14 = imageView14;
        this.imageView9 = imageView9;
        this.imgW1 = imgW1;
        this.imgW2 = imgW2;
        this.imgW3 = imgW3;
        this.imgW4 = imgW4;
        this.imgW5 = imgW5;
        this.imgWeather = imgWeather;
        this.textViewDay1 = textViewDay1;
        this.textViewDay1Temp = textViewDay1Temp;
        this.textViewDay2 = textViewDay2;
        this.textViewDay2Temp = textViewDay2Temp;
        this.textViewDay3 = textViewDay3;
        this.textViewDay3Temp = textViewDay3Temp;
        this.textViewDay4 = textViewDay4;
        this.textViewDay4Temp = textViewDay4Temp;
        this.textViewDay5 = textViewDay5;
        this.textViewDay5Temp = textViewDay5Temp;
        this.tvCiudad = tvCiudad;
        this.tvHumedad = tvHumedad;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
        this.tvTemperatura = tvTemperatura;
        this.tvTitleHumedad = tvTitleHumedad;
        this.tvTitleUv = tvTitleUv;
        this.tvTitleViento = tvTitleViento;
        this.tvTitleVisibilidad = tvTitleVisibilidad;
        this.tvUv = tvUv;
        this.tvViento = tvViento;
        this.tvVisibilidad = tvVisibilidad;
    }

    /**
     * Returns the exact view given to bind, already cast, so the caller gets the NestedScrollView
     * type without casting again.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Metode encarregat de definir el xml al que realitzar el binding.
     *
     * @param inflater LayoutInflater
     * @return ViewBinding
     */
    @NonNull
    public static FragmentElTiempoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The inflated root therefore gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentElTiempoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // adding the view. Attaching is left to the explicit step below, so it happens at most
        // once.
        View root = inflater.inflate(R.layout.fragment_el_tiempo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attaching. If a required view is missing, the exception is thrown with
        // root already added to parent.
        return bind(root);
    }

    /**
     * Resolves the 38 child views by id, one by one, under the given root, then builds the
     * binding. The root must be a NestedScrollView that contains every id. On success it returns a
     * fully populated binding. On failure it throws an exception naming the first id that was not
     * found.
     */
    @NonNull
    public static FragmentElTiempoBinding bind(@NonNull View rootView) {
        // Every view is required; the first one missing ends the lookup and its id is reported.
        int id;
        // A labelled block replaces 38 separate throw statements. Each failed check breaks out to
        // the shared error code after the block, and the only normal exit is the return at the end
        // of the block.
        missingId: {
            // id is set before each lookup so that, when a break fires, it still holds the id that
            // failed. Setting it after the lookup would report the previous view instead.
            id = R.id.cvHumedadYRadiacion;
            // findChildViewById returns a generic type inferred from the variable. If the layout
            // declares a different view class for this id, the assignment fails with
            // ClassCastException rather than producing null.
            CardView cvHumedadYRadiacion = ViewBindings.findChildViewById(rootView, id);
            if (cvHumedadYRadiacion == null) {
                break missingId;
            }

            id = R.id.cvPrevision;
            CardView cvPrevision = ViewBindings.findChildViewById(rootView, id);
            if (cvPrevision == null) {
                break missingId;
            }

            id = R.id.cvTiempoActual;
            CardView cvTiempoActual = ViewBindings.findChildViewById(rootView, id);
            if (cvTiempoActual == null) {
                break missingId;
            }

            id = R.id.cvVientoYVisibilidad;
            CardView cvVientoYVisibilidad = ViewBindings.findChildViewById(rootView, id);
            if (cvVientoYVisibilidad == null) {
                break missingId;
            }

            // Guidelines go through the same null check. A layout without them fails here even
            // though they only position other views.
            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            // Each of the six animation views is cast to LottieAnimationView at assignment, so a
            // layout that uses a plain ImageView for one of these ids fails here.
            id = R.id.imgW1;
            LottieAnimationView imgW1 = ViewBindings.findChildViewById(rootView, id);
            if (imgW1 == null) {
                break missingId;
            }

            id = R.id.imgW2;
            LottieAnimationView imgW2 = ViewBindings.findChildViewById(rootView, id);
            if (imgW2 == null) {
                break missingId;
            }

            id = R.id.imgW3;
            LottieAnimationView imgW3 = ViewBindings.findChildViewById(rootView, id);
            if (imgW3 == null) {
                break missingId;
            }

            id = R.id.imgW4;
            LottieAnimationView imgW4 = ViewBindings.findChildViewById(rootView, id);
            if (imgW4 == null) {
                break missingId;
            }

            id = R.id.imgW5;
            LottieAnimationView imgW5 = ViewBindings.findChildViewById(rootView, id);
            if (imgW5 == null) {
                break missingId;
            }

            id = R.id.imgWeather;
            LottieAnimationView imgWeather = ViewBindings.findChildViewById(rootView, id);
            if (imgWeather == null) {
                break missingId;
            }

            // Each day label is looked up just before its matching Temp view, following the
            // interleaved field order.
            id = R.id.textViewDay1;
            TextView textViewDay1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay1 == null) {
                break missingId;
            }

            id = R.id.textViewDay1Temp;
            TextView textViewDay1Temp = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay1Temp == null) {
                break missingId;
            }

            id = R.id.textViewDay2;
            TextView textViewDay2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay2 == null) {
                break missingId;
            }

            id = R.id.textViewDay2Temp;
            TextView textViewDay2Temp = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay2Temp == null) {
                break missingId;
            }

            id = R.id.textViewDay3;
            TextView textViewDay3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay3 == null) {
                break missingId;
            }

            id = R.id.textViewDay3Temp;
            TextView textViewDay3Temp = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay3Temp == null) {
                break missingId;
            }

            id = R.id.textViewDay4;
            TextView textViewDay4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay4 == null) {
                break missingId;
            }

            id = R.id.textViewDay4Temp;
            TextView textViewDay4Temp = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay4Temp == null) {
                break missingId;
            }

            id = R.id.textViewDay5;
            TextView textViewDay5 = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay5 == null) {
                break missingId;
            }

            id = R.id.textViewDay5Temp;
            TextView textViewDay5Temp = ViewBindings.findChildViewById(rootView, id);
            if (textViewDay5Temp == null) {
                break missingId;
            }

            // From here the ids run alphabetically through the tv views. The checks are
            // independent, so their order only decides which id is reported when several are
            // missing.
            id = R.id.tvCiudad;
            TextView tvCiudad = ViewBindings.findChildViewById(rootView, id);
            if (tvCiudad == null) {
                break missingId;
            }

            id = R.id.tvHumedad;
            TextView tvHumedad = ViewBindings.findChildViewById(rootView, id);
            if (tvHumedad == null) {
                break missingId;
            }

            id = R.id.tvSunrise;
            TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
            if (tvSunrise == null) {
                break missingId;
            }

            id = R.id.tvSunset;
            TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
            if (tvSunset == null) {
                break missingId;
            }

            // As with every lookup here, a view with this id must exist somewhere under rootView.
            // Its position inside the layout does not matter.
            id = R.id.tvTemperatura;
            TextView tvTemperatura = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatura == null) {
                break missingId;
            }

            id = R.id.tvTitleHumedad;
            TextView tvTitleHumedad = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHumedad == null) {
                break missingId;
            }

            id = R.id.tvTitleUv;
            TextView tvTitleUv = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUv == null) {
                break missingId;
            }

            id = R.id.tvTitleViento;
            TextView tvTitleViento = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleViento == null) {
                break missingId;
            }

            id = R.id.tvTitleVisibilidad;
            TextView tvTitleVisibilidad = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVisibilidad == null) {
                break missingId;
            }

            // The last three lookups follow the same pattern. A failure in any of them skips only
            // the views after it.
            id = R.id.tvUv;
            TextView tvUv = ViewBindings.findChildViewById(rootView, id);
            if (tvUv == null) {
                break missingId;
            }

            id = R.id.tvViento;
            TextView tvViento = ViewBindings.findChildViewById(rootView, id);
            if (tvViento == null) {
                break missingId;
            }

            id = R.id.tvVisibilidad;
            TextView tvVisibilidad = ViewBindings.findChildViewById(rootView, id);
            if (tvVisibilidad == null) {
                break missingId;
            }

            // Reached only when all 38 lookups succeeded. The cast requires the layout root itself
            // to be a NestedScrollView, otherwise ClassCastException is thrown instead of the
            // exception below. The argument order mirrors the constructor's parameters.
            return new FragmentElTiempoBinding((NestedScrollView) rootView, cvHumedadYRadiacion,
                    cvPrevision, cvTiempoActual, cvVientoYVisibilidad, guideline6, guideline7,
                    guideline8, guideline9, imageView14, imageView9, imgW1, imgW2, imgW3, imgW4,
                    imgW5, imgWeather, textViewDay1, textViewDay1Temp, textViewDay2,
                    textViewDay2Temp, textViewDay3, textViewDay3Temp, textViewDay4, textViewDay4Temp,
                    textViewDay5, textViewDay5Temp, tvCiudad, tvHumedad, tvSunrise, tvSunset,
                    tvTemperatura, tvTitleHumedad, tvTitleUv, tvTitleViento, tvTitleVisibilidad,
                    tvUv, tvViento, tvVisibilidad);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry form, so
        // a missing tvSunrise is reported with a name ending in id/tvSunrise.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
