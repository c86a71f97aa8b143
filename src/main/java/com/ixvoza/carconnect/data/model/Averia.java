/*
 * Immutable holder of an id, code, severity and description, fixed in the constructor, with
 * getters only and no JSON annotations.
 */
package com.ixvoza.carconnect.data.model;

import java.io.Serializable;

public class Averia implements Serializable {

    private final int id;
    private final String code;
    private final int severity;
    private final String description;

    /**
     * Stores the values as given, so a null code or description is kept.
     */
    public Averia(int id, String code, int severity, String description) {
        this.id = id;
        this.code = code;
        this.severity = severity;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getSeverity() {
        return severity;
    }

    public String getDescription() {
        return description;
    }

}
