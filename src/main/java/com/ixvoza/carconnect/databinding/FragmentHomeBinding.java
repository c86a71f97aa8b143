/*
 * Binds the home screen layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up every required child by id, and the private
 * constructor stores what it found. Only bind calls the constructor, so an instance exists only
 * when every view was found, and no field needs a null check. The included progress section is
 * stored as its own nested binding, not as a raw view. Lookups stop at the first absent id, which
 * is reported by resource name in a NullPointerException.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.triggertrap.seekarc.SeekArc;
import com.ixvoza.carconnect.R;

/**
 * Each instance refers to the views of the one tree it was bound to, and binding the same root
 * twice gives two objects over the same views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonUseCupon;

  @NonNull
  public final CardView cardAlarms;

  @NonNull
  public final MaterialCardView cardDriveScore;

  @NonNull
  public final CardView cardViewCepsa;

  @NonNull
  public final MaterialCardView cardWeather;

  @NonNull
  public final ConstraintLayout consNoAlarms;

  @NonNull
  public final Guideline guide33;

  @NonNull
  public final Guideline guide66;

  @NonNull
  public final Guideline guideline50v;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final LottieAnimationView imgWeather;

  /**
   * This field is looked up with the resource id info_no_vehicle, whose spelling differs from the
   * field name; the no-vehicle binding reads the same id.
   */
  @NonNull
  public final TextView infoNoVehicle;

  @NonNull
  public final AppCompatImageView ivAlarmsIcon;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final ImageView ivCepsa;

  @NonNull
  public final AppCompatImageView ivConfigIcon;

  @NonNull
  public final ImageView ivCouponBackground;

  @NonNull
  public final MapView mapView;

  /**
   * This holds the binding of the section whose root has id progress, not a view; reach that
   * section's own children through this object.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final RecyclerView rvAlarms;

  @NonNull
  public final RecyclerView rvDestacados;

  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final TextView tvAlarmTitle;

  @NonNull
  public final TextView tvAlarmsTitle;

  @NonNull
  public final TextView tvArmado;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvDesarmado;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountSubTitle;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDriveScore;

  @NonNull
  public final TextView tvParcial;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempLoc;

  @NonNull
  public final TextView tvTitleOfertas;

  @NonNull
  public final TextView tvUsesCepsa;

  @NonNull
  public final TextView tvVerTodas;

  /**
   * v1 is kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View v1;

  /**
   * The constructor is private so that bind is the only way to build an instance. Its argument
   * order must match the call in bind, because many parameters share a type and a swapped pair
   * would still compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonUseCupon, @NonNull CardView cardAlarms,
      @NonNull MaterialCardView cardDriveScore, @NonNull CardView cardViewCepsa,
      @NonNull MaterialCardView cardWeather, @NonNull ConstraintLayout consNoAlarms,
      @NonNull Guideline guide33, @NonNull Guideline guide66, @NonNull Guideline guideline50v,
      @NonNull Guideline guideline60, @NonNull LottieAnimationView imgWeather,
      @NonNull TextView infoNoVehicle, @NonNull AppCompatImageView ivAlarmsIcon,
      @NonNull AppCompatImageView ivAlert, @NonNull ImageView ivCepsa,
      @NonNull AppCompatImageView ivConfigIcon, @NonNull ImageView ivCouponBackground,
      @NonNull MapView mapView, @NonNull LottieProgressBinding progress,
      @NonNull RecyclerView rvAlarms, @NonNull RecyclerView rvDestacados,
      @NonNull SeekArc seekArc, @NonNull TextView tvAlarmTitle, @NonNull TextView tvAlarmsTitle,
      @NonNull TextView tvArmado, @NonNull TextView tvConfig, @NonNull TextView tvDesarmado,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountSubTitle,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvDriveScore,
      @NonNull TextView tvParcial, @NonNull TextView tvTemp, @NonNull TextView tvTempLoc,
      @NonNull TextView tvTitleOfertas, @NonNull TextView tvUsesCepsa,
      @NonNull TextView tvVerTodas, @NonNull View v1) {
    this.rootView = rootView;
    this.buttonUseCupon = buttonUseCupon;
    this.cardAlarms = cardAlarms;
    this.cardDriveScore = cardDriveScore;
    this.cardViewCepsa = cardViewCepsa;
    this.cardWeather = cardWeather;
    this.consNoAlarms = consNoAlarms;
    this.guide33 = guide33;
    this.guide66 = guide66;
    this.guideline50v = guideline50v;
    this.guideline60 = guideline60;
    this.imgWeather = imgWeather;
    this.infoNoVehicle = infoNoVehicle;
    this.ivAlarmsIcon = ivAlarmsIcon;
    this.ivAlert = ivAlert;
    this.ivCepsa = ivCepsa;
    this.ivConfigIcon = ivConfigIcon;
    this.ivCouponBackground = ivCouponBackground;
    this.mapView = mapView;
    this.progress = progress;
    this.rvAlarms = rvAlarms;
    this.rvDestacados = rvDestacados;
    this.seekArc = seekArc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAlarmsTitle = tvAlarmsTitle;
    this.tvArmado = tvArmado;
    this.tvConfig = tvConfig;
    this.tvDesarmado = tvDesarmado;
    this.tvDiscount = tvDiscount;
    this.tvDiscountSubTitle = tvDiscountSubTitle;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDriveScore = tvDriveScore;
    this.tvParcial = tvParcial;
    this.tvTemp = tvTemp;
    this.tvTempLoc = tvTempLoc;
    this.tvTitleOfertas = tvTitleOfertas;
    this.tvUsesCepsa = tvUsesCepsa;
    this.tvVerTodas = tvVerTodas;
    this.v1 = v1;
  }

  /**
   * Returns the view passed to bind; through inflate, that is the freshly inflated top view of the
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterward, so the returned
   * binding wraps the inflated layout rather than the parent. A given parent still supplies layout
   * params. When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout lacking any expected id fails here rather
    // than on first use of a field.
    return bind(root);
  }

  /**
   * Searches each required child in a fixed order inside the labeled block. Each step stores its
   * id in id before searching, so when a search returns null and breaks out, id still names the
   * view that was not found. If every search succeeds, the block returns and the lines after it
   * are never reached.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first absent view is reported, because the searches after a break are skipped.
    missingId: {
      id = R.id.buttonUseCupon;
      TextView buttonUseCupon = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseCupon == null) {
        break missingId;
      }

      id = R.id.cardAlarms;
      CardView cardAlarms = ViewBindings.findChildViewById(rootView, id);
      if (cardAlarms == null) {
        break missingId;
      }

      // Example: if the layout has no cardDriveScore, the search on the next line returns null and
      // id still equals R.id.cardDriveScore. The thrown message then ends with that view's
      // resource name.
      id = R.id.cardDriveScore;
      MaterialCardView cardDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (cardDriveScore == null) {
        break missingId;
      }

      id = R.id.cardViewCepsa;
      CardView cardViewCepsa = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCepsa == null) {
        break missingId;
      }

      id = R.id.cardWeather;
      MaterialCardView cardWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardWeather == null) {
        break missingId;
      }

      id = R.id.consNoAlarms;
      ConstraintLayout consNoAlarms = ViewBindings.findChildViewById(rootView, id);
      if (consNoAlarms == null) {
        break missingId;
      }

      id = R.id.guide33;
      Guideline guide33 = ViewBindings.findChildViewById(rootView, id);
      if (guide33 == null) {
        break missingId;
      }

      id = R.id.guide66;
      Guideline guide66 = ViewBindings.findChildViewById(rootView, id);
      if (guide66 == null) {
        break missingId;
      }

      id = R.id.guideline50v;
      Guideline guideline50v = ViewBindings.findChildViewById(rootView, id);
      if (guideline50v == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      LottieAnimationView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.info_no_vehicle;
      TextView infoNoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (infoNoVehicle == null) {
        break missingId;
      }

      id = R.id.ivAlarmsIcon;
      AppCompatImageView ivAlarmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmsIcon == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivCepsa;
      ImageView ivCepsa = ViewBindings.findChildViewById(rootView, id);
      if (ivCepsa == null) {
        break missingId;
      }

      id = R.id.ivConfigIcon;
      AppCompatImageView ivConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigIcon == null) {
        break missingId;
      }

      id = R.id.ivCouponBackground;
      ImageView ivCouponBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBackground == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress;
      // This child is found as a plain View because it serves as the root of the nested progress
      // binding built below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding, not the raw view, goes to the constructor, which is why the progress
      // field has the binding type.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rvAlarms;
      RecyclerView rvAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarms == null) {
        break missingId;
      }

      id = R.id.rvDestacados;
      RecyclerView rvDestacados = ViewBindings.findChildViewById(rootView, id);
      if (rvDestacados == null) {
        break missingId;
      }

      id = R.id.seekArc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tvAlarmsTitle;
      TextView tvAlarmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmsTitle == null) {
        break missingId;
      }

      id = R.id.tvArmado;
      TextView tvArmado = ViewBindings.findChildViewById(rootView, id);
      if (tvArmado == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tvDesarmado;
      TextView tvDesarmado = ViewBindings.findChildViewById(rootView, id);
      if (tvDesarmado == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountSubTitle;
      TextView tvDiscountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvDriveScore;
      TextView tvDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveScore == null) {
        break missingId;
      }

      id = R.id.tvParcial;
      TextView tvParcial = ViewBindings.findChildViewById(rootView, id);
      if (tvParcial == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempLoc;
      TextView tvTempLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLoc == null) {
        break missingId;
      }

      id = R.id.tvTitleOfertas;
      TextView tvTitleOfertas = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfertas == null) {
        break missingId;
      }

      id = R.id.tvUsesCepsa;
      TextView tvUsesCepsa = ViewBindings.findChildViewById(rootView, id);
      if (tvUsesCepsa == null) {
        break missingId;
      }

      id = R.id.tvVerTodas;
      TextView tvVerTodas = ViewBindings.findChildViewById(rootView, id);
      if (tvVerTodas == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. A different root type fails
      // here with a ClassCastException, and only after every search has passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, buttonUseCupon, cardAlarms,
          cardDriveScore, cardViewCepsa, cardWeather, consNoAlarms, guide33, guide66,
          guideline50v, guideline60, imgWeather, infoNoVehicle, ivAlarmsIcon, ivAlert, ivCepsa,
          ivConfigIcon, ivCouponBackground, mapView, binding_progress, rvAlarms, rvDestacados,
          seekArc, tvAlarmTitle, tvAlarmsTitle, tvArmado, tvConfig, tvDesarmado, tvDiscount,
          tvDiscountSubTitle, tvDiscountTitle, tvDriveScore, tvParcial, tvTemp, tvTempLoc,
          tvTitleOfertas, tvUsesCepsa, tvVerTodas, v1);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/tvTemp, so the message names the view. An id the resources do not know makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its NonNull return type true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
