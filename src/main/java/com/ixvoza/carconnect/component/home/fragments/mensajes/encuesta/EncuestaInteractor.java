/*
 * Pass-through from the survey presenter to the DataRepository singleton taken at construction.
 * Fetching the message detail, sending a survey answer, marking the message read, reading the user
 * name and logging events are each forwarded unchanged.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

public class EncuestaInteractor {

    private final DataRepository mRepository;

    public EncuestaInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void doGetMessageDetail(int id, RequestCallback<ResponseGetMessageDetail> callback) {
        mRepository.doGetMessageDetail(id, callback);
    }

    /**
     * The answer is passed exactly as the fragment built it, e.g. "si", "no", an option text or
     * free text.
     */
    public void doSendSurvey(int id, String answer, RequestCallback<Void> callback) {
        mRepository.doSendSurvey(id, answer, callback);
    }

    public void doReadMessage(int id, RequestCallback<Void> callback) {
        mRepository.doReadMessage(id, callback);
    }

    public String getUserName() {
        return mRepository.getUserName();
    }

    public void doLogEvent(String evetnCat, String eventAct, String eventTit, int eventVal) {
        mRepository.logEvent(evetnCat, eventAct, eventTit, eventVal);
    }
}
