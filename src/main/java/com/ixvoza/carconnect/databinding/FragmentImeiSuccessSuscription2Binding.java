/*
 * Holds typed references to the views of the IMEI success subscription layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind looks up each required id in a fixed order and
 * either builds the holder through the private constructor or throws, naming the first id it could
 * not find. The included header is wrapped in its own AddVehicleHeaderBinding rather than exposed
 * as a raw view. All fields are final after construction, and getRoot returns the same
 * ConstraintLayout that was passed to bind.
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

/**
 * Binding class for the layout {@code R.layout.fragment_imei_success_suscription2}
 */
public final class FragmentImeiSuccessSuscription2Binding implements ViewBinding {
  /** The root container of the layout */
  @NonNull
  private final ConstraintLayout rootView;

  /** The "Siguiente" button */
  @NonNull
  public final MaterialButton btnSiguiente;

  /** Card view of the layout */
  @NonNull
  public final MaterialCardView cardView;

  /** Included add-vehicle header */
  public final AddVehicleHeaderBinding header;

  /** Horizontal progress indicator */
  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  /** Success image */
  @NonNull
  public final ImageView ivSuccess;

  /** Scrollable content area */
  @NonNull
  public final NestedScrollView scrollView;

  /** Step 1 indicator */
  @NonNull
  public final View step1;

  /** Step 1 outline */
  @NonNull
  public final View step1Outline;

  /** Title text for step 1 */
  @NonNull
  public final TextView step1Title;

  /** Step 2 indicator */
  @NonNull
  public final View step2;

  /** Description for step 2 */
  @NonNull
  public final TextView step2Desc;

  /** Step 2 outline */
  @NonNull
  public final View step2Outline;

  /** Title text for step 2 */
  @NonNull
  public final TextView step2Title;

  /** Title text displayed in the card */
  @NonNull
  public final MaterialTextView tvCardviewTitle;

  /** Success message description */
  @NonNull
  public final TextView tvSuccessDesc;

  /** Additional text description */
  @NonNull
  public final TextView tvTextoAdicionalDesc;

  /** Second additional text description */
  @NonNull
  public final TextView tvTextoAdicionalDesc2;

  /** Additional text title */
  @NonNull
  public final TextView tvTextoAdicionalTitulo;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * receives a view that was actually found; the root argument is the view given to bind, already
   * cast.
   */
  private FragmentImeiSuccessSuscription2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSiguiente, @NonNull MaterialCardView cardView,
      @NonNull AddVehicleHeaderBinding header,
      @NonNull LinearProgressIndicator horizontalProgressBar, @NonNull ImageView ivSuccess,
      @NonNull NestedScrollView scrollView, @NonNull View step1, @NonNull View step1Outline,
      @NonNull TextView step1Title, @NonNull View step2, @NonNull TextView step2Desc,
      @NonNull View step2Outline, @NonNull TextView step2Title,
      @NonNull MaterialTextView tvCardviewTitle, @NonNull TextView tvSuccessDesc,
      @NonNull TextView tvTextoAdicionalDesc, @NonNull TextView tvTextoAdicionalDesc2,
      @NonNull TextView tvTextoAdicionalTitulo) {
    this.rootView = rootView;
    this.btnSiguiente = btnSiguiente;
    this.cardView = cardView;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivSuccess = ivSuccess;
    this.scrollView = scrollView;
    this.step1 = step1;
    this.step1Outline = step1Outline;
    this.step1Title = step1Title;
    this.step2 = step2;
    this.step2Desc = step2Desc;
    this.step2Outline = step2Outline;
    this.step2Title = step2Title;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvTextoAdicionalDesc = tvTextoAdicionalDesc;
    this.tvTextoAdicionalDesc2 = tvTextoAdicionalDesc2;
    this.tvTextoAdicionalTitulo = tvTextoAdicionalTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiSuccessSuscription2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no LayoutParams from a container; use the
    // three-argument form when a container must size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiSuccessSuscription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // match the parent's type, while the returned view stays the layout's own root; with true,
    // LayoutInflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_imei_success_suscription2, parent, false);
    // Attachment is done by hand afterwards, so when attachToParent is true, parent must be
    // non-null or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiSuccessSuscription2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code below, and id still
    // holds the resource id that was just searched; because the ids are tried in this order, a
    // layout missing both cardView and ivSuccess reports cardView.
    missingId: {
      id = R.id.btnSiguiente;
      // findChildViewById is generic and returns null when no view carries the id; the assignment
      // casts the result to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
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
      // The header is an included layout, so it is fetched as a plain View and then handed to its
      // own binding class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it raises for the
      // header's own views surfaces ahead of a missing view later in this list.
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

      id = R.id.step1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1Outline;
      View step1Outline = ViewBindings.findChildViewById(rootView, id);
      if (step1Outline == null) {
        break missingId;
      }

      id = R.id.step1Title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2Desc;
      TextView step2Desc = ViewBindings.findChildViewById(rootView, id);
      if (step2Desc == null) {
        break missingId;
      }

      id = R.id.step2Outline;
      View step2Outline = ViewBindings.findChildViewById(rootView, id);
      if (step2Outline == null) {
        break missingId;
      }

      id = R.id.step2Title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessDesc;
      TextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvTextoAdicionalDesc;
      TextView tvTextoAdicionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoAdicionalDesc == null) {
        break missingId;
      }

      id = R.id.tvTextoAdicionalDesc2;
      TextView tvTextoAdicionalDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoAdicionalDesc2 == null) {
        break missingId;
      }

      id = R.id.tvTextoAdicionalTitulo;
      TextView tvTextoAdicionalTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoAdicionalTitulo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found.
      return new FragmentImeiSuccessSuscription2Binding((ConstraintLayout) rootView, btnSiguiente,
          cardView, headerBinding, horizontalProgressBar, ivSuccess, scrollView, step1, step1Outline,
          step1Title, step2, step2Desc, step2Outline, step2Title, tvCardviewTitle, tvSuccessDesc,
          tvTextoAdicionalDesc, tvTextoAdicionalDesc2, tvTextoAdicionalTitulo);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so a missing card is reported with a name ending in id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it also propagates out of both inflate overloads;
    // callers never receive a holder with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
