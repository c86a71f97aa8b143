/*
 * A thin layer that forwards the coupon saving request to the DataRepository singleton, which it
 * fetches once at construction. The result comes back through the caller's callback.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.show;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;

public class CouponShowInteractor {

    private final DataRepository mRepository;

    public CouponShowInteractor(){
        mRepository = DataRepository.getInstance();
    }

    public void doSavingCoupon(String couponId, RequestCallback<ResponseGetDoSavingCoupon> callback) {
        mRepository.doGetDoSavingCoupon(couponId, callback);
    }
}
