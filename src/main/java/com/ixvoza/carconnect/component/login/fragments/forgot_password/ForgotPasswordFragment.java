/*
 * Runs the password-reset screen, whose email field can be prefilled from an address passed in
 * when the fragment is created. newInstance stores that address in the arguments, onCreate reads
 * it into mEmail, and onViewCreated puts it in the field and wires both buttons. A tap on recover
 * hands the field text to the presenter, which calls back through the ForgotPasswordView methods
 * to show or hide loading, flag a bad email or show a message. The back button defers to the
 * activity's own back handling.
 */
package com.ixvoza.carconnect.component.login.fragments.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentForgotPasswordBinding;

import java.util.Objects;

public class ForgotPasswordFragment extends BaseMainFragment<ForgotPasswordView, ForgotPasswordPresenter, FragmentForgotPasswordBinding, ForgotPasswordFragment.OnFragmentInteractionListener> implements ForgotPasswordView {
    /**
     * Bundle key written by newInstance and read by onCreate; both must use it or the prefilled
     * email is lost.
     */
    private static final String ARGUMENT_KEY = "email";

    public interface OnFragmentInteractionListener {
    }

    /**
     * Built at field initialisation with this fragment as its view, so the presenter exists before
     * any lifecycle callback; the interactor uses the shared repository instance.
     */
    private final ForgotPasswordPresenter presenter = new ForgotPasswordPresenter(this, new ForgotPasswordInteractor());

    private String mEmail;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * The email travels in the arguments Bundle instead of a constructor parameter, because
     * Android recreates fragments through the empty constructor.
     */
    public static ForgotPasswordFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_KEY, email);

        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made without newInstance has no arguments, so mEmail stays null.
        if (getArguments() != null) {
            mEmail = getArguments().getString(ARGUMENT_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().tieEmail.setText(mEmail);
        getBinding().btnRecuperarContrasena.setOnClickListener(v -> onRecoverPasswordClicked());
        getBinding().btnVolver.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    private void onRecoverPasswordClicked() {
        // Throws if the field has no Editable instead of passing null on; checking the email
        // format is left to the presenter.
        String email = Objects.requireNonNull(getBinding().tieEmail.getText()).toString();

        presenter.onRecoverPasswordClicked(email);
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
    public void showErrorEmail() {
        // The error is set on the text input layout wrapping the field, not on the field itself.
        getBinding().tilEmail.setError(getResources().getText(R.string.introduce_mail_correcto));
    }

    @Override
    public void showMessage(String message) {
        // Shown with an empty title.
        showMessage("", message);
    }

    @Override
    public void showSuccessMessage() {
        showMessage(getResources().getString(R.string.email_enviado), getResources().getString(R.string.hemos_enviado_un_email));
    }

    @Override
    public ForgotPasswordPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentForgotPasswordBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentForgotPasswordBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        // The host activity must implement the listener; otherwise activityInterfaceNotImplemented
        // is returned instead.
        if (requireActivity() instanceof OnFragmentInteractionListener)
            return (OnFragmentInteractionListener) requireActivity();

        return activityInterfaceNotImplemented(OnFragmentInteractionListener.class.getName());
    }

    @Override
    public ForgotPasswordView getViewInterface() {
        return this;
    }
}
