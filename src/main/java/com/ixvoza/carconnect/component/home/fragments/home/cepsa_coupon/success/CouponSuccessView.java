/*
 * Sole callback the success presenter uses to show or hide progress.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.success;

public interface CouponSuccessView {
    void showLoading(boolean show);
}
