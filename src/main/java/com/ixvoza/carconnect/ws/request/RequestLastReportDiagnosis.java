/*
 * Holds devicesn and idtransaction as Strings, the same as RequestDoStatusDiagnosis without its
 * type field. No constructor is declared, so both stay null until the setters fill them.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestLastReportDiagnosis implements Serializable {

    private String devicesn;
    private String idtransaction;

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public String getIdtransaction() {
        return idtransaction;
    }

    public void setIdtransaction(String idtransaction) {
        this.idtransaction= idtransaction;
    }
}
