/*
 * Callbacks the detail presenter uses: toggling the loading indicator and rendering a fetched
 * message detail.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.detalle_mensaje;

import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

public interface DetalleMensajeView {
    void showLoading(boolean show);
    void showMessageDetailInfo(ResponseGetMessageDetail messageDetail);
}
