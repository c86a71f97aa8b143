/*
 * Passes calls from the home presenter straight to the shared data repository. Each method
 * forwards its arguments and callback unchanged, so results arrive later through the callback
 * rather than as return values. The user name is the exception: it is read and returned at once.
 * The class keeps no state of its own apart from the repository reference.
 */
package com.ixvoza.carconnect.component.home.fragments.home.home;

import com.ixvoza.carconnect.data.model.TipoCliente;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

public class HomeInteractor {
    private final DataRepository mRepository;

    public HomeInteractor() {
        // Takes the singleton once at construction, so every interactor instance works against the
        // same repository.
        mRepository = DataRepository.getInstance();
    }

    public void doGetWeather(double latitude, double longitude, RequestCallback<ResponseGetCurrentWeather> requestCallback) {
        mRepository.getWeather(latitude, longitude, requestCallback);
    }

    public void doGetInboxMessages(RequestCallback<ResponseGetInboxMessage> requestCallback) {
        mRepository.doGetInboxMessages(requestCallback);
    }

    public void doGetCepsaCoupon(RequestCallback<ResponseGetCepsaCoupon> requestCallback) {
        mRepository.doGetCepsaCoupon(requestCallback);
    }

    /**
     * Forwards the arguments unchanged and in the same order (category, action, title, value) to
     * the repository.
     */
    public void doLogEvent(String evetnCat, String eventAct, String eventTit, int eventVal) {
        mRepository.logEvent(evetnCat,eventAct,eventTit,eventVal);
    }

    /**
     * Synchronous read; the presenter calls it inside the inbox success callback so the name is
     * paired with the messages shown.
     */
    public String getUserName() {
        return mRepository.getUserName();
    }

    public void doDiscardAlarm(String hardwareID, String alarmType, RequestCallback<Void> requestCallback) {
        mRepository.doDiscardAlarm(hardwareID,alarmType,requestCallback);
    }

    public void doGetTipoCliente(RequestCallback<TipoCliente> requestCallback) {
        mRepository.getTipoCliente(requestCallback);
    }
}
