/*
 * Summarises one diagnostic run from JSON, with PascalCase keys such as IdDiagnostic and
 * BreakdownsAmount mapped onto camelCase fields through @SerializedName.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiagnosticSimple implements Serializable {
    @SerializedName("IdDiagnostic")
    @Expose
    private Integer idDiagnostic;
    @SerializedName("Device")
    @Expose
    private String device;
    /**
     * The date is raw text, and nothing here parses it.
     */
    @SerializedName("RegisterDate")
    @Expose
    private String registerDate;
    /**
     * Integer rather than int, so a missing count reads as null, and comparing or adding it
     * without a null check throws NullPointerException.
     */
    @SerializedName("BreakdownsAmount")
    @Expose
    private Integer breakdownsAmount;

    public Integer getIdDiagnostic() {
        return idDiagnostic;
    }

    public void setIdDiagnostic(Integer idDiagnostic) {
        this.idDiagnostic = idDiagnostic;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public Integer getBreakdownsAmount() {
        return breakdownsAmount;
    }

    public void setBreakdownsAmount(Integer breakdownsAmount) {
        this.breakdownsAmount = breakdownsAmount;
    }
}
