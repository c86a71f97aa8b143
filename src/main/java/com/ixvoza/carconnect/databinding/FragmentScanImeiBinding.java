/*
 * Gives typed access to the views of the IMEI scan screen's layout. The inflate methods inflate
 * R.layout.fragment_scan_imei, optionally add it to a parent, and then call bind. bind looks up
 * each required view by id and wraps the two included layouts, the header and the Lottie progress
 * view, in their own bindings. If a lookup fails, it throws a NullPointerException naming the
 * first missing id.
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
 * Immutable holder whose final fields are filled only by bind, so none is ever reassigned.
 */
public final class FragmentScanImeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton btnEscanear;

  @NonNull
  public final MaterialButton btnIntroducirManualmente;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * The included vehicle header is exposed as its own binding, through which its inner views are
   * reached.
   */
  @NonNull
  public final AddVehicleHeaderBinding header;

  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final ImageView ivScanIcon;

  /**
   * The included Lottie progress layout is likewise exposed as a binding, not as a View.
   */
  @NonNull
  public final LottieProgressBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final TextView tvScanImeiDesc;

  private FragmentScanImeiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull MaterialButton btnEscanear, @NonNull MaterialButton btnIntroducirManualmente,
      @NonNull MaterialCardView cardView, @NonNull AddVehicleHeaderBinding header,
      @NonNull LinearProgressIndicator horizontalProgressBar, @NonNull ImageView ivScanIcon,
      @NonNull LottieProgressBinding progress, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView tvCardviewTitle, @NonNull TextView tvScanImeiDesc) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnEscanear = btnEscanear;
    this.btnIntroducirManualmente = btnIntroducirManualmente;
    this.cardView = cardView;
    this.header = header;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivScanIcon = ivScanIcon;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvScanImeiDesc = tvScanImeiDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanImeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach=false so that bind receives the layout root itself. When
    // attachToParent is true, parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_scan_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanImeiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, the break skips the return while id keeps the failing id for the error
    // message after the block.
    missingId: {
      // The snake_case ids back_arrow and horizontal_progress_bar fill the camelCase fields
      // backArrow and horizontalProgressBar.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnEscanear;
      MaterialButton btnEscanear = ViewBindings.findChildViewById(rootView, id);
      if (btnEscanear == null) {
        break missingId;
      }

      id = R.id.btnIntroducirManualmente;
      MaterialButton btnIntroducirManualmente = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroducirManualmente == null) {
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
      // The header's inner views are resolved here, before the remaining lookups.
      AddVehicleHeaderBinding headerBinding = AddVehicleHeaderBinding.bind(header);

      id = R.id.horizontal_progress_bar;
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ivScanIcon;
      ImageView ivScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is fetched as a plain View and then handed to LottieProgressBinding.bind, which
      // binds the included layout's inner views.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LottieProgressBinding progressBinding = LottieProgressBinding.bind(progress);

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

      id = R.id.tvScanImeiDesc;
      TextView tvScanImeiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanImeiDesc == null) {
        break missingId;
      }

      // Reached only after all 11 lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentScanImeiBinding((ConstraintLayout) rootView, backArrow, btnEscanear,
          btnIntroducirManualmente, cardView, headerBinding, horizontalProgressBar, ivScanIcon,
          progressBinding, scrollView, tvCardviewTitle, tvScanImeiDesc);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // view is missing, for example "...:id/ivScanIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
