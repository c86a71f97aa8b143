/*
 * Callbacks the conditions presenter uses: toggling progress, showing fetched text, signalling
 * acceptance and reporting an error message.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.use_conditions;

import com.ixvoza.carconnect.ws.response.ResponseGetConditions;

public interface UseConditionsView {
    void showLoading(boolean show);
    void showConditions(ResponseGetConditions responseGetConditions);
    void conditionsAccepted();
    void error(String errorMsg);
}
