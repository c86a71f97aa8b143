/*
 * Maps a reply onto an id, campaign and QR code strings, an acceptance flag, a use count, an image
 * string and a discount, each read from the key given in its annotation.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetCepsaCoupon implements Serializable {

    /**
     * The primitive fields id, campaign_accepted, uses and discount fall back to 0, false or 0.0
     * when their key is missing, so a missing key looks like a real value; the String fields stay
     * null instead.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("campaign_code")
    private String campaign_code;

    /**
     * Kept as the raw string from the reply; nothing here decodes or renders it.
     */
    @SerializedName("qr_code")
    private String qr_code;

    @SerializedName("campaign_accepted")
    private boolean campaign_accepted;

    @SerializedName("uses")
    private int uses;

    @SerializedName("image")
    private String image;

    /**
     * Held as a float, so a decimal such as 0.1 is stored only approximately.
     */
    @SerializedName("discount")
    private float discount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCampaign_code() {
        return campaign_code;
    }

    public void setCampaign_code(String campaign_code) {
        this.campaign_code = campaign_code;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public boolean isCampaign_accepted() {
        return campaign_accepted;
    }

    public void setCampaign_accepted(boolean campaign_accepted) {
        this.campaign_accepted = campaign_accepted;
    }

    public int getUses() {
        return uses;
    }

    public void setUses(int uses) {
        this.uses = uses;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }
}
