/*
 * Forwards the driving score request from the presenter to the shared DataRepository singleton,
 * which answers through the given callback.
 */
package com.ixvoza.carconnect.component.home.fragments.home.drive_score;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;

public class DriveScoreInteractor {

    private final DataRepository mRepository = DataRepository.getInstance();

    public void doGetDrivingScore(RequestCallback<ResponseGetDrivingScore> callback) {
        mRepository.doGetDrivingScore(callback);
    }
}
