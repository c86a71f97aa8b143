/*
 * Turns the fragment_onboarding_alertas layout into a holder for fifteen children of a
 * ConstraintLayout root. Three of these children, bottom_menu, progress and topBar, are stored as
 * nested bindings built by their own bind methods. The rest are plain typed views: a button, a
 * container, three guidelines, an arrow, four dots and two text views. Both inflate overloads hand
 * the inflated root to bind, which checks the ids in a fixed order and builds the holder only when
 * all are present. The first missing one raises a NullPointerException naming it.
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

public final class FragmentOnboardingAlertasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, so views inside the bottom menu are reached through it rather than
   * by a separate lookup.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout consBottomMenu;

  /**
   * The guidelines are kept as fields even though they draw nothing, so code can read or move the
   * constraint positions they define.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This and the next three fields are the four dot images, each with its own id.
   */
  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final LottieProgressBinding progress;

  /**
   * This is a nested binding, built from the topBar view found during bind.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final MaterialTextView tvMsgOnboarding;

  @NonNull
  public final MaterialTextView tvSkipOnboarding;

  private FragmentOnboardingAlertasBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout consBottomMenu, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline8, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDot3,
      @NonNull ImageView ivDot4, @NonNull LottieProgressBinding progress,
      @NonNull TopBarBinding topBar, @NonNull MaterialTextView tvMsgOnboarding,
      @NonNull MaterialTextView tvSkipOnboarding) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnNext = btnNext;
    this.consBottomMenu = consBottomMenu;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline8 = guideline8;
    this.ivArrow = ivArrow;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.progress = progress;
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
  public static FragmentOnboardingAlertasBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and no attachment. The caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAlertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the parent only gives layout params. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_alertas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAlertasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the constructor parameters, and each one stores its id before
    // searching. If ivDot3 is absent but the eight views before it exist, id still holds ivDot3 at
    // the break. The message then names it, and progress, topBar and both text views are never
    // searched.
    missingId: {
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // BottomMenuBinding.bind runs as soon as bottom_menu is found. An exception from it
      // propagates before btnNext or any later id is checked.
      BottomMenuBinding binding_bottomMenu = BottomMenuBinding.bind(bottomMenu);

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

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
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

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Nested binding for the progress view. It is built before topBar is searched, so a failure
      // inside it hides any problem with the views after it.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopBarBinding.bind receives the raw topBar view. Any exception it throws ends this bind
      // before the two text views are checked.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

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

      // The cast requires a ConstraintLayout root. The three nested bindings go in place of their
      // raw views, so the holder never exposes those views directly.
      return new FragmentOnboardingAlertasBinding((ConstraintLayout) rootView, binding_bottomMenu,
          btnNext, consBottomMenu, guideline5, guideline6, guideline8, ivArrow, ivDot1, ivDot2,
          ivDot3, ivDot4, binding_progress, binding_topBar, tvMsgOnboarding, tvSkipOnboarding);
    }
    // This line is reached only through a break. It resolves the stored id to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
