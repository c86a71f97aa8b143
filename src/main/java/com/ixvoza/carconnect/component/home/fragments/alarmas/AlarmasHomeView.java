/*
 * Contract the alarms home presenter uses to reach its fragment.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas;

public interface AlarmasHomeView {
    void showLoading(boolean flag);
}
