/*
 * Callbacks the presenter uses to drive the OBD screen's loading state and content.
 */
package com.ixvoza.carconnect.component.home.fragments.home.connect_obd;

import com.ixvoza.carconnect.ws.response.ResponseGetOdb;

public interface ConnectObdView {

    void showLoading(boolean show);

    void showSuccess(ResponseGetOdb data);
}
