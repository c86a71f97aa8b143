/*
 * Wraps the shop proposals returned by the server, which Gson fills from the shop_proposals JSON
 * key.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.Shop;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetShopProposals implements Serializable {

    public ArrayList<Shop> getShop_proposals() {
        return shop_proposals;
    }

    public void setShop_proposals(ArrayList<Shop> shop_proposals) {
        this.shop_proposals = shop_proposals;
    }

    /**
     * When the key is absent this stays null; it is not replaced by an empty list.
     */
    @SerializedName("shop_proposals")
    private ArrayList<Shop> shop_proposals;
}
