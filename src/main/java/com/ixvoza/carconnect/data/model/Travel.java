/*
 * Records one trip from JSON: start and end times, an end date, origin and destination
 * coordinates, distance and travel time. It also holds gas at start and end, averages for speed,
 * rpm, temperature and carbon footprint, the get_night and get_day counters and a deleted flag.
 * Every field is a primitive or a String, so Gson leaves any missing number at 0 and a missing
 * flag false. A trip with no data therefore looks like one at coordinates 0,0 with zero distance.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Travel implements Serializable {

    @SerializedName("id")
    private int id;
    /**
     * Times and the end date are raw strings; there is an end_date key but no start date key.
     */
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("end_date")
    private String end_date;
    /**
     * The coordinates are primitive doubles, so an absent origin or destination reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    @SerializedName("origin_lat")
    private double origin_lat;
    @SerializedName("origin_lon")
    private double origin_lon;
    @SerializedName("destiny_lat")
    private double destiny_lat;
    @SerializedName("destiny_lon")
    private double destiny_lon;
    /**
     * distance is float while the averages are double, so a value such as 12.3456789 is rounded to
     * float precision when stored.
     */
    @SerializedName("distance")
    private float distance;
    /**
     * travel_time, rpm_avg, temp_avg and the night and day counters are int, so a fractional JSON
     * number such as 15.5 makes Gson throw instead of truncating.
     */
    @SerializedName("travel_time")
    private int travel_time;
    /**
     * Both gas readings are stored as sent and nothing here computes their difference: gas_start
     * 40.5 and gas_end 37.0 yield 3.5 only if a caller subtracts.
     */
    @SerializedName("gas_start")
    private float gas_start;
    @SerializedName("gas_end")
    private float gas_end;
    @SerializedName("speed_avg")
    private double speed_avg;
    @SerializedName("rpm_avg")
    private int rpm_avg;
    @SerializedName("temp_avg")
    private int temp_avg;
    @SerializedName("get_night")
    private int get_night;
    @SerializedName("get_day")
    private int get_day;
    @SerializedName("carbon_footprint_avg")
    private double carbon_footprint_avg;
    /**
     * deleted is only a flag carried in the data, and setting it removes nothing by itself.
     */
    @SerializedName("deleted")
    private boolean deleted;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public double getSpeed_avg() {
        return speed_avg;
    }

    public void setSpeed_avg(double speed_avg) {
        this.speed_avg = speed_avg;
    }

    public float getGas_end() {
        return gas_end;
    }

    public void setGas_end(float gas_end) {
        this.gas_end = gas_end;
    }

    public int getTravel_time() {
        return travel_time;
    }

    public void setTravel_time(int travel_time) {
        this.travel_time = travel_time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public double getOrigin_lat() {
        return origin_lat;
    }

    public void setOrigin_lat(double origin_lat) {
        this.origin_lat = origin_lat;
    }

    public double getOrigin_lon() {
        return origin_lon;
    }

    public void setOrigin_lon(double origin_lon) {
        this.origin_lon = origin_lon;
    }

    public double getDestiny_lat() {
        return destiny_lat;
    }

    public void setDestiny_lat(double destiny_lat) {
        this.destiny_lat = destiny_lat;
    }

    public double getDestiny_lon() {
        return destiny_lon;
    }

    public void setDestiny_lon(double destiny_lon) {
        this.destiny_lon = destiny_lon;
    }

    public double getCarbon_footprint_avg() {
        return carbon_footprint_avg;
    }

    public void setCarbon_footprint_avg(double carbon_footprint_avg) {
        this.carbon_footprint_avg = carbon_footprint_avg;
    }

    public int getGet_day() {
        return get_day;
    }

    public void setGet_day(int get_day) {
        this.get_day = get_day;
    }

    public int getGet_night() {
        return get_night;
    }

    public void setGet_night(int get_night) {
        this.get_night = get_night;
    }

    public int getTemp_avg() {
        return temp_avg;
    }

    public void setTemp_avg(int temp_avg) {
        this.temp_avg = temp_avg;
    }

    public int getRpm_avg() {
        return rpm_avg;
    }

    public void setRpm_avg(int rpm_avg) {
        this.rpm_avg = rpm_avg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public float getGas_start() {
        return gas_start;
    }

    public void setGas_start(float gas_start) {
        this.gas_start = gas_start;
    }
}
