/*
 * Maps a reply with the capitalised keys Result, TotalFound and Diagnostics onto a Boolean, an
 * Integer and a DiagnosticSimple list.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.DiagnosticSimple;

import java.io.Serializable;
import java.util.List;

public class ResponseGetDiagnosis implements Serializable {

    /**
     * These are boxed types, so a missing key leaves null rather than false or 0, and unboxing
     * such a value into a boolean or int throws NullPointerException.
     */
    @SerializedName("Result")
    @Expose
    private Boolean result;

    @SerializedName("TotalFound")
    @Expose
    private Integer totalFound;

    /**
     * Stays null, not empty, when the reply has no Diagnostics key.
     */
    @SerializedName("Diagnostics")
    @Expose
    private List<DiagnosticSimple> diagnostics = null;

    public List<DiagnosticSimple> getDiagnostics() {
        return diagnostics;
    }

    public void setDiagnostics(List<DiagnosticSimple> diagnostics) {
        this.diagnostics = diagnostics;
    }

    public Integer getTotalFound() {
        return totalFound;
    }

    public void setTotalFound(Integer totalFound) {
        this.totalFound = totalFound;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
