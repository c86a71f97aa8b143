/*
 * Maps the views of the fragment_onboarding_mivehiculo layout onto typed final fields, including a
 * NestedScrollView, two buttons and the ivT and tvT views. inflate creates the view tree from that
 * layout and passes its root to bind, and bind may also be called on a root inflated elsewhere
 * from the same layout. bind looks up the required ids in a fixed order, converts the bottom_menu
 * and topBar views into their own bindings, and throws on the first id it cannot find. A returned
 * instance therefore has every field set, and nothing changes after construction because all
 * fields are final.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

public final class FragmentOnboardingMivehiculoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding built from the bottom_menu view, not the raw view; topBar below is stored the same
   * way.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnNext;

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
  public final ImageView ivT1;

  @NonNull
  public final ImageView ivT2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final MaterialTextView tvMsgOnboarding;

  @NonNull
  public final MaterialTextView tvT1;

  @NonNull
  public final MaterialTextView tvT1M;

  @NonNull
  public final MaterialTextView tvT2;

  @NonNull
  public final MaterialTextView tvT2M;

  /**
   * Private and reached only from bind, after all lookups have succeeded; the arguments are stored
   * unchanged.
   */
  private FragmentOnboardingMivehiculoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout consBottomMenu,
      @NonNull Guideline guideline5, @NonNull Guideline guideline8, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDot3,
      @NonNull ImageView ivDot4, @NonNull ImageView ivT1, @NonNull ImageView ivT2,
      @NonNull NestedScrollView scrollView, @NonNull TopBarBinding topBar,
      @NonNull MaterialTextView tvMsgOnboarding, @NonNull MaterialTextView tvT1,
      @NonNull MaterialTextView tvT1M, @NonNull MaterialTextView tvT2,
      @NonNull MaterialTextView tvT2M) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnActivate = btnActivate;
    this.btnNext = btnNext;
    this.consBottomMenu = consBottomMenu;
    this.guideline5 = guideline5;
    this.guideline8 = guideline8;
    this.ivArrow = ivArrow;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.ivT1 = ivT1;
    this.ivT2 = ivT2;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvMsgOnboarding = tvMsgOnboarding;
    this.tvT1 = tvT1;
    this.tvT1M = tvT1M;
    this.tvT2 = tvT2;
    this.tvT2M = tvT2M;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMivehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMivehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind must receive;
    // the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_mivehiculo, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMivehiculoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss: if scrollView and tvT2M are both
      // absent, only scrollView is reported and tvT2M is never looked up.
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Built right after its lookup and before btnActivate and the rest are checked, so a failure
      // inside BottomMenuBinding.bind takes precedence over a later missing id.
      BottomMenuBinding bindingBottomMenu = BottomMenuBinding.bind(bottomMenu);

      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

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

      id = R.id.ivT1;
      ImageView ivT1 = ViewBindings.findChildViewById(rootView, id);
      if (ivT1 == null) {
        break missingId;
      }

      id = R.id.ivT2;
      ImageView ivT2 = ViewBindings.findChildViewById(rootView, id);
      if (ivT2 == null) {
        break missingId;
      }

      // Lookups search the descendants of rootView, not only its direct children, so views placed
      // inside this scroll view are still found by the checks that follow.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Same pattern as bottom_menu: the topBar view is converted to its binding before the text
      // views are checked.
      TopBarBinding bindingTopBar = TopBarBinding.bind(topBar);

      id = R.id.tvMsgOnboarding;
      MaterialTextView tvMsgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOnboarding == null) {
        break missingId;
      }

      id = R.id.tvT1;
      MaterialTextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tvT1M;
      MaterialTextView tvT1M = ViewBindings.findChildViewById(rootView, id);
      if (tvT1M == null) {
        break missingId;
      }

      id = R.id.tvT2;
      MaterialTextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tvT2M;
      MaterialTextView tvT2M = ViewBindings.findChildViewById(rootView, id);
      if (tvT2M == null) {
        break missingId;
      }

      // Only reached when no check broke out; the cast to ConstraintLayout throws
      // ClassCastException if the given root is some other view type.
      return new FragmentOnboardingMivehiculoBinding((ConstraintLayout) rootView, bindingBottomMenu,
          btnActivate, btnNext, consBottomMenu, guideline5, guideline8, ivArrow, ivDot1, ivDot2,
          ivDot3, ivDot4, ivT1, ivT2, scrollView, bindingTopBar, tvMsgOnboarding, tvT1, tvT1M, tvT2,
          tvT2M);
    }
    // id still holds the id whose lookup failed, because each check assigns id first;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
