/*
 * Holds direct references to the views of the fragment_imei_success layout. inflate builds the
 * view tree and then calls bind, and bind can also be used alone on a tree that already exists.
 * bind resolves the ten required children in a fixed order and wraps the header in an
 * AddVehicleHeaderBinding. It hands them to the private constructor only when none is missing, so
 * a returned instance never has a null field. The first absent child aborts binding with a
 * NullPointerException carrying that child's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentImeiSuccessBinding implements ViewBinding {
  /**
   * Root view of the layout, exposed only through getRoot; it is the view a fragment would return
   * as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSiguiente;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Binding for the included header layout, created from the header child inside bind rather than
   * looked up as a direct field.
   */
  @NonNull
  public final AddVehicleHeaderBinding header;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final TextView tvPasos;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvVamosAConectar;

  private FragmentImeiSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSiguiente, @NonNull MaterialCardView cardView,
      @NonNull AddVehicleHeaderBinding header, @NonNull LinearProgressIndicator horizontalProgressBar,
      @NonNull ImageView ivSuccess, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView tvCardviewTitle, @NonNull TextView tvPasos,
      @NonNull TextView tvSuccessDesc, @NonNull TextView tvVamosAConectar) {
    this.rootView = rootView;
    this.btnSiguiente = btnSiguiente;
    this.cardView = cardView;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivSuccess = ivSuccess;
    this.scrollView = scrollView;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvPasos = tvPasos;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvVamosAConectar = tvVamosAConectar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout params from a container; the
    // caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root; attaching, if
    // requested, is done by hand through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_imei_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, leaving id
    // set to the view that failed. For example, with tvPasos and tvVamosAConectar both absent, the
    // message names tvPasos because it is checked first.
    missingId: {
      id = R.id.btnSiguiente;
      // findChildViewById is generic, so if a view with this id exists but is not a
      // MaterialButton, the assignment throws ClassCastException instead of taking the
      // missing-view path.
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
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to AddVehicleHeaderBinding.bind. Any
      // exception from that call propagates unchanged, bypassing the missing-view message here.
      AddVehicleHeaderBinding headerBinding = AddVehicleHeaderBinding.bind(header);

      id = R.id.horizontal_progress_bar;
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      id = R.id.tvPasos;
      TextView tvPasos = ViewBindings.findChildViewById(rootView, id);
      if (tvPasos == null) {
        break missingId;
      }

      id = R.id.tvSuccessDesc;
      TextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvVamosAConectar;
      TextView tvVamosAConectar = ViewBindings.findChildViewById(rootView, id);
      if (tvVamosAConectar == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast means rootView must be a ConstraintLayout
      // or this line throws.
      return new FragmentImeiSuccessBinding((ConstraintLayout) rootView, btnSiguiente, cardView,
          headerBinding, horizontalProgressBar, ivSuccess, scrollView, tvCardviewTitle, tvPasos,
          tvSuccessDesc, tvVamosAConectar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
