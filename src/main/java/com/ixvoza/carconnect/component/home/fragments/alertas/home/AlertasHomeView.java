/*
 * Callbacks the presenter uses to update the alerts screen; errors come either as text or as a
 * string resource id.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.home;

import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;

public interface AlertasHomeView {

    void goToManageAlerts(int vehicleId);
    void loadAlerts(ResponseGetMyAlerts responseGetAlerts);
    void showLoading(boolean show);
    void showErrorMessage(String errorMessage);
    void showErrorMessage(int errorResourceMessage);

}
