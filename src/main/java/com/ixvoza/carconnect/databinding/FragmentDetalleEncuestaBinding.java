/*
 * Binds the fragment_detalle_encuesta layout, a ConstraintLayout root with nineteen required
 * children. Among them are nested ConstraintLayout containers, an edit field, four radio buttons
 * with their RadioGroup, a NestedScrollView and an included progress layout. inflate builds the
 * view tree and hands it to bind, which looks up all nineteen ids in a fixed order and wraps the
 * progress view in a LottieProgressBinding. The private constructor runs only after every lookup
 * succeeds. The first missing id stops binding with a NullPointerException naming it, so each
 * public field of a returned instance is non-null.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvoza.carconnect.R;

public final class FragmentDetalleEncuestaBinding implements ViewBinding {
  /**
   * Outer layout root returned by getRoot, distinct from the nested ConstraintLayout fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * A nested container, not the root, though it shares the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consEncuestaMultipleOpcion;

  @NonNull
  public final ConstraintLayout consEncuestaPregunta;

  @NonNull
  public final ConstraintLayout consEncuestaSiNo;

  @NonNull
  public final AppCompatEditText etAnswer;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final AppCompatImageView ivNo;

  @NonNull
  public final AppCompatImageView ivYes;

  /**
   * Binding of the included progress layout rather than the view found under the id progress.
   */
  @NonNull
  public final LottieProgressBinding progress;

  /**
   * rb1 to rb4 and rgOptions are found independently from the root. bind does not check that the
   * radio buttons sit inside rgOptions.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgOptions;

  /**
   * Every child is looked up from the root, so binding does not depend on which views, if any, sit
   * inside this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollText;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and it passes only views it has already
   * found.
   */
  private FragmentDetalleEncuestaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consEncuestaMultipleOpcion,
      @NonNull ConstraintLayout consEncuestaPregunta,
      @NonNull ConstraintLayout consEncuestaSiNo, @NonNull AppCompatEditText etAnswer,
      @NonNull Guideline guideline50, @NonNull AppCompatImageView ivNo,
      @NonNull AppCompatImageView ivYes, @NonNull LottieProgressBinding progress,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioGroup rgOptions, @NonNull NestedScrollView scrollText,
      @NonNull TextView tvMsg, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.consBottom = consBottom;
    this.consEncuestaMultipleOpcion = consEncuestaMultipleOpcion;
    this.consEncuestaPregunta = consEncuestaPregunta;
    this.consEncuestaSiNo = consEncuestaSiNo;
    this.etAnswer = etAnswer;
    this.guideline50 = guideline50;
    this.ivNo = ivNo;
    this.ivYes = ivYes;
    this.progress = progress;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgOptions = rgOptions;
    this.scrollText = scrollText;
    this.tvMsg = tvMsg;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleEncuestaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleEncuestaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_encuesta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleEncuestaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // With rb3 absent, the lookups for btnSend through rb2 succeed, including creation of the
    // progress binding. id holds R.id.rb3 at the break, and rb4 onward are never searched.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.consBottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.consEncuestaMultipleOpcion;
      ConstraintLayout consEncuestaMultipleOpcion = ViewBindings.findChildViewById(rootView, id);
      if (consEncuestaMultipleOpcion == null) {
        break missingId;
      }

      id = R.id.consEncuestaPregunta;
      ConstraintLayout consEncuestaPregunta = ViewBindings.findChildViewById(rootView, id);
      if (consEncuestaPregunta == null) {
        break missingId;
      }

      id = R.id.consEncuestaSiNo;
      ConstraintLayout consEncuestaSiNo = ViewBindings.findChildViewById(rootView, id);
      if (consEncuestaSiNo == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      // The variable's type fixes the generic return of findChildViewById. A view of another class
      // under this id fails here with a ClassCastException instead of being reported as missing.
      AppCompatEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.ivNo;
      AppCompatImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.ivYes;
      AppCompatImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Reached only after the progress view was found, so the included layout's bind receives a
      // non-null view.
      LottieProgressBinding binding_progress = LottieProgressBinding.bind(progress);

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.scrollText;
      NestedScrollView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown after all nineteen lookups have passed.
      return new FragmentDetalleEncuestaBinding((ConstraintLayout) rootView, btnSend, consBottom,
          consEncuestaMultipleOpcion, consEncuestaPregunta, consEncuestaSiNo, etAnswer, guideline50,
          ivNo, ivYes, binding_progress, rb1, rb2, rb3, rb4, rgOptions, scrollText, tvMsg,
          tvQuestion, tvTitle);
    }
    // getResourceName turns the id of the first missing view into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
