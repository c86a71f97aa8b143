/*
 * Screen that shows an HTML page, fetched through its presenter, inside a WebView, with a back
 * button. onViewCreated wires the button to the activity's back handling and starts the fetch; the
 * presenter then calls back through the ColaboradoresView methods to toggle the loading indicator,
 * show an error message or load the HTML.
 */
package com.ixvoza.carconnect.component.login.fragments.colaboradores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoza.carconnect.component.base.BaseMainFragment;
import com.ixvoza.carconnect.databinding.FragmentColaboradoresBinding;

public class ColaboradoresFragment
        extends
        BaseMainFragment<
                ColaboradoresView,
                ColaboradoresPresenter,
                FragmentColaboradoresBinding,
                ColaboradoresFragment.OnFragmentInteractionListener
                >
        implements ColaboradoresView {

    /**
     * Built during field initialisation with this fragment as its view and a fresh interactor;
     * getPresenter returns this same instance to the base class.
     */
    private final ColaboradoresPresenter presenter = new ColaboradoresPresenter(this, new ColaboradoresInteractor());

    public static ColaboradoresFragment newInstance() {
        return new ColaboradoresFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Going through the activity's onBackPressed applies its back handling instead of popping
        // the fragment directly.
        getBinding().btnVolver.setOnClickListener(v -> requireActivity().onBackPressed());
        presenter.getColaboradoresHtml();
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
        // Delegates to the base fragment's two-argument showMessage with an empty first argument.
        showMessage("", message);
    }

    @Override
    public void loadColaboradoresText(String html) {

        // The HTML string itself is rendered as UTF-8 text/html content, so the WebView fetches no
        // page URL for it.
        getBinding().webview.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    public ColaboradoresPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentColaboradoresBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentColaboradoresBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public OnFragmentInteractionListener getActivityListener() {
        return null;
    }

    @Override
    public ColaboradoresView getViewInterface() {
        return this;
    }

    public class OnFragmentInteractionListener {
    }
}
