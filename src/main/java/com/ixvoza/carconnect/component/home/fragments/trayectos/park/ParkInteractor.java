/*
 * Gives the parking screen access to the DataRepository singleton by forwarding requests for the
 * profile, the vehicle list and a parking-service token. Each method hands its callback straight
 * to one repository call, so results come back through RequestCallback rather than as return
 * values.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.park;

import androidx.annotation.NonNull;

import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.request.RequestGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;

import java.util.List;

public class ParkInteractor {
  private final DataRepository mRepository;

  public ParkInteractor() {
    // The repository is fetched once here and reused for every call.
    mRepository = DataRepository.getInstance();
  }

  public void doGetProfile(@NonNull RequestCallback<ResponseGetProfile> onResponseGetProfileRequestCallback) {
    mRepository.getProfile(onResponseGetProfileRequestCallback);
  }

  public void doGetVehicleList(@NonNull RequestCallback<List<Vehicle>> onResponseGetVehicleListRequestCallback) {
    mRepository.getVehicleList(onResponseGetVehicleListRequestCallback);
  }

  public void doGetLetmeparkToken(@NonNull RequestGetLetMeParkToken requestGetLetMeParkToken, @NonNull RequestCallback<ResponseGetLetMeParkToken> onGetLetMeParkTokenRequestCallback) {
    mRepository.doGetLetMeParkToken(requestGetLetMeParkToken, onGetLetMeParkTokenRequestCallback);
  }
}
