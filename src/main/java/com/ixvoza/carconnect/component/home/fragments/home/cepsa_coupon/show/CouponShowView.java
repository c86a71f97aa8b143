/*
 * Callbacks the coupon presenter uses to toggle loading, report a successful saving and pass an
 * error message.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.show;

public interface CouponShowView {

    void showLoading(boolean value);

    void doSavingCouponSuccess();

    void error(String errorMsg);
}
