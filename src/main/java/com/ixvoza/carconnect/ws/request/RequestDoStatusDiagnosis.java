/*
 * Holds devicesn, type and idtransaction as Strings: the same two fields as RequestDoDiagnosis
 * plus a transaction id. No constructor is declared, so all three stay null until set.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestDoStatusDiagnosis implements Serializable {

    private String devicesn;
    private String type;
    private String idtransaction;

    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdtransaction() {
        return idtransaction;
    }

    public void setIdtransaction(String idtransaction) {
        this.idtransaction = idtransaction;
    }
}
