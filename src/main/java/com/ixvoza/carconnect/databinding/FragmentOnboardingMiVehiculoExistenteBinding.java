/*
 * Gives typed access to the views of the fragment_onboarding_mi_vehiculo_existente layout through
 * final fields set once by a private constructor. Callers can inflate the layout through the
 * inflate methods, which hand the new root to bind, or they can call bind on a view already
 * inflated from it. bind resolves the required ids one by one in a fixed order and wraps
 * bottom_menu and topBar in their own binding classes. It aborts with an exception that names the
 * first id it could not find.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentOnboardingMiVehiculoExistenteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same ConstraintLayout on
   * each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding object built from the bottom_menu view, not the view itself; topBar is held the same
   * way.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final MaterialButton btnSiguiente;

  @NonNull
  public final ConstraintLayout consBottomMenu;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final MaterialTextView tvMsgOnboarding;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the looked-up views stored
   * here is null.
   */
  private FragmentOnboardingMiVehiculoExistenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull MaterialButton btnSiguiente,
      @NonNull ConstraintLayout consBottomMenu, @NonNull Guideline guideline5,
      @NonNull Guideline guideline8, @NonNull ImageView ivArrow, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDot3, @NonNull ImageView ivDot4,
      @NonNull TopBarBinding topBar, @NonNull MaterialTextView tvMsgOnboarding) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnSiguiente = btnSiguiente;
    this.consBottomMenu = consBottomMenu;
    this.guideline5 = guideline5;
    this.guideline8 = guideline8;
    this.ivArrow = ivArrow;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.topBar = topBar;
    this.tvMsgOnboarding = tvMsgOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMiVehiculoExistenteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a view with no container; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMiVehiculoExistenteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than
    // parent; the manual addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_onboarding_mi_vehiculo_existente, parent, false);
    // Requires a non-null parent when true, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMiVehiculoExistenteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id the exception names: if guideline8 and
      // tvMsgOnboarding are both absent, guideline8 is reported because it is checked first.
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      BottomMenuBinding bindingBottomMenu = BottomMenuBinding.bind(bottomMenu);

      id = R.id.btnSiguiente;
      MaterialButton btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.consBottomMenu;
      ConstraintLayout consBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (consBottomMenu == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.ivDot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.ivDot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // topBar is wrapped right after its own lookup and before tvMsgOnboarding is looked up, so a
      // failure inside TopBarBinding.bind comes first.
      TopBarBinding bindingTopBar = TopBarBinding.bind(topBar);

      id = R.id.tvMsgOnboarding;
      MaterialTextView tvMsgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOnboarding == null) {
        break missingId;
      }

      // Runs only when the block finishes without a break; the cast to ConstraintLayout throws
      // ClassCastException if the given root is of another type.
      return new FragmentOnboardingMiVehiculoExistenteBinding((ConstraintLayout) rootView,
          bindingBottomMenu, btnSiguiente, consBottomMenu, guideline5, guideline8, ivArrow, ivDot1,
          ivDot2, ivDot3, ivDot4, bindingTopBar, tvMsgOnboarding);
    }
    // Converts the failing id, which is the last one assigned above, into its resource name so the
    // message shows a named id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
