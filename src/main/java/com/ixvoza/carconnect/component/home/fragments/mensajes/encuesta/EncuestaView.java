/*
 * Callbacks the survey presenter uses: the loading toggle, rendering the fetched survey, and the
 * two outcomes of sending an answer.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta;

import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

public interface EncuestaView {
    void showLoading(boolean show);
    void showMessageDetailInfo(ResponseGetMessageDetail messageDetail);
    void sendSurveySuccess();
    void sendSurveyError();
}
