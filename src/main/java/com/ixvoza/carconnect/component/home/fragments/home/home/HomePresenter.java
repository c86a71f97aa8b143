/*
 * Coordinates the home screen. Resuming fires three independent requests through the interactor
 * (coupon, inbox, client type), and each location update triggers a weather request. Every
 * callback checks getView() for null before touching the view, so a result that arrives while no
 * view is attached is dropped. Discarding an alarm chains two asynchronous steps: the discard
 * request, then a forced refresh of the main screen.
 */
package com.ixvoza.carconnect.component.home.fragments.home.home;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.data.model.TipoCliente;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

import kotlin.Unit;

public class HomePresenter extends BasePresenter<HomeFView> {
    private final HomeInteractor interactor;
    public HomePresenter(HomeFView view, HomeInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    /**
     * The three requests start without waiting on each other and may complete in any order; only
     * the inbox request shows and hides the loading indicator.
     */
    public void onResume() {
        requestGetCepsaCoupon();
        requestGetInboxMensajes();
        requestGetTipoCliente();
    }

    public void onNewLocationReceived(double latitude, double longitude) {
        interactor.doGetWeather(latitude, longitude, new RequestCallbackImpl<>(responseGetCurrentWeather -> {
            if (getView() != null) getView().showCurrentWeather(responseGetCurrentWeather);
            return Unit.INSTANCE;
        }));
    }

    public void onMessageClicked(int messageId) {
        interactor.doLogEvent("CLICK", "outstanding_click", "Click Mensaje destacado",messageId);
    }

    public void onDiscardAlarmClicked(String deviceID, String alarmId) {
        // Loading stays visible across both steps. On success it is hidden in the completion
        // lambda of the forced refresh; on a discard error it is hidden straight away.
        if (getView() != null) getView().showLoading(true);
        interactor.doDiscardAlarm(deviceID, alarmId, new RequestCallbackImpl<>(aVoid -> {
            // The refresh's success and error lambdas do nothing. Only its third lambda clears the
            // loading indicator.
            if (getView() != null) getView().forceRefreshMain(new RequestCallbackImpl<>(aVoid1 -> {
                return Unit.INSTANCE;
            }, errorMessage -> {
                return Unit.INSTANCE;
            }, () -> {
                if (getView() != null) getView().showLoading(false);
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }, errorMessage -> {
            if (getView() != null) getView().showLoading(false);
            return Unit.INSTANCE;
        }));
    }

    private void requestGetCepsaCoupon() {
        interactor.doGetCepsaCoupon(new RequestCallbackImpl<>(mock -> {
            if (getView() != null) getView().showCepsaCoupon(mock);
            return Unit.INSTANCE;
        }, errorMessage -> {
            // On failure the view still gets a call, with null, so it can handle the missing
            // coupon.
            if (getView() != null) getView().showCepsaCoupon(null);
            return Unit.INSTANCE;
        }));
    }

    private void requestGetInboxMensajes() {
        // The indicator is shown before the request and cleared in the third lambda. Errors are
        // otherwise ignored.
        if (getView() != null) getView().showLoading(true);
        interactor.doGetInboxMessages(new RequestCallbackImpl<>(mensajes -> {
            if (getView() != null) getView().showMensajes(mensajes,interactor.getUserName());
            return Unit.INSTANCE;
        }, errorMessage -> {
            return Unit.INSTANCE;
        }, () -> {
            if (getView() != null) getView().showLoading(false);
            return Unit.INSTANCE;
        }));
    }

    private void requestGetTipoCliente() {
        interactor.doGetTipoCliente(new RequestCallbackImpl<>(tipoCliente -> {
            // True only for CLIENTE_DE_CARTERA; any other client type yields false. Errors leave
            // the user type unchanged.
            if (getView() != null) getView().updateUserType(tipoCliente.equals(TipoCliente.CLIENTE_DE_CARTERA));
            return Unit.INSTANCE;
        }, errorMessage -> {
            return Unit.INSTANCE;
        }));
    }
}
