/*
 * Holds one vehicle record as Gson maps it to and from JSON, one field per key, with a getter and
 * setter over each field. Most keys are named through @SerializedName. The refill-amount string
 * and the owner flag have no annotation, so Gson uses their field names as keys. Two derived
 * checks, isHas_dongle and isHas_travel, read through the nested dongle object instead of stored
 * flags.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so every field's runtime type, including the nested dongle, takes part
 * when a Vehicle is serialized with Java serialization.
 */
public class Vehicle implements Serializable
{

    @SerializedName("brand_name")
    private String brand_name;

    @SerializedName("brand_name_id")
    private int brand_name_id;

    @SerializedName("model")
    private String model;

    @SerializedName("model_id")
    private int model_id;

    @SerializedName("submodel")
    private String submodel;

    @SerializedName("submodel_id")
    private int submodel_id;

    @SerializedName("plate")
    private String plate;

    @SerializedName("fuel_type")
    private int fuel_type;

    @SerializedName("fuel_total")
    private int fuel_total;

    @SerializedName("next_itv_date")
    private String next_itv_date;

    /**
     * Boxed Integer rather than int, so a missing or null JSON value stays null and can be told
     * apart from 0; unboxing it into an int while it is null throws NullPointerException.
     */
    @SerializedName("fuel_tank_status")
    private Integer fuel_tank_status;

    /**
     * Also boxed, with the same null handling as fuel_tank_status.
     */
    @SerializedName("fuel_refill_amount")
    private Integer fuel_refill_amount;

    private String setFuel_refill_amount_string;

    @SerializedName("id")
    private int id;

    @SerializedName("alias")
    private String alias;

    /**
     * A float, unlike the int fuel_total, so a fractional quantity such as 12.5 keeps its fraction
     * when parsed.
     */
    @SerializedName("fuel_quantity")
    private float fuel_quantity;

    @SerializedName("tires_changed")
    private boolean tires_changed;

    @SerializedName("tires_date")
    private String tires_date;

    @SerializedName("mileage")
    private int mileage;

    @SerializedName("insurance_company")
    private String insurance_company;

    @SerializedName("insurance_type")
    private String insurance_type;

    @SerializedName("seniority")
    private String seniority;

    @SerializedName("policy")
    private String policy;

    @SerializedName("main")
    private boolean main;

    /**
     * Nested object parsed from the dongle key; it stays null when the key is absent, which
     * matters for isHas_dongle and isHas_travel.
     */
    @SerializedName("dongle")
    private Dongle dongle;

    @SerializedName("shared")
    private boolean shared;

    /**
     * Gson maps this under the key owner, since it has no annotation; it stays false when that key
     * is absent.
     */
    private boolean owner;

    @SerializedName("insurance_expiration")
    private String insurance_expiration;

    @SerializedName("vehicle_type")
    private String vehicle_type;

    /**
     * Kept as a String while the other ids are int, so Gson hands over a JSON number here in its
     * text form.
     */
    @SerializedName("vehicle_type_id")
    private String vehicle_type_id;

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean _owner) {
        owner = _owner;
    }

    /**
     * Gson can build instances through this constructor and fills fields directly rather than
     * through the setters. A key missing from the JSON leaves an int at 0, a boolean at false, and
     * a String or Integer at null.
     */
    public Vehicle(){}

    public String getSetFuel_refill_amount_string() {
        return setFuel_refill_amount_string;
    }

    public void setSetFuel_refill_amount_string(String setFuel_refill_amount_string) {
        this.setFuel_refill_amount_string = setFuel_refill_amount_string;
    }

    public String getBrand_name()
    {
        return brand_name;
    }

    public void setBrand_name(String brand_name)
    {
        this.brand_name = brand_name;
    }

    public int getBrand_name_id()
    {
        return brand_name_id;
    }

    public void setBrand_name_id(int brand_name_id)
    {
        this.brand_name_id = brand_name_id;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public int getModel_id()
    {
        return model_id;
    }

    public void setModel_id(int model_id)
    {
        this.model_id = model_id;
    }

    public String getSubmodel()
    {
        return submodel;
    }

    public void setSubmodel(String submodel)
    {
        this.submodel = submodel;
    }

    public int getSubmodel_id()
    {
        return submodel_id;
    }

    public void setSubmodel_id(int submodel_id)
    {
        this.submodel_id = submodel_id;
    }

    public String getPlate()
    {
        return plate;
    }

    public void setPlate(String plate)
    {
        this.plate = plate;
    }

    public int getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(int fuel_type) {
        this.fuel_type = fuel_type;
    }

    public int getFuel_total() {
        return fuel_total;
    }

    public void setFuel_total(int fuel_total) {
        this.fuel_total = fuel_total;
    }

    public String getNext_itv_date() {
        return next_itv_date;
    }

    public void setNext_itv_date(String next_itv_date) {
        this.next_itv_date = next_itv_date;
    }

    public Integer getFuel_tank_status() {
        return fuel_tank_status;
    }

    public void setFuel_tank_status(Integer fuel_tank_status) {
        this.fuel_tank_status = fuel_tank_status;
    }

    public Integer getFuel_refill_amount() {
        return fuel_refill_amount;
    }

    public void setFuel_refill_amount(Integer fuel_refill_amount) {
        this.fuel_refill_amount = fuel_refill_amount;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getAlias()
    {
        return alias;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public float getFuel_quantity()
    {
        return fuel_quantity;
    }

    public void setFuel_quantity(float fuel_quantity)
    {
        this.fuel_quantity = fuel_quantity;
    }

    public boolean isTires_changed()
    {
        return tires_changed;
    }

    public void setTires_changed(boolean tires_changed)
    {
        this.tires_changed = tires_changed;
    }

    public String getTires_date()
    {
        return tires_date;
    }

    public void setTires_date(String tires_date)
    {
        this.tires_date = tires_date;
    }

    public int getMileage()
    {
        return mileage;
    }

    public void setMileage(int mileage)
    {
        this.mileage = mileage;
    }

    public String getInsurance_company()
    {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company)
    {
        this.insurance_company = insurance_company;
    }

    public String getInsurance_type()
    {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type)
    {
        this.insurance_type = insurance_type;
    }

    public String getSeniority()
    {
        return seniority;
    }

    public void setSeniority(String seniority)
    {
        this.seniority = seniority;
    }

    public String getPolicy()
    {
        return policy;
    }

    public void setPolicy(String policy)
    {
        this.policy = policy;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public Dongle getDongle() {
        return dongle;
    }

    public void setDongle(Dongle dongle) {
        this.dongle = dongle;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Derives dongle presence from the nested object's id: true only when getId() is non-null. It
     * dereferences dongle directly, so dongle must be set first or this throws
     * NullPointerException.
     */
    public boolean isHas_dongle()
    {
        return dongle.getId() != null;
    }

    /**
     * Delegates to the dongle's own flag instead of a stored field, with the same non-null dongle
     * requirement as isHas_dongle.
     */
    public boolean isHas_travel()
    {
        return dongle.isHas_travel();
    }

    public String getInsurance_expiration() {
        return insurance_expiration;
    }

    public void setInsurance_expiration(String insurance_expiration) {
        this.insurance_expiration = insurance_expiration;
    }

    public String getVehicle_type() { return vehicle_type; }

    public void setVehicle_type(String vehicle_type) { this.vehicle_type = vehicle_type; }

    public String getVehicle_type_id() { return vehicle_type_id; }

    public void setVehicle_type_id(String vehicle_type_id) { this.vehicle_type_id = vehicle_type_id; }

}
