/*
 * Holds the values that describe one zone for a user token and a dongle: a sector code, name and
 * address, a latitude/longitude point and an int radius. The only constructor takes all eight
 * values, so no empty instance can be created and the setters only change values afterwards.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestEditZone implements Serializable {

    private String usertoken;
    private String dongle;
    private String sectorcode;
    private String sectorname;
    private String sectoraddress;
    /**
     * The coordinates are plain doubles with no range check here, so values outside -90..90 for
     * latitude or -180..180 for longitude are stored as given.
     */
    private double latitude;
    private double longitude;
    /**
     * An int, so a fractional radius cannot be expressed. No unit is defined in this class, and
     * zero or negative values are accepted.
     */
    private int radius;

    /**
     * Parameters are positional. Latitude comes before longitude, and passing them swapped still
     * compiles because both are double.
     */
    public RequestEditZone(String usertoken, String dongle, String sectorcode, String sectorname, String sectoraddress, double latitude, double longitude, int radius) {
        this.usertoken = usertoken;
        this.dongle = dongle;
        this.sectorcode = sectorcode;
        this.sectorname = sectorname;
        this.sectoraddress = sectoraddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getDongle() {
        return dongle;
    }

    public void setDongle(String dongle) {
        this.dongle = dongle;
    }

    public String getSectorname() {
        return sectorname;
    }

    public void setSectorname(String sectorname) {
        this.sectorname = sectorname;
    }

    public String getSectoraddress() {
        return sectoraddress;
    }

    public void setSectoraddress(String sectoraddress) {
        this.sectoraddress = sectoraddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getSectorcode() {
        return sectorcode;
    }

    public void setSectorcode(String sectorcode) {
        this.sectorcode = sectorcode;
    }
}
