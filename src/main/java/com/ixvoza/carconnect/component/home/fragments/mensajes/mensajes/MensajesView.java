package com.ixvoza.carconnect.component.home.fragments.mensajes.mensajes;

import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

public interface MensajesView {

    void showMensajes(ResponseGetInboxMessage responseGetInboxMessage);
    void showLoading(boolean isLoading);

}
