/*
 * Pass-through from the alarm configuration presenter to the shared DataRepository, which is
 * fetched once at construction. Each method forwards its arguments and callback unchanged, so the
 * repository alone decides how and when the callbacks run.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.configuracion;

import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;

import java.util.ArrayList;

public class AlarmasConfigInteractor {

    private final DataRepository mRepository;

    public AlarmasConfigInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetAlarms(RequestCallback<ArrayList<AlarmStatus>> callback) {
        mRepository.doGetAlarms(callback);
    }

    /**
     * The alarm argument carries the keys produced by the row adapter, such as "moved" or
     * "odb_off".
     */
    public void doSetAlarm(String imei, String alarm, boolean newStatus, RequestCallback<Void> callback) {
        mRepository.doSetAlarm(imei, alarm, newStatus, callback);
    }

    public void doArmAllAlarms(RequestCallback<Void> callback) {
        mRepository.doArmAllAlarms(callback);
    }

    public void doDisarmAllAlarms(RequestCallback<Void> callback) {
        mRepository.doDisarmAllAlarms(callback);
    }

    public void logScreen(String screen) {
        mRepository.logScreen(screen);
    }
}
