/*
 * Holds typed references to the views of the fragment_onboarding_trayectos layout, whose root must
 * be a ConstraintLayout. Either inflate overload inflates that layout and hands the root to bind.
 * bind looks up each required child by id, wraps the bottom_menu and topBar children in their own
 * binding types, and passes everything to the private constructor. An instance can only come from
 * bind, so every public field is set once construction succeeds. A missing child aborts with an
 * exception that names its id.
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

public final class FragmentOnboardingTrayectosBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object that was passed to bind; it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding built by BottomMenuBinding.bind from the child with id bottom_menu; the raw child view
   * is not kept as a field.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout consBottomMenu;

  /**
   * Guidelines only position other views, but bind still requires each of them, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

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

  /**
   * Binding built by TopBarBinding.bind from the child with id topBar, in the same way as
   * bottomMenu.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final MaterialTextView tvMsgOnboarding;

  @NonNull
  public final MaterialTextView tvSkipOnboarding;

  /**
   * Private, so the only way to build an instance is bind, which has already null-checked every
   * argument.
   */
  private FragmentOnboardingTrayectosBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout consBottomMenu, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDot3,
      @NonNull ImageView ivDot4, @NonNull TopBarBinding topBar,
      @NonNull MaterialTextView tvMsgOnboarding, @NonNull MaterialTextView tvSkipOnboarding) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnNext = btnNext;
    this.consBottomMenu = consBottomMenu;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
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
    // Returns the same ConstraintLayout reference bind received, so callers attach or return this
    // view rather than any of the child fields.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTrayectosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTrayectosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the returned root
    // is the layout's own root and not the parent; passing parent still lets the inflater build
    // layout params for it.
    View root = inflater.inflate(R.layout.fragment_onboarding_trayectos, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown although the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTrayectosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Lookups run in a fixed order and only the first missing id is reported; ids after it are not
    // checked.
    missingId: {
      id = R.id.bottom_menu;
      // findChildViewById returns a generic type inferred from the assignment, so a layout view of
      // a different type fails here with ClassCastException rather than later at use.
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The included view is converted to its binding straight away, so any failure inside
      // BottomMenuBinding.bind surfaces before btnNext or any later id is checked.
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentOnboardingTrayectosBinding((ConstraintLayout) rootView, bindingBottomMenu,
          btnNext, consBottomMenu, guideline2, guideline4, guideline5, ivArrow, ivDot1, ivDot2,
          ivDot3, ivDot4, bindingTopBar, tvMsgOnboarding, tvSkipOnboarding);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.ixvoza.carconnect:id/guideline4, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
