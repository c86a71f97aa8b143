/*
 * Pairs a shop category id with its description, both read from JSON by Gson; a missing id leaves
 * 0, which cannot be told apart from a real id of 0.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopCategory implements Serializable {

    @SerializedName("shop_category_id")
    private int shop_category_id;
    @SerializedName("description")
    private String description;

    public int getShop_category_id() {
        return shop_category_id;
    }

    public void setShop_category_id(int shop_category_id) {
        this.shop_category_id = shop_category_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
