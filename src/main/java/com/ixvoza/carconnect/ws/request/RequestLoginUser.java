package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

/**
 * Login request body. With the no-arg constructor, os is "Android". The four-argument constructor
 * overwrites os even when given null, and gdpr can only be set through its setter.
 */
public class RequestLoginUser implements Serializable {

    private String email;
    private String password;
    private String snstoken;
    private String os = "Android";
    private String gdpr;

    public RequestLoginUser(){
        
    }

    public RequestLoginUser(String email, String password, String snstoken, String os){
        this.email = email;
        this.password = password;
        this.snstoken = snstoken;
        this.os = os;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSnstoken() {
        return snstoken;
    }

    public void setSnstoken(String snstoken) {
        this.snstoken = snstoken;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getGdpr() {
        return gdpr;
    }

    public void setGdpr(String gdpr) {
        this.gdpr = gdpr;
    }

}
