/*
 * Binds the views of the fragment_drive_score layout to typed final fields for the score screen's
 * cards, rating and progress widgets, arc and text views. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds each child by id in a fixed order. bind builds the
 * instance only when every lookup succeeds; otherwise it throws with the name of the first missing
 * id. The cons field is not looked up at all: it is the root view itself, so it always refers to
 * the same object as rootView.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.triggertrap.seekarc.SeekArc;
import com.ixvoza.carconnect.R;

public final class FragmentDriveScoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed as cons.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewDrivePrevMonth;

  @NonNull
  public final CardView cardViewDriveScore;

  /**
   * Same object as rootView: bind casts the root instead of searching for an id, so this field
   * never causes a missing-view error.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ProgressBar progressBarPrev;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A widget from the SeekArc library; its lookup, like the others, relies on the generic return
   * type, so a view with this id but of another class throws ClassCastException on assignment
   * rather than returning null.
   */
  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final TextView tvDriveBad;

  @NonNull
  public final TextView tvDriveBadColor;

  @NonNull
  public final TextView tvDriveGood;

  @NonNull
  public final TextView tvDriveGoodColor;

  @NonNull
  public final TextView tvDriveNormal;

  @NonNull
  public final TextView tvDriveNormalColor;

  @NonNull
  public final TextView tvDriveScore;

  @NonNull
  public final TextView tvDriveScoreMsg;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProgressNumber;

  @NonNull
  public final TextView tvScoreLastMonth;

  @NonNull
  public final TextView tvTitleScore;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentDriveScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDrivePrevMonth, @NonNull CardView cardViewDriveScore,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ProgressBar progressBarPrev, @NonNull RatingBar ratingBar,
      @NonNull NestedScrollView scrollView, @NonNull SeekArc seekArc, @NonNull TextView tvDriveBad,
      @NonNull TextView tvDriveBadColor, @NonNull TextView tvDriveGood,
      @NonNull TextView tvDriveGoodColor, @NonNull TextView tvDriveNormal,
      @NonNull TextView tvDriveNormalColor, @NonNull TextView tvDriveScore,
      @NonNull TextView tvDriveScoreMsg, @NonNull TextView tvMonthTitle, @NonNull TextView tvMsg,
      @NonNull TextView tvProgressNumber, @NonNull TextView tvScoreLastMonth,
      @NonNull TextView tvTitleScore) {
    this.rootView = rootView;
    this.cardViewDrivePrevMonth = cardViewDrivePrevMonth;
    this.cardViewDriveScore = cardViewDriveScore;
    this.cons = cons;
    this.constraintLayout3 = constraintLayout3;
    this.progressBarPrev = progressBarPrev;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.seekArc = seekArc;
    this.tvDriveBad = tvDriveBad;
    this.tvDriveBadColor = tvDriveBadColor;
    this.tvDriveGood = tvDriveGood;
    this.tvDriveGoodColor = tvDriveGoodColor;
    this.tvDriveNormal = tvDriveNormal;
    this.tvDriveNormalColor = tvDriveNormalColor;
    this.tvDriveScore = tvDriveScore;
    this.tvDriveScoreMsg = tvDriveScoreMsg;
    this.tvMonthTitle = tvMonthTitle;
    this.tvMsg = tvMsg;
    this.tvProgressNumber = tvProgressNumber;
    this.tvScoreLastMonth = tvScoreLastMonth;
    this.tvTitleScore = tvTitleScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so a caller that attaches the root later must supply suitable layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater resolve the root's layout params
    // against the parent while leaving it detached; addView then attaches it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drive_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was being looked up; the success path returns from inside the block.
    missingId: {
      id = R.id.cardViewDrivePrevMonth;
      CardView cardViewDrivePrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDrivePrevMonth == null) {
        break missingId;
      }

      id = R.id.cardViewDriveScore;
      CardView cardViewDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDriveScore == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up. The cast runs only after both card lookups
      // succeed: if cardViewDriveScore is missing, the missing-view exception wins, and a root of
      // the wrong type is reported as ClassCastException only once both cards are found.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      // A nested ConstraintLayout distinct from the root; unlike cons it must be found by id.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.progressBarPrev;
      ProgressBar progressBarPrev = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrev == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Found as a descendant of the root, so the scroll container sits inside the
      // ConstraintLayout rather than being the root itself.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekArc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.tvDriveBad;
      TextView tvDriveBad = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveBad == null) {
        break missingId;
      }

      id = R.id.tvDriveBadColor;
      TextView tvDriveBadColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveBadColor == null) {
        break missingId;
      }

      id = R.id.tvDriveGood;
      TextView tvDriveGood = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveGood == null) {
        break missingId;
      }

      id = R.id.tvDriveGoodColor;
      TextView tvDriveGoodColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveGoodColor == null) {
        break missingId;
      }

      id = R.id.tvDriveNormal;
      TextView tvDriveNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveNormal == null) {
        break missingId;
      }

      id = R.id.tvDriveNormalColor;
      TextView tvDriveNormalColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveNormalColor == null) {
        break missingId;
      }

      // tvDriveScore and tvDriveScoreMsg are separate ids, each checked on its own; the shared
      // prefix has no effect on lookup.
      id = R.id.tvDriveScore;
      TextView tvDriveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveScore == null) {
        break missingId;
      }

      id = R.id.tvDriveScoreMsg;
      TextView tvDriveScoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveScoreMsg == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvProgressNumber;
      TextView tvProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNumber == null) {
        break missingId;
      }

      id = R.id.tvScoreLastMonth;
      TextView tvScoreLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLastMonth == null) {
        break missingId;
      }

      id = R.id.tvTitleScore;
      TextView tvTitleScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScore == null) {
        break missingId;
      }

      // rootView is cast again here; because cons came from the same cast, the first and fourth
      // constructor arguments are one object.
      return new FragmentDriveScoreBinding((ConstraintLayout) rootView, cardViewDrivePrevMonth,
          cardViewDriveScore, cons, constraintLayout3, progressBarPrev, ratingBar, scrollView,
          seekArc, tvDriveBad, tvDriveBadColor, tvDriveGood, tvDriveGoodColor, tvDriveNormal,
          tvDriveNormalColor, tvDriveScore, tvDriveScoreMsg, tvMonthTitle, tvMsg, tvProgressNumber,
          tvScoreLastMonth, tvTitleScore);
    }
    // Because the checks run in the order above, if both ratingBar and tvMsg are absent, only
    // ratingBar is named, as its package-qualified entry name ending in id/ratingBar; the
    // remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
