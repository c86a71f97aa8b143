/*
 * Binds the fragment_colaboradores layout under a ConstraintLayout root: a back button, a card
 * with a title, two guidelines, an included header, a Lottie loading animation and a WebView.
 * inflate creates the view tree and calls bind. bind resolves each child by id in a fixed order
 * and wraps the header in an AddLoginHeaderBinding. The binding is built only when nothing is
 * missing. Any absent child aborts with a NullPointerException carrying the resource name of the
 * first missing id.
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

public final class FragmentColaboradoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVolver;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline16;

  /**
   * Filled from the id guideline16_, so the field name and the layout id differ.
   */
  @NonNull
  public final Guideline guideline161;

  /**
   * Binding of the included header layout rather than its root view; the header's children are
   * reached through it.
   */
  @NonNull
  public final AddLoginHeaderBinding header;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private FragmentColaboradoresBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentColaboradoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColaboradoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached while inflating. addView handles attaching, which needs a
    // non-null parent when attachToParent is true, otherwise a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.fragment_colaboradores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColaboradoresBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // If loading and webview are both absent, the header binding has already been created when the
    // lookup of loading fails. The message names loading only.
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

      // This lookup uses guideline16_, so renaming that id in the layout changes which view fills
      // guideline161.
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
      // Created before the later lookups, so a failure further down discards this header binding
      // along with everything else.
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
      // The variable's type fixes the generic return of findChildViewById. A view of another class
      // under this id fails with a ClassCastException here rather than being reported as missing.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new FragmentColaboradoresBinding((ConstraintLayout) rootView, btnVolver, cardView,
          guideline16, guideline161, binding_header, loading, tvCardviewTitle, webview);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
