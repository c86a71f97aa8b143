/*
 * Defines the callbacks the home presenter uses to drive the screen: inbox messages with the user
 * name, weather, coupon, the loading state, a forced main refresh, and the user type as a boolean.
 */
package com.ixvoza.carconnect.component.home.fragments.home.home;

import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

import kotlin.Unit;

public interface HomeFView {
    void showMensajes(ResponseGetInboxMessage mock, String userName);
    void showCurrentWeather(ResponseGetCurrentWeather response);
    void showLoading(boolean b);
    void showCepsaCoupon(ResponseGetCepsaCoupon mock);
    /**
     * The presenter passes a callback here and hides its loading indicator only in that callback's
     * completion lambda.
     */
    void forceRefreshMain(RequestCallback<Unit> requestCallback);
    void updateUserType(boolean isCartera);
}
