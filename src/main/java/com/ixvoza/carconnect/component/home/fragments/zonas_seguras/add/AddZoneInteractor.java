/*
 * Thin wrapper over the DataRepository singleton for the safe-zone screen. It reads the user token
 * and dongle from the repository and forwards add-zone and edit-zone requests with their callbacks
 * unchanged, so results arrive through the RequestCallback supplied by the caller.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.add;

import androidx.annotation.NonNull;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.request.RequestEditZone;
import com.ixvoza.carconnect.ws.request.RequestNewZone;
import com.ixvoza.carconnect.ws.response.ResponseAddNewZone;
import com.ixvoza.carconnect.ws.response.ResponseEditZone;

public class AddZoneInteractor {

  private DataRepository mRepository;

  public AddZoneInteractor() {
    mRepository = DataRepository.getInstance();
  }

  public String getUserToken() {
    return mRepository.getUserToken();
  }

  public String getUserDongle() {
    return mRepository.getUserDongle();
  }

  /**
   * Adding takes a RequestNewZone, while editing uses the separate RequestEditZone type below.
   */
  public void doAddNewZone(RequestNewZone mRequestNewZone, @NonNull RequestCallback<ResponseAddNewZone> addNewZoneRequestCallback) {
    mRepository.addZonaSegura(mRequestNewZone, addNewZoneRequestCallback);
  }

  public void doEditNewZone(RequestEditZone requestEditZone, @NonNull RequestCallback<ResponseEditZone> editNewZoneRequestCallback) {
    mRepository.editZonaSegura(requestEditZone, editNewZoneRequestCallback);
  }
}
