/*
 * Bundles the values that describe a new vehicle into one serializable object: a user token,
 * brand, model and submodel with their ids, plate, dates, fuel, tire, mileage, insurance and type
 * values. Almost every value is a String, including dates, amounts and mileage, so any parsing or
 * format check happens wherever the values are used, not here. The object is filled either through
 * the all-values constructor or through the no-arg constructor and setters. Every accessor only
 * stores or returns its field, with no validation and no defaults beyond Java's null and false.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestCreateVehicle implements Serializable {

    private String usertoken;
    /**
     * Names and ids are kept side by side for brand, model, submodel and vehicle type. Nothing
     * here keeps a name consistent with its id, so callers must set both.
     */
    private String brand_name;
    private String brand_name_id;
    private String model;
    private String model_id;
    private String submodel;
    private String submodel_id;
    private String plate;
    /**
     * Held as a String with no format enforced here; the same holds for tires_date and
     * insurance_expiration.
     */
    private String next_itv_date;
    private String fuel_type;
    private String fuel_tank_status;
    /**
     * Fuel tank status and refill amount are text, so a value such as "40.5" is stored and
     * returned exactly as given, without any numeric or range check.
     */
    private String fuel_refill_amount;
    private String tires_changed;
    private String tires_date;
    /**
     * Kept as text rather than a number, so a value like "120000" passes through unchanged and
     * negative or non-numeric text is accepted too.
     */
    private String mileage;
    private String insurance_company;
    private String insurance_type;
    private String seniority;
    /**
     * The only primitive field. It is false when the no-arg constructor is used, whereas every
     * String field starts as null.
     */
    private boolean main;
    private String insurance_expiration;
    private String vehicle_type;
    private String vehicle_type_id;

    public RequestCreateVehicle() {
    }

    /**
     * Arguments are positional and mostly Strings, so swapping two of them, for example model and
     * model_id, still compiles. Every call must follow exactly this order.
     */
    public RequestCreateVehicle(String usertoken, String brand_name, String brand_name_id, String model, String model_id, String submodel, String submodel_id,
                                String plate, String next_itv_date, String fuel_type, String fuel_tank_status, String fuel_refill_amount,
                                String tires_changed, String tires_date, String mileage, String insurance_company, String insurance_type,
                                String seniority, boolean main, String insurance_expiration, String vehicle_type, String vehicle_type_id) {
        this.usertoken = usertoken;
        this.brand_name = brand_name;
        this.brand_name_id = brand_name_id;
        this.model = model;
        this.model_id = model_id;
        this.submodel = submodel;
        this.submodel_id = submodel_id;
        this.plate = plate;
        this.next_itv_date = next_itv_date;
        this.fuel_type = fuel_type;
        this.fuel_tank_status = fuel_tank_status;
        this.fuel_refill_amount = fuel_refill_amount;
        this.tires_changed = tires_changed;
        this.tires_date = tires_date;
        this.mileage = mileage;
        this.insurance_company = insurance_company;
        this.insurance_type = insurance_type;
        this.seniority = seniority;
        this.main = main;
        this.insurance_expiration = insurance_expiration;
        this.vehicle_type = vehicle_type;
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSubmodel() {
        return submodel;
    }

    public void setSubmodel(String submodel) {
        this.submodel = submodel;
    }

    public String getBrand_name_id() {
        return brand_name_id;
    }

    public void setBrand_name_id(String brand_name_id) {
        this.brand_name_id = brand_name_id;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getSubmodel_id() {
        return submodel_id;
    }

    public void setSubmodel_id(String submodel_id) {
        this.submodel_id = submodel_id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getNext_itv_date() {
        return next_itv_date;
    }

    public void setNext_itv_date(String next_itv_date) {
        this.next_itv_date = next_itv_date;
    }

    public String getFuel_tank_status() {
        return fuel_tank_status;
    }

    public void setFuel_tank_status(String fuel_tank_status) {
        this.fuel_tank_status = fuel_tank_status;
    }

    public String getFuel_refill_amount() {
        return fuel_refill_amount;
    }

    public void setFuel_refill_amount(String fuel_refill_amount) {
        this.fuel_refill_amount = fuel_refill_amount;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public String getTires_changed() {
        return tires_changed;
    }

    public void setTires_changed(String tires_changed) {
        this.tires_changed = tires_changed;
    }

    public String getTires_date() {
        return tires_date;
    }

    public void setTires_date(String tires_date) {
        this.tires_date = tires_date;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * Reads the same main field as isMain below, so both getters always return the same value.
     */
    public boolean getMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public boolean isMain() {
        return main;
    }

    public String getInsurance_expiration() {
        return insurance_expiration;
    }

    public void setInsurance_expiration(String insurance_expiration) {
        this.insurance_expiration = insurance_expiration;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }
}
