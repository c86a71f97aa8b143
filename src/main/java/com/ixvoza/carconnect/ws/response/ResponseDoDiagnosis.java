/*
 * Maps a diagnosis reply onto a success flag, a DataDiagnosis payload, a transaction number and a
 * message, each read from the JSON key named in its annotation.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.diagnosis.DataDiagnosis;

import java.io.Serializable;

public class ResponseDoDiagnosis implements Serializable{

    /**
     * Primitive, so a reply without result reads as false.
     */
    @SerializedName("result")
    private boolean result;

    /**
     * Null when the key is absent; nothing here ties it to result, so check it before use.
     */
    @SerializedName("data")
    private DataDiagnosis data;

    /**
     * Primitive int, so a missing idtransaction becomes 0.
     */
    @SerializedName("idtransaction")
    private int idtransaction;

    @SerializedName("message")
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataDiagnosis getData() {
        return data;
    }

    public void setData(DataDiagnosis data) {
        this.data = data;
    }

    public int getIdtransaction() {
        return idtransaction;
    }

    public void setIdtransaction(int idtransaction) {
        this.idtransaction = idtransaction;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
