/*
 * Wraps the views of the fragment_onboarding_top_menu layout, among them ivToggle, in typed final
 * fields. The inflate methods build the view tree and pass its root to bind, and bind can also
 * take a root inflated elsewhere. bind checks the required ids in a fixed order, turns bottom_menu
 * and topBar into nested bindings, and throws on the first id it cannot find.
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

public final class FragmentOnboardingTopMenuBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and taken from the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the bottom_menu view, not the view itself; topBar is stored the same
   * way.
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
  public final ImageView ivToggle;

  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final MaterialTextView tvMsgOnboarding;

  /**
   * Only bind constructs an instance, and only after all lookups have passed.
   */
  private FragmentOnboardingTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout consBottomMenu, @NonNull Guideline guideline5,
      @NonNull ImageView ivArrow, @NonNull ImageView ivToggle, @NonNull TopBarBinding topBar,
      @NonNull MaterialTextView tvMsgOnboarding) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnNext = btnNext;
    this.consBottomMenu = consBottomMenu;
    this.guideline5 = guideline5;
    this.ivArrow = ivArrow;
    this.ivToggle = ivToggle;
    this.topBar = topBar;
    this.tvMsgOnboarding = tvMsgOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the return value is the layout root, then attaches it by hand;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTopMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order fixes which id the exception names: with ivArrow and ivToggle both
      // missing, ivArrow is reported.
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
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

      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Made before tvMsgOnboarding is looked up, so an error from TopBarBinding.bind comes ahead
      // of that check.
      TopBarBinding bindingTopBar = TopBarBinding.bind(topBar);

      id = R.id.tvMsgOnboarding;
      MaterialTextView tvMsgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOnboarding == null) {
        break missingId;
      }

      // Reached only without a break; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentOnboardingTopMenuBinding((ConstraintLayout) rootView, bindingBottomMenu,
          btnNext, consBottomMenu, guideline5, ivArrow, ivToggle, bindingTopBar, tvMsgOnboarding);
    }
    // Uses the id assigned just before the failed lookup to build a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
