/*
 * Maps one diagnosis report from JSON, including record and report identifiers, VIN, flow_n and
 * fault_n values, timing, device serial, language, GPS position, mileage, date, plate and a list
 * of per-system results. Every field is exposed to Gson under a snake_case key. Almost all of them
 * are Strings, so numeric and coordinate values arrive as text that callers must parse. Unlike
 * most models beside it, this class is not Serializable, so it cannot go through Java
 * serialization as is.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataLastReportDiagnosis3 {

    @SerializedName("diagnose_record_id")
    @Expose
    private String diagnoseRecordId;
    @SerializedName("report_type")
    @Expose
    private String reportType;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("vin")
    @Expose
    private String vin;
    /**
     * flow_n and fault_n are kept as Strings, so converting them with Integer.parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    @SerializedName("flow_n")
    @Expose
    private String flowN;
    @SerializedName("fault_n")
    @Expose
    private String faultN;
    @SerializedName("time_consuming")
    @Expose
    private String timeConsuming;
    @SerializedName("serial_no")
    @Expose
    private String serialNo;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Longitude and latitude are text too: Double.parseDouble("41.38") gives 41.38, but a null
     * value throws NullPointerException.
     */
    @SerializedName("car_lon")
    @Expose
    private String carLon;
    @SerializedName("car_lat")
    @Expose
    private String carLat;
    @SerializedName("gpstype")
    @Expose
    private String gpstype;
    /**
     * Declared as Object, so Gson builds it from the JSON shape: a string gives String, a number
     * Double, true or false Boolean, an array a List and an object a LinkedTreeMap. Callers must
     * test the type before casting.
     */
    @SerializedName("remark")
    @Expose
    private Object remark;
    /**
     * Mileage is also a String, so any arithmetic on it needs parsing first.
     */
    @SerializedName("mileage")
    @Expose
    private String mileage;
    /**
     * rec_date is kept as raw text, and nothing here parses it, so its format is whatever the JSON
     * carries.
     */
    @SerializedName("rec_date")
    @Expose
    private String recDate;
    @SerializedName("car_plate_number")
    @Expose
    private String carPlateNumber;
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("systems")
    @Expose
    private List<SystemDataDiagnosis> systems = null;

    public String getDiagnoseRecordId() {
        return diagnoseRecordId;
    }

    public void setDiagnoseRecordId(String diagnoseRecordId) {
        this.diagnoseRecordId = diagnoseRecordId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(String timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCarLon() {
        return carLon;
    }

    public void setCarLon(String carLon) {
        this.carLon = carLon;
    }

    public String getCarLat() {
        return carLat;
    }

    public void setCarLat(String carLat) {
        this.carLat = carLat;
    }

    public String getGpstype() {
        return gpstype;
    }

    public void setGpstype(String gpstype) {
        this.gpstype = gpstype;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getFaultN() {
        return faultN;
    }

    public void setFaultN(String faultN) {
        this.faultN = faultN;
    }

    public String getFlowN() {
        return flowN;
    }

    public void setFlowN(String flowN) {
        this.flowN = flowN;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public List<SystemDataDiagnosis> getSystems() {
        return systems;
    }

    public void setSystems(List<SystemDataDiagnosis> systems) {
        this.systems = systems;
    }
}
