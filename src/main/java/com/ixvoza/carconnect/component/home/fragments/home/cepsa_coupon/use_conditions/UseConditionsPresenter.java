/*
 * Runs the two conditions requests for the view. Each one shows progress and calls the interactor.
 * On reply it hides progress, then passes on the conditions text, the acceptance signal or the
 * error message.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.use_conditions;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetConditions;

public class UseConditionsPresenter extends BasePresenter<UseConditionsView> {

    private final UseConditionsInteractor interactor;

    public UseConditionsPresenter(UseConditionsView mView, UseConditionsInteractor interactor) {
        super(mView);
        this.interactor = interactor;
    }

    /**
     * Called from the fragment once its enter animation ends; a success hands the whole response
     * to showConditions.
     */
    public void requestGetConditions(String campaignCode) {
        if (getView() != null)
            getView().showLoading(true);
        interactor.doGetConditions(campaignCode, new RequestCallback<ResponseGetConditions>() {
            @Override
            public void onSuccess(ResponseGetConditions response) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().showConditions(response);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Progress is hidden before the error is reported, so the overlay does not stay up
                // behind the toast.
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().error(errorMsg);
                }
            }
        });
    }

    /**
     * Called when the user accepts a campaign that isn't yet accepted; success only signals
     * conditionsAccepted, since the response has no content.
     */
    public void requestAcceptConditions(String campaignCode) {
        if (getView() != null)
            getView().showLoading(true);
        interactor.doAcceptConditions(campaignCode, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().conditionsAccepted();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().error(errorMsg);
                }
            }
        });
    }
}
