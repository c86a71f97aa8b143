/*
 * Drives the survey screen. requestGetMessageDetail loads the survey. requestSendSurvey sends the
 * answer and then chains requestReadMessage, so the message is marked read only after the survey
 * is accepted. The loading indicator shown at send time stays on across both calls and is hidden
 * by whichever callback ends the chain. If both steps succeed the view gets sendSurveySuccess, and
 * a failure at either step gives sendSurveyError. Every view call is skipped when getView()
 * returns null.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

public class EncuestaPresenter extends BasePresenter<EncuestaView> {
    private final EncuestaInteractor interactor;

    public EncuestaPresenter(EncuestaView view, EncuestaInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void requestGetMessageDetail(int id) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        // An error only hides the indicator, and the screen stays without content.
        interactor.doGetMessageDetail(id, new RequestCallback<ResponseGetMessageDetail>() {
            @Override
            public void onSuccess(ResponseGetMessageDetail response) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().showMessageDetailInfo(response);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading(false);
                }
            }
        });
    }

    public void requestSendSurvey(int id, String answer) {
        if (getView() != null) {
            getView().showLoading(true);
        }
        interactor.doSendSurvey(id, answer, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void response) {
                if (getView() != null) {
                    // The read call starts only while a view is attached. With no view, the survey
                    // is sent but this code never marks the message read.
                    requestReadMessage(id); // SOLO LEERLO DESPUES DE CONFRIMADA LA ENCUESTA
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().sendSurveyError();
                }
            }
        });
        // Logged as soon as the send is started, whatever its outcome.
        onLogEvent("CLICK", "survey_send", "Click encuesta", id);
    }

    /**
     * Reached in this code only from the send success path, and its callbacks report the final
     * survey result to the view. Each callback hides the indicator first.
     */
    public void requestReadMessage(int id) {
        interactor.doReadMessage(id, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void response) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().sendSurveySuccess();
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading(false);
                    getView().sendSurveyError();
                }
            }
        });

    }

    public String getUserName() {
        return interactor.getUserName();
    }

    public void onLogEvent(String evetnCat, String eventAct, String eventTit, int eventVal) {
        interactor.doLogEvent(evetnCat, eventAct, eventTit, eventVal);
    }
}
