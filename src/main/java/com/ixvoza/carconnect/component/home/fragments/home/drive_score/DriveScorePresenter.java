/*
 * Requests the driving score through the interactor and hands a successful response to the view.
 * It shows no loading state, and errors produce no view call, so the screen keeps its layout
 * defaults on failure.
 */
package com.ixvoza.carconnect.component.home.fragments.home.drive_score;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;

public class DriveScorePresenter extends BasePresenter<DriveScoreView> {

    private final DriveScoreInteractor interactor;

    public DriveScorePresenter(DriveScoreView view, DriveScoreInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetDrivingScore() {
        interactor.doGetDrivingScore(new RequestCallback<ResponseGetDrivingScore>() {
            @Override
            public void onSuccess(ResponseGetDrivingScore response) {
                // The response can arrive after the view is detached, so the null check skips the
                // update then.
                if (getView() != null) {
                    getView().showDriveScoreInfo(response);
                }
            }

            @Override
            public void onError(String title) {
                // errors are ignored
            }
        });
    }
}
