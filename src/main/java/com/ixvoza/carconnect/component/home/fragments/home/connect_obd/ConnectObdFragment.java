/*
 * Shows the screen that asks the user to plug in the OBD dongle. When the view is created it reads
 * a model id and an IMEI from the fragment arguments, asks the presenter for the dongle image, and
 * wires the confirm button. The presenter calls back into showLoading and showSuccess. showSuccess
 * decodes a Base64 image into the dongle view and shows the response text. Pressing the button
 * stores the connected flag through the presenter, then passes the IMEI to the listener for
 * navigation.
 */
package com.ixvoza.carconnect.component.home.fragments.home.connect_obd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentConnectObdBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetOdb;

public class ConnectObdFragment extends BaseFragment<ConnectObdView, ConnectObdPresenter, FragmentConnectObdBinding>
        implements ConnectObdView {

    /**
     * newInstance writes these keys and onViewCreated reads them, so they must stay equal. If a
     * key is missing, getInt yields 0 and getString yields null.
     */
    private static final String MODEL_ID_KEY = "modelid";
    private static final String IMEI_KEY = "imei";

    /**
     * The presenter is built when the fragment is constructed, with this fragment as its view, so
     * it already exists when onViewCreated runs.
     */
    private final ConnectObdPresenter presenter = new ConnectObdPresenter(this, new ConnectObdInteractor());

    /**
     * Values go into the arguments Bundle rather than fields, so they are restored when the system
     * recreates the fragment.
     */
    public static ConnectObdFragment newInstance(int modelId, String imei) {
        Bundle args = new Bundle();
        args.putInt(MODEL_ID_KEY, modelId);
        args.putString(IMEI_KEY, imei);

        ConnectObdFragment fragment = new ConnectObdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be created through newInstance.
        int modelId = requireArguments().getInt(MODEL_ID_KEY);
        String imei = requireArguments().getString(IMEI_KEY);
        // The lambda captures imei, so the button needs no later access to the arguments.
        getBinding().btnYaHeConectadoElDispositivo.setOnClickListener(v -> goToHomeNoTravels(imei));
        // The fetch runs again each time the view is created, such as after returning from the
        // back stack.
        presenter.requestGetObdImage(modelId);
    }

    public void goToHomeNoTravels(String imei){
        // The flag is saved before navigating, so the repository already holds it when the next
        // screen loads.
        presenter.setDispositivoYaConectado(true);
        getListener().goToHomeNoTravelsFragment(imei);
    }

    @Override
    public void showLoading(boolean show) {
        // While loading, the image is half transparent under the progress overlay; false restores
        // full opacity and removes the overlay from layout.
        if (show) {
            getBinding().ivDongle.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().ivDongle.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess(ResponseGetOdb response) {
        // If the decoded bytes are not a valid image, decodeByteArray returns null and
        // setImageBitmap(null) leaves the view empty.
        byte[] decodedString = Base64.decode(response.getImage(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        getBinding().ivDongle.setImageBitmap(decodedByte);
        getBinding().infoNoVehicle.setText(response.getData());
    }

    @Override
    public FragmentConnectObdBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentConnectObdBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public ConnectObdPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getListener().getHomeTopBarTitle();
    }

    @Override
    public ConnectObdView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }
}
