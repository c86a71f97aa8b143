/*
 * Runs the saving request for a coupon and keeps the view's loading indicator in step with it. It
 * shows the spinner before the call and hides it on success or error; only success notifies the
 * view further.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.show;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;

public class CouponShowPresenter extends BasePresenter<CouponShowView> {
    private final CouponShowInteractor interactor;

    public CouponShowPresenter(CouponShowView view, CouponShowInteractor interactor) {
        super(view);

        this.interactor = interactor;
    }

    public void requestCouponDoSaving(String couponId) {
        // Every view call is guarded by a null check on getView(). If no view is present, the
        // request still runs but its outcome is dropped without any effect.
        if (getView() != null)
            getView().showLoading(true);

        interactor.doSavingCoupon(couponId, new RequestCallback<ResponseGetDoSavingCoupon>() {
            @Override
            public void onSuccess(ResponseGetDoSavingCoupon response) {
                if (getView() != null){
                    getView().showLoading(false);
                    getView().doSavingCouponSuccess();
                }
            }

            @Override
            public void onError(String error) {
                // On failure only the spinner is hidden; the error text is not passed to the
                // view's error method.
                if (getView() != null)
                    getView().showLoading(false);
            }
        });
    }


}
