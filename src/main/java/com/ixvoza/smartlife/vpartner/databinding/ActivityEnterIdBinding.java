/*
 * Binds the activity_enter_id layout to typed fields. inflate() creates the view tree and passes
 * it to bind(), which finds five child views by ID and uses the root itself as the sixth field.
 * When a required child is absent, bind() throws a NullPointerException that names its ID.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

public final class ActivityEnterIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEnterIdBack;

  /**
   * Refers to the root view itself, assigned by the cast in bind().
   */
  @NonNull
  public final ConstraintLayout clEnterIdActivity;

  @NonNull
  public final FrameLayout fragmentEnterId;

  @NonNull
  public final TextView productIdFormTitle;

  @NonNull
  public final Space spacer;

  /**
   * Uses the same ID name as the top bar in the add-device layout, so both bindings look it up
   * with R.id.topBarNavigationAddDevice.
   */
  @NonNull
  public final ConstraintLayout topBarNavigationAddDevice;

  private ActivityEnterIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEnterIdBack, @NonNull ConstraintLayout clEnterIdActivity,
      @NonNull FrameLayout fragmentEnterId, @NonNull TextView productIdFormTitle,
      @NonNull Space spacer, @NonNull ConstraintLayout topBarNavigationAddDevice) {
    this.rootView = rootView;
    this.btnEnterIdBack = btnEnterIdBack;
    this.clEnterIdActivity = clEnterIdActivity;
    this.fragmentEnterId = fragmentEnterId;
    this.productIdFormTitle = productIdFormTitle;
    this.spacer = spacer;
    this.topBarNavigationAddDevice = topBarNavigationAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the layout root; attaching is done below if
    // requested.
    View root = inflater.inflate(R.layout.activity_enter_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterIdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The first lookup runs before the root is cast. If the root is a ViewGroup without the back
    // button, the missing-ID error comes first; if the button is present but the root is not a
    // ConstraintLayout, the cast below throws ClassCastException.
    missingId: {
      id = R.id.btn_enter_id_back;
      ImageButton btnEnterIdBack = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterIdBack == null) {
        break missingId;
      }

      // Unchecked cast of the root into its own field; it fails only for non-ConstraintLayout
      // roots.
      ConstraintLayout clEnterIdActivity = (ConstraintLayout) rootView;

      id = R.id.fragment_enter_id;
      FrameLayout fragmentEnterId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEnterId == null) {
        break missingId;
      }

      id = R.id.product_id_form_title;
      TextView productIdFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (productIdFormTitle == null) {
        break missingId;
      }

      // The spacer ID is shared with other layouts; the lookup finds whichever view under this
      // root carries it.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.topBarNavigationAddDevice;
      ConstraintLayout topBarNavigationAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationAddDevice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityEnterIdBinding((ConstraintLayout) rootView, btnEnterIdBack,
          clEnterIdActivity, fragmentEnterId, productIdFormTitle, spacer, topBarNavigationAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without product_id_form_title stops at the third lookup and reports
    // that ID by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
