/*
 * Binds the views of the fragment_onboarding_inicio layout to typed final fields, so callers can
 * use them without their own lookups. The inflate methods inflate that layout and pass its root to
 * bind, and bind can also be called directly on a view already inflated from it. bind looks up the
 * required ids in a fixed order, turns the bottom_menu and topBar views into their own binding
 * objects, and throws as soon as an id is absent, so an instance exists only when all of its views
 * were found.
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

public final class FragmentOnboardingInicioBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot; bind supplies it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that bind builds from the bottom_menu view, not that view itself; topBar is
   * held the same way.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout consBottomMenu;

  @NonNull
  public final Guideline guideline5;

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

  @NonNull
  public final MaterialTextView tvSkipOnboarding;

  /**
   * Private, so bind is the only path to an instance, and bind reaches it only after all lookups
   * have succeeded; the arguments are stored as given.
   */
  private FragmentOnboardingInicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout consBottomMenu, @NonNull Guideline guideline5,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
      @NonNull ImageView ivDot3, @NonNull ImageView ivDot4, @NonNull TopBarBinding topBar,
      @NonNull MaterialTextView tvMsgOnboarding, @NonNull MaterialTextView tvSkipOnboarding) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnNext = btnNext;
    this.consBottomMenu = consBottomMenu;
    this.guideline5 = guideline5;
    this.ivArrow = ivArrow;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.topBar = topBar;
    this.tvMsgOnboarding = tvMsgOnboarding;
    this.tvSkipOnboarding = tvSkipOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from its layout
    // attributes; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout root rather than
    // parent, which bind needs; parent still lends the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_inicio, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingInicioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the message names the earliest:
      // with btnNext and ivDot3 both absent, it reports btnNext.
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Built straight after its lookup, so anything BottomMenuBinding.bind throws surfaces before
      // btnNext and the later ids are checked.
      BottomMenuBinding bindingBottomMenu = BottomMenuBinding.bind(bottomMenu);

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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
      TopBarBinding bindingTopBar = TopBarBinding.bind(topBar);

      id = R.id.tvMsgOnboarding;
      MaterialTextView tvMsgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOnboarding == null) {
        break missingId;
      }

      id = R.id.tvSkipOnboarding;
      MaterialTextView tvSkipOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipOnboarding == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the cast throws ClassCastException when the layout
      // root is not a ConstraintLayout.
      return new FragmentOnboardingInicioBinding((ConstraintLayout) rootView, bindingBottomMenu,
          btnNext, consBottomMenu, guideline5, ivArrow, ivDot1, ivDot2, ivDot3, ivDot4,
          bindingTopBar, tvMsgOnboarding, tvSkipOnboarding);
    }
    // id still holds the last id assigned, the one whose lookup failed, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
