/*
 * Carries the submodel list and accompanying params from the server, bound by Gson to the keys
 * submodels and params.
 */
package com.ixvoza.carconnect.ws.response;

import com.google.gson.annotations.SerializedName;
import com.ixvoza.carconnect.data.model.Params;
import com.ixvoza.carconnect.data.model.SubModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseGetSubmodels implements Serializable {

    public List<SubModel> getSubmodelList() {
        return submodelList;
    }

    public void setSubmodelList(ArrayList<SubModel> submodelList) {
        this.submodelList = submodelList;
    }

    /**
     * Gson writes this List field directly and builds an ArrayList for it by default. Code that
     * calls the setter must pass an ArrayList, while the getter returns it as a List.
     */
    @SerializedName("submodels")
    private List<SubModel> submodelList;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * Left null when the response has no params key.
     */
    @SerializedName("params")
    private Params params;

}
