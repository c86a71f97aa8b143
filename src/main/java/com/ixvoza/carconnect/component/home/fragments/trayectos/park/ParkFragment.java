/*
 * Shows a parking web page inside a WebView, passing an access token and, optionally, the
 * vehicle's stored position. newInstance puts the token and a location flag into the arguments,
 * and onViewCreated reads them back and loads the page. When the flag is set, the URL is built
 * from the refresh data observed in the local database and loaded once. Otherwise it loads
 * straight away with only the token.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.park;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.databinding.FragmentTrayectosParkBinding;

import org.jetbrains.annotations.NotNull;

public class ParkFragment extends BaseFragment<ParkView, ParkPresenter, FragmentTrayectosParkBinding> implements ParkView {

  private final ParkPresenter presenter = new ParkPresenter(this, new ParkInteractor());
  private String mParkToken;
  private boolean mActiveLocation;
  private boolean mWebviewLaunched = false;

  public ParkFragment() {

  }

  /**
   * Both values are stored with putSerializable, so onViewCreated reads them with getSerializable
   * and casts them; the boolean is boxed here and unboxed there.
   */
  public static ParkFragment newInstance(String parkToken, boolean activeLocation) {
    ParkFragment parkFragment = new ParkFragment();
    Bundle args = new Bundle();
    args.putSerializable("park_token", parkToken);
    args.putSerializable("active_location", activeLocation);
    parkFragment.setArguments(args);
    return parkFragment;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    if (getArguments() != null) {
      mParkToken = (String) getArguments().getSerializable("park_token");
      // newInstance always sets both keys; arguments created some other way without
      // "active_location" would make this unboxing throw.
      mActiveLocation = (Boolean) getArguments().getSerializable("active_location");
    }

    launchLetMeParkWebView();
  }

  private void launchLetMeParkWebView() {
    // JavaScript and DOM storage are enabled before any load, and setting a plain WebViewClient
    // keeps link navigation inside this WebView instead of handing it to a browser.
    getBinding().webview.getSettings().setJavaScriptEnabled(true);
    getBinding().webview.getSettings().setDomStorageEnabled(true);
    getBinding().webview.setWebViewClient(new WebViewClient());

    if (mActiveLocation) {
      getVehicleLocation();
    } else {
      getBinding().webview.loadUrl("https://nextsmartcar.letmepark.app/?access-token=" + mParkToken);
    }
  }

  private void getVehicleLocation() {
    // The flag is cleared before observing so the first non-null emission loads the page; later
    // database updates are ignored, so the page is not reloaded every time the stored position
    // changes.
    mWebviewLaunched = false;

    // Observing with the view's lifecycle owner ties the observer to the view, so it stops when
    // the view is destroyed.
    AppDatabase.getInstance(getLifecycleActivity()).refreshMainDao().loadRefreshMain().observe(getViewLifecycleOwner(), responseRefreshMain -> {
      if (responseRefreshMain != null && !mWebviewLaunched) {
        mWebviewLaunched = true;
        getBinding().webview.loadUrl("https://nextsmartcar.letmepark.app/?lat=" + responseRefreshMain.getActual_position_lat()
                + "&long=" + responseRefreshMain.getActual_position_lon() + "&access-token=" + mParkToken);
      }
    });
  }

  @NotNull
  @Override
  public FragmentTrayectosParkBinding getViewBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return FragmentTrayectosParkBinding.inflate(inflater, container, attachToParent);
  }

  @Override
  public ParkPresenter getPresenter() {
    return presenter;
  }

  @NotNull
  @Override
  public String getTopBarTitle() {
    return getString(R.string.aparcar);
  }

  @Override
  public ParkView getViewInterface() {
    return this;
  }

  @Override
  public boolean shouldShowBackButton() {
    return true;
  }

  @Override
  public boolean shouldShowBottomBar() {
    return true;
  }

  @Override
  public boolean shouldShowTopBar() {
    return true;
  }
}
