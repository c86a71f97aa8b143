package com.ixvoza.carconnect.component.login.fragments.validate_email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentValidateEmailBinding;

/**
 * Shown after a registration: tells the user to validate the account from the e-mail just sent,
 * and goes back to the start, which signs in with the stored credentials.
 */
public class ValidateEmailFragment extends BaseMainFragment<ValidateEmailView, ValidateEmailPresenter, FragmentValidateEmailBinding, ValidateEmailFragment.OnFragmentInteractionListener> implements ValidateEmailView {

    private final ValidateEmailPresenter presenter = new ValidateEmailPresenter(this);

    public static ValidateEmailFragment newInstance() {
        return new ValidateEmailFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().btnVolver.setOnClickListener(v -> getListener().goBackHome());
    }

    @Override
    public ValidateEmailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentValidateEmailBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentValidateEmailBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        return requireActivity() instanceof OnFragmentInteractionListener ? (OnFragmentInteractionListener) requireActivity() : activityInterfaceNotImplemented(OnFragmentInteractionListener.class.getName());
    }

    @Override
    public ValidateEmailView getViewInterface() {
        return this;
    }

    public interface OnFragmentInteractionListener {
        void goBackHome();
    }
}
