package com.ixvoza.carconnect.component.home.fragments.mensajes.proximas_citas;

import com.ixvoza.carconnect.ws.response.ResponseGetNextAppointment;

public interface ProximasCitasView {

    void showNextAppointments(ResponseGetNextAppointment responseGetNextAppointment);
    void showPendingMessages(int pendingMessages);
    void showLoading(boolean isLoading);
}
