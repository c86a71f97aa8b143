package com.ixvoza.carconnect.component.login.fragments.terminos_y_condiciones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentTerminosYCondicionesRegisterBinding;

/**
 * Shows the terms and conditions HTML fetched through the presenter, with a back button and a
 * loading indicator.
 */
public class TyCFragment extends BaseMainFragment<TyCView, TyCPresenter, FragmentTerminosYCondicionesRegisterBinding, TyCFragment.OnFragmentInteractionListener> implements TyCView {

    private final TyCPresenter presenter = new TyCPresenter(this, new TyCInteractor());

    public static TyCFragment newInstance() {
        return new TyCFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().btnVolver.setOnClickListener(p -> requireActivity().onBackPressed());
        presenter.getTyC();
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
    public void showMessage(String msg) {
        showMessage("", msg);
    }

    @Override
    public void loadTyC(String tyc) {
        getBinding().webview.loadDataWithBaseURL("", tyc, "text/html", "UTF-8", "");
    }

    @Override
    public TyCPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentTerminosYCondicionesRegisterBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentTerminosYCondicionesRegisterBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        return requireActivity() instanceof OnFragmentInteractionListener ? (OnFragmentInteractionListener) requireActivity() : activityInterfaceNotImplemented(OnFragmentInteractionListener.class.getName());
    }

    @Override
    public TyCView getViewInterface() {
        return this;
    }

    public interface OnFragmentInteractionListener {
        void goBackHome();
    }
}
