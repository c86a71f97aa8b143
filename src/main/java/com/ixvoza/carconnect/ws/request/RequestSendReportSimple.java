/*
 * Holds a reduced set of report values: a user token, a third-party flag, two location strings and
 * an email. The accessors use camelCase names over underscore-named fields, for example
 * getLcAddress for lc_address.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestSendReportSimple implements Serializable {

    private String usertoken;
    /**
     * A boxed Boolean, so it is null until set and getIsThirdParty then returns null. Unboxing
     * that null into a boolean throws a NullPointerException.
     */
    private Boolean is_third_party;
    private String lc_address;
    private String lc_province;
    private String email;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public Boolean getIsThirdParty() {
        return is_third_party;
    }

    public void setIsThirdParty(Boolean isThirdParty) {
        this.is_third_party = isThirdParty;
    }

    public String getLcAddress() {
        return lc_address;
    }

    public void setLcAddress(String lcAddress) {
        this.lc_address = lcAddress;
    }

    public String getLcProvince() {
        return lc_province;
    }

    public void setLcProvince(String lcProvince) {
        this.lc_province = lcProvince;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
