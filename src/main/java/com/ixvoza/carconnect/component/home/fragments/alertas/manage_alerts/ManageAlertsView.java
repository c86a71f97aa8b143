/*
 * The contract the presenter drives: `showLoading` toggles the busy state, and `loadAlerts`
 * redraws the switches from a fetched `ResponseGetAlerts`.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.manage_alerts;

import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;

public interface ManageAlertsView {

    // --------------------------------------------
    // INTERFACE METHODS
    // --------------------------------------------

    void showLoading(boolean isLoading);
    void loadAlerts(ResponseGetAlerts alerts);

}
