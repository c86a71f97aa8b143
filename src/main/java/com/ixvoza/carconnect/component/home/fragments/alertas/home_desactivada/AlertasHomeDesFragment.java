/*
 * Shows an alerts screen with nothing fetched and no vehicle id. After the view is created it
 * wires the two info rows to `goToMisSuscripciones(false)` and `goToSoporteTecnico()` on the base
 * fragment's listener. The presenter is created as a field with no view. The rest answers the base
 * class's questions about the binding, the title and which bars to show.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.home_desactivada;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentAlertasHomeDesBinding;

public class AlertasHomeDesFragment extends BaseFragment<Void, AlertasHomeDesPresenter, FragmentAlertasHomeDesBinding> {

    /**
     * Created with the fragment and handed to the base class through `getPresenter`, which returns
     * this same instance each time.
     */
    private final AlertasHomeDesPresenter presenter = new AlertasHomeDesPresenter();

    public static AlertasHomeDesFragment newInstance() {
        return new AlertasHomeDesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both handlers call `getListener()` only when clicked, so the listener is resolved at tap
        // time, not here.
        getBinding().infoSuscripciones.setOnClickListener(view1 -> onClickMisSuscripciones());
        getBinding().infoSoporteTecnico.setOnClickListener(view12 -> onClickSoportetecnico());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void onClickMisSuscripciones() {
        getListener().goToMisSuscripciones(false);
    }

    private void onClickSoportetecnico() {
        getListener().goToSoporteTecnico();
    }

    // ----------------------------------
    // BASE
    // ----------------------------------

    @Override
    public FragmentAlertasHomeDesBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentAlertasHomeDesBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public AlertasHomeDesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Void getViewInterface() {
        // The view type is `Void`, so there is no view interface to expose and the presenter's
        // view stays null.
        return null;
    }

    // ----------------------------------
    // UI
    // ----------------------------------

    @Override
    public String getTopBarTitle() {
        return getString(R.string.alertas);
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        // No back button, yet both the top bar and the bottom bar are shown.
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }


}
