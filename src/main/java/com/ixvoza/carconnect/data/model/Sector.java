/*
 * Represents one sector defined by polygon data and coordinates for a device, with its code, name,
 * description, polygon type, inactive date and subscriptions. Gson maps its fields from PascalCase
 * JSON keys. The class is Serializable, so a sector with non-empty lists serializes only if
 * PolygonDatum, Coordinate and Subscription are Serializable as well.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Sector implements Serializable {

    @SerializedName("SectorCode")
    @Expose
    private String sectorCode;
    @SerializedName("DeviceCode")
    @Expose
    private String deviceCode;
    @SerializedName("SectorName")
    @Expose
    private String sectorName;
    @SerializedName("SectorDescription")
    @Expose
    private String sectorDescription;
    /**
     * Boxed Integer, so a missing polygon type is null rather than 0.
     */
    @SerializedName("PolygonType")
    @Expose
    private Integer polygonType;
    /**
     * The field name starts with a capital letter, unlike the fields beside it; Gson binds it
     * through the annotation, so the name only matters to this class's accessors.
     */
    @SerializedName("InactiveDate")
    @Expose
    private String InactiveDate;
    /**
     * These three lists stay null when their keys are absent, so callers check before looping.
     */
    @SerializedName("PolygonData")
    @Expose
    private List<PolygonDatum> polygonData = null;
    @SerializedName("Coordinates")
    @Expose
    private List<Coordinate> coordinates = null;
    @SerializedName("Subscriptions")
    @Expose
    private List<Subscription> subscriptions = null;

    public String getSectorCode() {
        return sectorCode;
    }

    public void setSectorCode(String sectorCode) {
        this.sectorCode = sectorCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public String getSectorDescription() {
        return sectorDescription;
    }

    public void setSectorDescription(String sectorDescription) {
        this.sectorDescription = sectorDescription;
    }

    public Integer getPolygonType() {
        return polygonType;
    }

    public void setPolygonType(Integer polygonType) {
        this.polygonType = polygonType;
    }

    public List<PolygonDatum> getPolygonData() {
        return polygonData;
    }

    public void setPolygonData(List<PolygonDatum> polygonData) {
        this.polygonData = polygonData;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String getInactiveDate() {
        return InactiveDate;
    }

    /**
     * The parameter differs from the field only in case, so the assignment reaches the field
     * without this.
     */
    public void setInactiveDate(String inactiveDate) {
        InactiveDate = inactiveDate;
    }
}
