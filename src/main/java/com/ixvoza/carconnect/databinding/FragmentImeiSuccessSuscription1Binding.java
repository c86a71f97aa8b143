/*
 * Holds direct references to the sixteen required views of the fragment_imei_success_suscription1
 * layout, including two buttons and two numbered step groups. Instances come from inflate, which
 * inflates the layout and passes its root to bind, or from bind called directly on an existing
 * tree. bind resolves each child by id in a fixed order and turns the header child into an
 * AddVehicleHeaderBinding. It then passes everything to the private constructor, so each field of
 * a returned instance is non-null. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource id.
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

public final class FragmentImeiSuccessSuscription1Binding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActivarSuscripcion;

  @NonNull
  public final MaterialButton btnMasTarde;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Separate binding for the included header layout, built from the header child found in bind.
   */
  @NonNull
  public final AddVehicleHeaderBinding header;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The step and outline fields are typed as plain View, so their lookups accept a view of any
   * class and never fail on type; only the title and description fields require a TextView.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final TextView step1Desc;

  @NonNull
  public final View step1Outline;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final View step2;

  @NonNull
  public final View step2Outline;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final TextView tvSuccessDesc;

  /**
   * Private constructor, reached only from bind after all sixteen lookups have returned non-null;
   * every field is final and assigned exactly once.
   */
  private FragmentImeiSuccessSuscription1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActivarSuscripcion, @NonNull MaterialButton btnMasTarde,
      @NonNull MaterialCardView cardView, @NonNull AddVehicleHeaderBinding header,
      @NonNull LinearProgressIndicator horizontalProgressBar, @NonNull ImageView ivSuccess,
      @NonNull NestedScrollView scrollView, @NonNull View step1, @NonNull TextView step1Desc,
      @NonNull View step1Outline, @NonNull TextView step1Title, @NonNull View step2,
      @NonNull View step2Outline, @NonNull TextView step2Title,
      @NonNull MaterialTextView tvCardviewTitle, @NonNull TextView tvSuccessDesc) {
    this.rootView = rootView;
    this.btnActivarSuscripcion = btnActivarSuscripcion;
    this.btnMasTarde = btnMasTarde;
    this.cardView = cardView;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivSuccess = ivSuccess;
    this.scrollView = scrollView;
    this.step1 = step1;
    this.step1Desc = step1Desc;
    this.step1Outline = step1Outline;
    this.step1Title = step1Title;
    this.step2 = step2;
    this.step2Outline = step2Outline;
    this.step2Title = step2Title;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvSuccessDesc = tvSuccessDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiSuccessSuscription1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiSuccessSuscription1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned View is the layout root, which bind expects.
    // When attachToParent is true, the root is added manually, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_imei_success_suscription1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiSuccessSuscription1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups proceed in declaration order and break out at the first null, so only one missing
    // view is ever reported. With step1Outline and step2Outline both absent, id holds
    // R.id.step1Outline when the block exits, since it is checked first.
    missingId: {
      id = R.id.btnActivarSuscripcion;
      // findChildViewById returns whatever view matches the id; if that view is not a
      // MaterialButton, this assignment throws ClassCastException rather than reaching the
      // missing-view message.
      MaterialButton btnActivarSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (btnActivarSuscripcion == null) {
        break missingId;
      }

      id = R.id.btnMasTarde;
      MaterialButton btnMasTarde = ViewBindings.findChildViewById(rootView, id);
      if (btnMasTarde == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View and then handed to AddVehicleHeaderBinding.bind, so problems
      // inside the header layout surface from that call, not from the missing-view path below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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
      // Plain View type: any view carrying the step1 id satisfies this lookup, so only its absence
      // can fail here.
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1Desc;
      TextView step1Desc = ViewBindings.findChildViewById(rootView, id);
      if (step1Desc == null) {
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

      // Reached only after all sixteen lookups succeed. The cast requires the supplied root to be
      // a ConstraintLayout, otherwise a ClassCastException is raised here instead of a binding
      // being returned.
      return new FragmentImeiSuccessSuscription1Binding((ConstraintLayout) rootView,
          btnActivarSuscripcion, btnMasTarde, cardView, headerBinding, horizontalProgressBar,
          ivSuccess, scrollView, step1, step1Desc, step1Outline, step1Title, step2, step2Outline,
          step2Title, tvCardviewTitle, tvSuccessDesc);
    }
    // id still holds the value from the lookup that failed. getResourceName converts it to a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
