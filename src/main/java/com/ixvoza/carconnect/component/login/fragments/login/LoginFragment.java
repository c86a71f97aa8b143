/*
 * Runs the login screen: it reads the email, password and remember-me switch and hands them to
 * LoginPresenter. The presenter answers through the LoginView methods to show or hide loading,
 * show errors or move on to home. All navigation, to forgot-password, register or home, goes
 * through the host activity's listener. Text watchers clear each field's error as soon as the user
 * edits it.
 */
package com.ixvoza.carconnect.component.login.fragments.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentLoginBinding;

public class LoginFragment extends BaseMainFragment<LoginView, LoginPresenter, FragmentLoginBinding, LoginFragment.OnFragmentInteractionListener> implements LoginView {
    /**
     * Must be implemented by the host activity, since the fragment does no navigation itself.
     */
    public interface OnFragmentInteractionListener {
        void goToForgotPasswordFragment(String email);
        void goToRegisterFragment();
        void goToHomeFragment();
    }

    private final LoginPresenter presenter = new LoginPresenter(this, new LoginInteractor());

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().btnEnter.setOnClickListener(v -> onLoginClicked());
        getBinding().tvForgotPassword.setOnClickListener(v -> onForgotPassowrdClicked());
        getBinding().tvNoTienesCuenta.setOnClickListener(v -> onRegisterClicked());

        // Any keystroke clears the email error, so an old error does not stay after the user
        // corrects the input.
        getBinding().tieEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tilEmail.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        getBinding().tiePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tilPassword.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void onLoginClicked() {
        Editable email = getBinding().tieEmail.getText();

        String emailTrimmed = email == null ? "" : email.toString().trim();

        String password = getBinding().tiePassword.getText().toString();

        boolean rememberMe = getBinding().swRememberme.isChecked();
        getPresenter().onLoginClicked(emailTrimmed, password, rememberMe);
    }

    private void onForgotPassowrdClicked() {
        // Passes the raw, untrimmed text, which the forgot-password screen puts straight into its
        // own email field.
        final String email = getBinding().tieEmail.getText().toString();
        getListener().goToForgotPasswordFragment(email);
    }

    private void onRegisterClicked() {
        getListener().goToRegisterFragment();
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
    public void showMessage(String message) {
        // Shown with an empty title.
        showMessage("", message);
    }

    @Override
    public void goToHomeFragment() {
        getListener().goToHomeFragment();
    }

    /**
     * The presenter also calls this for an email with a bad format, so users get the same message
     * for bad format and rejected credentials.
     */
    @Override
    public void showErrorUsuarioOContrasenaIncorrectos() {
        showMessage(getString(R.string.usuario_o_contrasena_incorrectos));
    }

    @Override
    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentLoginBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentLoginBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        // The listener is taken from the activity on each call rather than cached.
        if (requireActivity() instanceof OnFragmentInteractionListener)
            return (OnFragmentInteractionListener) requireActivity();

        return activityInterfaceNotImplemented(OnFragmentInteractionListener.class.getName());
    }

    @Override
    public LoginView getViewInterface() {
        return this;
    }
}
