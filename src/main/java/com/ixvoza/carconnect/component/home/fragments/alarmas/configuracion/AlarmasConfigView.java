/*
 * Contract through which the alarm configuration presenter drives its screen: toggle loading, show
 * the status list, then set the arm-all state from that list.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.configuracion;

import com.ixvoza.carconnect.data.model.AlarmStatus;

import java.util.ArrayList;

public interface AlarmasConfigView {

    /**
     * Muestra loading
     *
     * @param flag true para activar loading
     */
    void showLoading(boolean flag);

    void showAlarmsStatus(ArrayList<AlarmStatus> clAlarmsStatuses);

    void checkAllAlarmsArmed(ArrayList<AlarmStatus> clAlarmsStatuses);
}
