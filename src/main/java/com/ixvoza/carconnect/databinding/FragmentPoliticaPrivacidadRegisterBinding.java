/*
 * Holds typed references to the fragment_politica_privacidad_register layout: a WebView, a
 * LottieAnimationView with id loading, a MaterialCardView and its title text, the button
 * btnVolver, two Guidelines, and the included header wrapped in an AddLoginHeaderBinding. inflate
 * builds the layout and calls bind. bind finds the eight children in field order and passes them
 * to the private constructor; the first missing id aborts with an exception that names it.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

/**
 * - Vista para la política de privacidad del registro
 */
public final class FragmentPoliticaPrivacidadRegisterBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVolver;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline16;

  /**
   * The field name differs from its id: it is bound from R.id.guideline16_, so removing that id
   * from the layout, not guideline16, breaks this lookup.
   */
  @NonNull
  public final Guideline guideline161;

  /**
   * Binding made by AddLoginHeaderBinding.bind from the child with id header; the raw header view
   * is not stored.
   */
  @NonNull
  public final AddLoginHeaderBinding header;

  /**
   * Held directly as a LottieAnimationView, unlike the progress fields in this package that wrap a
   * child in LottieProgressBinding.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  /**
   * Stored exactly as found; nothing here loads content into it or changes its settings.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private; only bind constructs instances, after null-checking each child.
   */
  private FragmentPoliticaPrivacidadRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVolver, @NonNull MaterialCardView cardView,
      @NonNull Guideline guideline16, @NonNull Guideline guideline161,
      @NonNull AddLoginHeaderBinding header, @NonNull LottieAnimationView loading,
      @NonNull MaterialTextView tvCardviewTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnVolver = btnVolver;
    this.cardView = cardView;
    this.guideline16 = guideline16;
    this.guideline161 = guideline161;
    this.header = header;
    this.loading = loading;
    this.tvCardviewTitle = tvCardviewTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliticaPrivacidadRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliticaPrivacidadRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and handled below, so the root stays the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_politica_privacidad_register, parent, false);
    // Calls addView on parent without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliticaPrivacidadRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnVolver;
      MaterialButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      // The trailing underscore in this id is what distinguishes it from guideline16 above; the
      // two lookups must stay separate.
      id = R.id.guideline16_;
      Guideline guideline161 = ViewBindings.findChildViewById(rootView, id);
      if (guideline161 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Converted immediately, so a failure inside AddLoginHeaderBinding.bind stops bind before
      // loading, tvCardviewTitle or webview are checked.
      AddLoginHeaderBinding bindingHeader = AddLoginHeaderBinding.bind(header);

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // after all eight lookups pass.
      return new FragmentPoliticaPrivacidadRegisterBinding((ConstraintLayout) rootView, btnVolver,
          cardView, guideline16, guideline161, bindingHeader, loading, tvCardviewTitle, webview);
    }
    // For example, a layout lacking guideline16_ produces com.ixvoza.carconnect:id/guideline16_ in
    // the message, not the field name guideline161.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
