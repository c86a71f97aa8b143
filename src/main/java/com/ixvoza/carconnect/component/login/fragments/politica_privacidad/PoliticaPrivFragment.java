/*
 * Shows the privacy policy, fetched as an HTML string, inside a WebView. When the view is created
 * it wires the back button and asks its presenter to load. The presenter calls showProgress and
 * later hideProgress, followed by either loadPoliticaPrivacidad or showMessage on this fragment
 * through the PoliticaPrivView interface. The load starts inside onViewCreated, so it runs again
 * each time the view is rebuilt.
 */
package com.ixvoza.carconnect.component.login.fragments.politica_privacidad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentPoliticaPrivacidadRegisterBinding;

public class PoliticaPrivFragment extends BaseMainFragment<PoliticaPrivView, PoliticaPrivPresenter, FragmentPoliticaPrivacidadRegisterBinding, PoliticaPrivFragment.OnFragmentInteractionListener> implements PoliticaPrivView {

    private static final String ARGUMENT_KEY = "email";

    /**
     * Built once per fragment instance with this fragment as its view, and getPresenter hands this
     * same object to the base class.
     */
    private final PoliticaPrivPresenter presenter = new PoliticaPrivPresenter(this, new PoliticaPrivInteractor());

    public static PoliticaPrivFragment newInstance() {
        return new PoliticaPrivFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        getBinding().btnVolver.setOnClickListener(p -> {
            requireActivity().onBackPressed();
        });
        presenter.getPoliticaPriv();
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
        // Forwards to the inherited two-argument showMessage, so presenter errors use the base
        // fragment's message display.
        showMessage("", msg);
    }

    @Override
    public void loadPoliticaPrivacidad(String poliPriv) {
        // Renders the received string as HTML decoded as UTF-8, instead of navigating to a URL.
        getBinding().webview.loadDataWithBaseURL("", poliPriv, "text/html", "UTF-8", "");
    }

    @Override
    public PoliticaPrivPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentPoliticaPrivacidadRegisterBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentPoliticaPrivacidadRegisterBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        // Uses the host activity as the listener only when it implements
        // OnFragmentInteractionListener; otherwise the result comes from the base class's
        // activityInterfaceNotImplemented.
        return requireActivity() instanceof OnFragmentInteractionListener ? (OnFragmentInteractionListener) requireActivity() : activityInterfaceNotImplemented(OnFragmentInteractionListener.class.getName());
    }

    @Override
    public PoliticaPrivView getViewInterface() {
        return this;
    }

    public interface OnFragmentInteractionListener {
        void goBackHome();
    }
}
