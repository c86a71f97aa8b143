/*
 * Drives the saving request for a QR string: it shows the progress overlay, asks the interactor,
 * and hides the overlay again when either callback fires, ignoring the response body.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.success;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;

public class CouponSuccessPresenter extends BasePresenter<CouponSuccessView> {

    private final CouponSuccessInteractor interactor;

    public CouponSuccessPresenter(CouponSuccessView mView, CouponSuccessInteractor interactor) {
        super(mView);
        this.interactor = interactor;
    }
    public void requestCouponDoSaving(String code) {
        // The view is checked before each use, here and again inside the callbacks, because those
        // run later and getView() is read afresh each time.
        if (getView() != null)
            getView().showLoading(true);
        interactor.doSavingCoupon(code, new RequestCallback<ResponseGetDoSavingCoupon>() {
            @Override
            public void onSuccess(ResponseGetDoSavingCoupon response) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

}
