/*
 * Runs the sign-up form: it collects name, surname, phone, email, password, its confirmation and a
 * data-sharing choice, then hands them to RegisterPresenter for validation and the network call.
 * The presenter answers through RegisterView, either by marking one field's TextInputLayout with
 * an error or by toggling progress, showing a message or moving on to email validation. Navigation
 * to the terms, privacy policy, collaborators and email-validation screens goes through the host
 * activity's OnFragmentInteractionListener. Each field clears its own error as soon as its text
 * changes. The register button is enabled only while the terms switch is on.
 */
package com.ixvoza.carconnect.component.login.fragments.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentRegisterBinding;
import com.ixvoza.carconnect.utils.ExtensionsKt;

import kotlin.Unit;

public class RegisterFragment extends BaseMainFragment<RegisterView, RegisterPresenter, FragmentRegisterBinding, RegisterFragment.OnFragmentInteractionListener> implements RegisterView {


    /**
     * Created with this fragment as its view and a default interactor, which uses the
     * DataRepository singleton.
     */
    private final RegisterPresenter presenter = new RegisterPresenter(this, new RegisterInteractor());


    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only starts field collection. All validation happens in the presenter.
        getBinding().btnRegistrarme.setOnClickListener(p -> {
            onRegisterClicked();
        });

        getBinding().btnVolver.setOnClickListener(r -> {
            requireActivity().onBackPressed();
        });

        // Turns two phrases inside the consent text into separate links. Each lambda returns
        // Unit.INSTANCE because it implements a Kotlin function type that must return Unit.
        ExtensionsKt.setTwoClickableLinks(getBinding().tvTerminosYPolitica, getString(R.string.he_leido_y_acepto_tyc_y_pp),
                "Términos y Condiciones", () -> {
                    getListener().goToTyC();
                    return Unit.INSTANCE;
                },
                "Política de Privacidad", () -> {
                    getListener().goToPoliticaPrivacidad();
                    return Unit.INSTANCE;
                });

        // Makes one phrase of the data-sharing text a link that opens the collaborators screen
        // through the activity listener.
        ExtensionsKt.setClickableLink(getBinding().tvCompartirDatos, getString(R.string.acepto_compartir_datos), "Colaboradores de CarConnect",
                true, () -> {
                    getListener().goToColaboradores();
                    return Unit.INSTANCE;
                });

        // The same pattern repeats for each field: any edit clears the error that the presenter
        // set on the matching TextInputLayout, so a stale error disappears once the user starts
        // correcting it.
        getBinding().tieName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tilName.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().tieSurname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getBinding().tilSurname.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().tiePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getBinding().tilPhone.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().tieEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getBinding().tilEmail.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().tiePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getBinding().tilPassword.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().tieRePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getBinding().tilRePassword.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Accepting the terms also ticks data sharing and enables the register button
        getBinding().swTerminosYPolitica.setOnCheckedChangeListener((swCompat, isChecked) -> {
            // Turning the terms switch off leaves the data-sharing switch as it was; only turning
            // it on forces data sharing on.
            if (isChecked) {
                getBinding().swTCompartirDatos.setChecked(true);
            }
            // The button's enabled state always follows the terms switch, so registration cannot
            // be submitted while the terms are unaccepted.
            getBinding().btnRegistrarme.setEnabled(isChecked);
        });
    }

    /**
     * Reads every field as a string at click time; nothing is cached between clicks.
     */
    private void onRegisterClicked() {
        String name = getBinding().tieName.getText().toString();
        String surname = getBinding().tieSurname.getText().toString();
        String phone = getBinding().tiePhone.getText().toString();
        String email = getBinding().tieEmail.getText().toString();
        String password = getBinding().tiePassword.getText().toString();
        String rePassword = getBinding().tieRePassword.getText().toString();
        boolean aceptaCompartirDatos = getBinding().swTCompartirDatos.isChecked();

        // The phone number comes after rePassword here, matching the presenter's parameter order
        // rather than the order of the form fields.
        presenter.onRegisterClicked(name, surname, email, password, rePassword, phone,aceptaCompartirDatos);
    }

    @Override
    public void showProgress() {
        getBinding().loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        getBinding().loading.setVisibility(View.GONE);
    }

    @Override
    public void showMsg(String msg) {
        // Errors from the presenter are shown through the inherited two-argument message helper.
        showMessage("", msg);
    }

    /**
     * Hands navigation to the activity, which owns the move to the email-validation screen.
     */
    @Override
    public void goToValidateEmail() {
        getListener().goToValidateEmail();
    }

    /**
     * Each showError method sets a localized message on one TextInputLayout, and the field's text
     * watcher clears it on the next edit.
     */
    @Override
    public void showErrorName() {
        getBinding().tilName.setError(getResources().getText(R.string.introduce_nombre));
    }

    @Override
    public void showErrorSurname() {
        getBinding().tilSurname.setError(getResources().getText(R.string.introduce_apellido));
    }

    @Override
    public void showErrorPhone() {
        getBinding().tilPhone.setError(getResources().getText(R.string.introduce_telefono_correct));
    }

    @Override
    public void showErrorEmail() {
        getBinding().tilEmail.setError(getResources().getText(R.string.introduce_mail_correcto));
    }

    @Override
    public void showErrorPassword() {
        getBinding().tilPassword.setError(getResources().getText(R.string.la_pass_debe_tener));
    }

    @Override
    public void showErrorRePassword() {
        getBinding().tilRePassword.setError(getResources().getText(R.string.pass_debe_ser_igual));
    }

    @Override
    public RegisterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentRegisterBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentRegisterBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        // Uses the host activity as the listener only when it implements the interface; otherwise
        // the result comes from the base class's activityInterfaceNotImplemented.
        return requireActivity() instanceof OnFragmentInteractionListener ? (OnFragmentInteractionListener) requireActivity() : activityInterfaceNotImplemented(OnFragmentInteractionListener.class.getName());
    }

    @Override
    public RegisterView getViewInterface() {
        return this;
    }

    public interface OnFragmentInteractionListener {
        void goToTyC();

        void goToColaboradores();

        void goToPoliticaPrivacidad();

        void goToValidateEmail();
    }
}
