/*
 * Holds one subsystem entry from a diagnosis response, pairing a subsystem code, name and
 * description with an error code and description. Gson maps it through @SerializedName on
 * capitalised keys. Every field also carries @Expose, so all five stay mapped even when Gson is
 * set to skip unexposed fields.
 */
package com.ixvoza.carconnect.data.model.diagnosis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubSystem implements Serializable {

    @SerializedName("SubSystemCode")
    @Expose
    private String subSystemCode;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a string becomes String, a number
     * Double, an object a map and an array a list. Callers must check the type before casting.
     */
    @SerializedName("SubSystemName")
    @Expose
    private Object subSystemName;
    /**
     * Same Object typing and casting rule as subSystemName.
     */
    @SerializedName("SubSystemDescription")
    @Expose
    private Object subSystemDescription;

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorDescription")
    @Expose
    private String errorDescription;

    public String getSubSystemCode() {
        return subSystemCode;
    }

    public void setSubSystemCode(String subSystemCode) {
        this.subSystemCode = subSystemCode;
    }

    public Object getSubSystemName() {
        return subSystemName;
    }

    public void setSubSystemName(Object subSystemName) {
        this.subSystemName = subSystemName;
    }

    public Object getSubSystemDescription() {
        return subSystemDescription;
    }

    public void setSubSystemDescription(Object subSystemDescription) {
        this.subSystemDescription = subSystemDescription;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
