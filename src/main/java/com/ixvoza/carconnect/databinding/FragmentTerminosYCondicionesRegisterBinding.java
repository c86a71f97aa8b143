/*
 * Binds fragment_terminos_y_condiciones_register, resolving eight children: a button, a card, two
 * guidelines, an included header layout, a Lottie animation, a title and a WebView. inflate
 * produces the view tree and hands its root to bind. bind looks up each id in turn and wraps the
 * header's root in AddLoginHeaderBinding. It constructs the binding only when every lookup
 * succeeds; otherwise it throws with the first missing id.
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

public final class FragmentTerminosYCondicionesRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field comes from a lookup that succeeded before construction, so none is null on
   * a built instance.
   */
  @NonNull
  public final MaterialButton btnVolver;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline161;

  @NonNull
  public final AddLoginHeaderBinding header;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final WebView webview;

  private FragmentTerminosYCondicionesRegisterBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTerminosYCondicionesRegisterBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // With no parent, the root's XML layout params have no container to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminosYCondicionesRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind.
    // parent is still used for layout params, and attaching happens by addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_terminos_y_condiciones_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminosYCondicionesRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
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

      // The resource id is guideline16_ while the field is guideline161, so a search for either
      // name alone misses the other.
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
      // header becomes a nested binding; its own views are reached through it, not as fields of
      // this class.
      AddLoginHeaderBinding binding_header = AddLoginHeaderBinding.bind(header);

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

      // The ConstraintLayout cast runs only after all eight lookups pass, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new FragmentTerminosYCondicionesRegisterBinding((ConstraintLayout) rootView, btnVolver,
          cardView, guideline16, guideline161, binding_header, loading, tvCardviewTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in lookup order; if only the button is absent, it
    // ends in ":id/btnVolver".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
