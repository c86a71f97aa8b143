/*
 * Wraps the list of shop categories returned by the server, which Gson fills through the
 * shop_categories key.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.ShopCategory;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetShopCategories implements Serializable{

    public ArrayList<ShopCategory> getShop_categories() {
        return shop_categories;
    }

    public void setShop_categories(ArrayList<ShopCategory> shop_categories) {
        this.shop_categories = shop_categories;
    }

    /**
     * Gson sets this field directly, so a response without the key leaves null rather than an
     * empty list.
     */
    @SerializedName("shop_categories")
    private ArrayList<ShopCategory> shop_categories;

}
