/*
 * Gives typed access to the views of the register screen's layout. The inflate methods inflate
 * R.layout.fragment_register, optionally add it to a parent, and then hand the root to bind. bind
 * looks up every required view by id, wraps the included header in an AddLoginHeaderBinding, and
 * passes all of them to the private constructor. If any lookup finds nothing, bind throws a
 * NullPointerException that names the first missing id. Callers read the public fields and use
 * getRoot as the fragment's view.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixvoza.carconnect.R;

/**
 * Immutable holder: every field is final and is set once by the constructor, so the view
 * references never change for the life of a binding.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegistrarme;

  @NonNull
  public final MaterialButton btnVolver;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline16;

  /**
   * Bound to the layout id guideline16_ (see the lookup in bind), so the field name does not match
   * the id exactly.
   */
  @NonNull
  public final Guideline guideline161;

  /**
   * A nested binding for the included login header rather than a View; the header's own child
   * views are reached through this object.
   */
  @NonNull
  public final AddLoginHeaderBinding header;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchMaterial swTCompartirDatos;

  @NonNull
  public final SwitchMaterial swTerminosYPolitica;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tiePassword;

  @NonNull
  public final TextInputEditText tiePhone;

  @NonNull
  public final TextInputEditText tieRePassword;

  @NonNull
  public final TextInputEditText tieSurname;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilRePassword;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final MaterialTextView tvCardviewSubtitle;

  @NonNull
  public final MaterialTextView tvCardviewTitle;

  @NonNull
  public final TextView tvCompartirDatos;

  @NonNull
  public final MaterialTextView tvSubtitleEmail;

  @NonNull
  public final TextView tvTerminosYPolitica;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so none of the
   * fields is null at runtime.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegistrarme, @NonNull MaterialButton btnVolver,
      @NonNull MaterialCardView cardView, @NonNull Guideline guideline16,
      @NonNull Guideline guideline161, @NonNull AddLoginHeaderBinding header,
      @NonNull LottieAnimationView loading, @NonNull NestedScrollView scrollView,
      @NonNull SwitchMaterial swTCompartirDatos, @NonNull SwitchMaterial swTerminosYPolitica,
      @NonNull TextInputEditText tieEmail, @NonNull TextInputEditText tieName,
      @NonNull TextInputEditText tiePassword, @NonNull TextInputEditText tiePhone,
      @NonNull TextInputEditText tieRePassword, @NonNull TextInputEditText tieSurname,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilRePassword, @NonNull TextInputLayout tilSurname,
      @NonNull MaterialTextView tvCardviewSubtitle, @NonNull MaterialTextView tvCardviewTitle,
      @NonNull TextView tvCompartirDatos, @NonNull MaterialTextView tvSubtitleEmail,
      @NonNull TextView tvTerminosYPolitica) {
    this.rootView = rootView;
    this.btnRegistrarme = btnRegistrarme;
    this.btnVolver = btnVolver;
    this.cardView = cardView;
    this.guideline16 = guideline16;
    this.guideline161 = guideline161;
    this.header = header;
    this.loading = loading;
    this.scrollView = scrollView;
    this.swTCompartirDatos = swTCompartirDatos;
    this.swTerminosYPolitica = swTerminosYPolitica;
    this.tieEmail = tieEmail;
    this.tieName = tieName;
    this.tiePassword = tiePassword;
    this.tiePhone = tiePhone;
    this.tieRePassword = tieRePassword;
    this.tieSurname = tieSurname;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tilRePassword = tilRePassword;
    this.tilSurname = tilSurname;
    this.tvCardviewSubtitle = tvCardviewSubtitle;
    this.tvCardviewTitle = tvCardviewTitle;
    this.tvCompartirDatos = tvCompartirDatos;
    this.tvSubtitleEmail = tvSubtitleEmail;
    this.tvTerminosYPolitica = tvTerminosYPolitica;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_ parameters from the XML;
    // use the three-argument form when the parent's layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but always with attach=false, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the ConstraintLayout root of fragment_register; the cast in the
   * final return throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return. id is declared outside the block, so
    // after the jump it still holds the id that failed, and the code after the block reports that
    // id.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Only that first missing id is
      // reported, even if later views are absent too. For example, if tieEmail and tilName were
      // both absent, only tieEmail would appear in the message.
      id = R.id.btnRegistrarme;
      MaterialButton btnRegistrarme = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarme == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      MaterialButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      // This underscore-suffixed id is what fills the guideline161 field.
      id = R.id.guideline16_;
      Guideline guideline161 = ViewBindings.findChildViewById(rootView, id);
      if (guideline161 == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because it is an included layout.
      // AddLoginHeaderBinding.bind then resolves the header's inner views before the remaining
      // lookups continue.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AddLoginHeaderBinding headerBinding = AddLoginHeaderBinding.bind(header);

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swTCompartirDatos;
      SwitchMaterial swTCompartirDatos = ViewBindings.findChildViewById(rootView, id);
      if (swTCompartirDatos == null) {
        break missingId;
      }

      id = R.id.swTerminosYPolitica;
      SwitchMaterial swTerminosYPolitica = ViewBindings.findChildViewById(rootView, id);
      if (swTerminosYPolitica == null) {
        break missingId;
      }

      id = R.id.tieEmail;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tieName;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tiePassword;
      TextInputEditText tiePassword = ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = R.id.tiePhone;
      TextInputEditText tiePhone = ViewBindings.findChildViewById(rootView, id);
      if (tiePhone == null) {
        break missingId;
      }

      id = R.id.tieRePassword;
      TextInputEditText tieRePassword = ViewBindings.findChildViewById(rootView, id);
      if (tieRePassword == null) {
        break missingId;
      }

      id = R.id.tieSurname;
      TextInputEditText tieSurname = ViewBindings.findChildViewById(rootView, id);
      if (tieSurname == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilRePassword;
      TextInputLayout tilRePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRePassword == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.tvCardviewSubtitle;
      MaterialTextView tvCardviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCardviewTitle;
      MaterialTextView tvCardviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardviewTitle == null) {
        break missingId;
      }

      id = R.id.tvCompartirDatos;
      TextView tvCompartirDatos = ViewBindings.findChildViewById(rootView, id);
      if (tvCompartirDatos == null) {
        break missingId;
      }

      id = R.id.tvSubtitleEmail;
      MaterialTextView tvSubtitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTerminosYPolitica;
      TextView tvTerminosYPolitica = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminosYPolitica == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root's own type is checked only here, by
      // the cast.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnRegistrarme, btnVolver,
          cardView, guideline16, guideline161, headerBinding, loading, scrollView,
          swTCompartirDatos, swTerminosYPolitica, tieEmail, tieName, tiePassword, tiePhone,
          tieRePassword, tieSurname, tilEmail, tilName, tilPassword, tilPhone, tilRePassword,
          tilSurname, tvCardviewSubtitle, tvCardviewTitle, tvCompartirDatos, tvSubtitleEmail,
          tvTerminosYPolitica);
    }
    // This local variable shares its name with the block label, which is legal because Java keeps
    // labels and variables in separate namespaces. getResourceName turns the numeric id into the
    // "package:type/entry" form, so the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example "...:id/tieEmail" when tieEmail is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
