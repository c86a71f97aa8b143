/*
 * Saves a zone either as a new sector or as an edit of an existing one, depending on whether a
 * Sector is passed in. requestAddNewZone first fills the caller's request with the stored user
 * token and dongle, then either copies it into an edit request carrying the existing sector code
 * or sends it unchanged as a new-zone request. Both paths return to the previous screen on success
 * and report failures through the fragment's error method.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.add;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.data.model.Sector;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.request.RequestEditZone;
import com.ixvoza.carconnect.ws.request.RequestNewZone;
import com.ixvoza.carconnect.ws.response.ResponseAddNewZone;
import com.ixvoza.carconnect.ws.response.ResponseEditZone;

public class AddZonePresenter extends BasePresenter<AddZoneView> {

    private AddZoneInteractor mInteractor;
    /**
     * Concrete fragment reference used only by the error callbacks; the success callbacks go
     * through getView() instead.
     */
    private AddZoneFragment mView;

    public AddZonePresenter(AddZoneFragment activityFragment) {
        super(activityFragment);
        mInteractor = new AddZoneInteractor();
        this.mView = activityFragment;
    }

    public void onCreate() {
    }

    public void requestAddNewZone(RequestNewZone request, Sector zone) {
        // Token and dongle are written into the caller's own request object, so the edit branch
        // reads them back through its getters and the add branch sends them along.
        request.setUsertoken(mInteractor.getUserToken());
        request.setDongle(mInteractor.getUserDongle());

        // A non-null zone means an existing sector is being edited; only its sector code is taken
        // from it, and every other value comes from the request.
        if (zone != null) {
            RequestEditZone addZoneRequest = new RequestEditZone(
                    request.getUsertoken(),
                    request.getDongle(),
                    zone.getSectorCode(),
                    request.getSectorname(),
                    request.getSectoraddress(),
                    request.getLatitude(),
                    request.getLongitude(),
                    request.getRadius());


            mInteractor.doEditNewZone(addZoneRequest, new RequestCallback<ResponseEditZone>() {
                @Override
                public void onSuccess(ResponseEditZone response) {
                    // getView() can be null once the view has detached, and then the success
                    // result is dropped without navigating.
                    if (getView() != null) {
                        getView().goBack();
                    }
                }

                @Override
                public void onError(String error) {
                    mView.error(error);
                }
            });

        } else {
            mInteractor.doAddNewZone(request, new RequestCallback<ResponseAddNewZone>() {
                @Override
                public void onSuccess(ResponseAddNewZone response) {
                    if (getView() != null) {
                        getView().goBack();
                    }
                }

                @Override
                public void onError(String error) {
                    mView.error(error);
                }
            });
        }
    }
}
