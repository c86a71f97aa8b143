/*
 * Thin pass-through from the presenter to the shared repository singleton for the coupon saving
 * request; the result or error comes back only through the given callback.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.success;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;

public class CouponSuccessInteractor {

    private final DataRepository mRepository;

    public CouponSuccessInteractor(){
        this.mRepository = DataRepository.getInstance();
    }

    public void doSavingCoupon(String qrString, RequestCallback<ResponseGetDoSavingCoupon> callback){
        mRepository.doGetDoSavingCoupon(qrString, callback);
    }

}
