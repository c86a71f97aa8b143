/*
 * Carries one proposal tied to a vehicle, filled from JSON by Gson through the @SerializedName
 * keys. It holds a date, title, text, link, image, cost, saving, phone and a nested
 * FormAppointment. Every field except comprada carries a key annotation; comprada is a plain flag
 * that the app sets through its setter. Java serialization of an instance with a non-null form
 * works only if FormAppointment is Serializable too.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Appointment implements Serializable {

    @SerializedName("proposal_id")
    private int proposal_id;
    @SerializedName("proposal_date")
    private String proposal_date;
    @SerializedName("vehicle")
    private String vehicle;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("link")
    private String link;
    @SerializedName("image")
    private String image;
    /**
     * cost and saving are int, so a missing key or JSON null leaves 0, and a fractional value such
     * as 12.5 makes Gson throw instead of rounding.
     */
    @SerializedName("cost")
    private int cost;
    @SerializedName("saving")
    private int saving;
    @SerializedName("phone")
    private String phone;
    @SerializedName("form")
    private FormAppointment form;
    /**
     * Starts false on every new instance, because the class has only the implicit no-argument
     * constructor, so field initializers run.
     */
    private boolean comprada=false;

    public int getProposal_id() {
        return proposal_id;
    }

    public void setProposal_id(int proposal_id) {
        this.proposal_id = proposal_id;
    }

    public String getProposal_date() {
        return proposal_date;
    }

    public void setProposal_date(String proposal_date) {
        this.proposal_date = proposal_date;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getSaving() {
        return saving;
    }

    public void setSaving(int saving) {
        this.saving = saving;
    }

    public FormAppointment getForm() {
        return form;
    }

    public void setForm(FormAppointment form) {
        this.form = form;
    }

    public boolean isComprada() {
        return comprada;
    }

    public void setComprada(boolean comprada) {
        this.comprada = comprada;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
