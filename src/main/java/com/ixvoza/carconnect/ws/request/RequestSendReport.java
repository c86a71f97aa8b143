/*
 * Collects the values of a report in one serializable object: a user token, an is_third_party
 * flag, a block of tp_-prefixed fields and a tp_friendly flag, two lc_-prefixed location strings,
 * a date and an email. The tp_ block covers name, address, contact, vehicle, insurance, tp_nif and
 * tp_driving_license. No constructor is declared, so an instance starts empty and is filled only
 * through the setters. Nothing here links the flag to the tp_ fields, so they may be set or left
 * null whatever is_third_party holds. RequestSendReportSimple carries the same token, flag,
 * location and email values, without the tp_ block or the date.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSendReport implements Serializable {

    private String usertoken;
    /**
     * A primitive boolean, so when left unset it reads false, unlike the boxed Boolean in
     * RequestSendReportSimple, which reads null.
     */
    private boolean is_third_party;
    private String tp_name;
    private String tp_surname;
    private String tp_address;
    private String tp_poblacion;
    /**
     * tp_cp is a String, so a value such as "08001" keeps its leading zero, which an int field
     * would drop.
     */
    private String tp_cp;
    private String tp_phone;
    private String tp_plate;
    private String tp_brand;
    private String tp_model;
    private String tp_color;
    private String tp_insurance_carrier;
    private String tp_policy_number;
    private String tp_nif;
    private String tp_driving_license;
    /**
     * Also primitive, so it reads false when never set. Its value is not checked against
     * is_third_party.
     */
    private boolean tp_friendly;
    private String lc_address;
    private String lc_province;
    /**
     * The date is a String with no format enforced here, so whatever text the caller sets is kept
     * as is.
     */
    private String date;
    private String email;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    /**
     * Boolean getters put the is prefix on the raw field name, giving isIs_third_party here.
     * isTp_friendly follows the same pattern.
     */
    public boolean isIs_third_party() {
        return is_third_party;
    }

    public void setIs_third_party(boolean is_third_party) {
        this.is_third_party = is_third_party;
    }

    public String getTp_name() {
        return tp_name;
    }

    public void setTp_name(String tp_name) {
        this.tp_name = tp_name;
    }

    public String getTp_surname() {
        return tp_surname;
    }

    public void setTp_surname(String tp_surname) {
        this.tp_surname = tp_surname;
    }

    public String getTp_address() {
        return tp_address;
    }

    public void setTp_address(String tp_address) {
        this.tp_address = tp_address;
    }

    public String getTp_phone() {
        return tp_phone;
    }

    public void setTp_phone(String tp_phone) {
        this.tp_phone = tp_phone;
    }

    public String getTp_nif() {
        return tp_nif;
    }

    public void setTp_nif(String tp_nif) {
        this.tp_nif = tp_nif;
    }

    public String getTp_driving_license() {
        return tp_driving_license;
    }

    public void setTp_driving_license(String tp_driving_license) {
        this.tp_driving_license = tp_driving_license;
    }

    public boolean isTp_friendly() {
        return tp_friendly;
    }

    public void setTp_friendly(boolean tp_friendly) {
        this.tp_friendly = tp_friendly;
    }

    public String getLc_address() {
        return lc_address;
    }

    public void setLc_address(String lc_address) {
        this.lc_address = lc_address;
    }

    public String getLc_province() {
        return lc_province;
    }

    public void setLc_province(String lc_province) {
        this.lc_province = lc_province;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTp_plate() {
        return tp_plate;
    }

    public void setTp_plate(String tp_plate) {
        this.tp_plate = tp_plate;
    }

    public String getTp_brand() {
        return tp_brand;
    }

    public void setTp_brand(String tp_brand) {
        this.tp_brand = tp_brand;
    }

    public String getTp_model() {
        return tp_model;
    }

    public void setTp_model(String tp_model) {
        this.tp_model = tp_model;
    }

    public String getTp_color() {
        return tp_color;
    }

    public void setTp_color(String tp_color) {
        this.tp_color = tp_color;
    }

    public String getTp_insurance_carrier() {
        return tp_insurance_carrier;
    }

    public void setTp_insurance_carrier(String tp_insurance_carrier) {
        this.tp_insurance_carrier = tp_insurance_carrier;
    }

    public String getTp_policy_number() {
        return tp_policy_number;
    }

    public void setTp_policy_number(String tp_policy_number) {
        this.tp_policy_number = tp_policy_number;
    }

    public String getTp_poblacion() {
        return tp_poblacion;
    }

    public void setTp_poblacion(String tp_poblacion) {
        this.tp_poblacion = tp_poblacion;
    }

    public String getTp_cp() {
        return tp_cp;
    }

    public void setTp_cp(String tp_cp) {
        this.tp_cp = tp_cp;
    }
}
