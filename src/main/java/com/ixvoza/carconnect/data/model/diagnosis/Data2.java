/*
 * Carries one diagnosis configuration record as Gson maps it from JSON, with a getter and setter
 * pair per field. It is Serializable, so it can be passed as one object. Keys are named through
 * @SerializedName; configId keeps a camelCase key while the others use underscores, so each must
 * match the JSON exactly.
 */
package com.ixvoza.carconnect.data.model.diagnosis;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data2 implements Serializable {

    @SerializedName("configId")
    private String configId;

    @SerializedName("obd_config")
    private String obd_config;

    /**
     * An int rather than a boolean, so Gson expects a JSON number here. An absent key leaves it at
     * 0.
     */
    @SerializedName("is_match")
    private int is_match;

    @SerializedName("auto_code")
    private String auto_code;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("serial_no")
    private String serial_no;

    @SerializedName("sign")
    private String sign;

    @SerializedName("obd_sign")
    private String obd_sign;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getObd_config() {
        return obd_config;
    }

    public void setObd_config(String obd_config) {
        this.obd_config = obd_config;
    }

    public int getIs_match() {
        return is_match;
    }

    public void setIs_match(int is_match) {
        this.is_match = is_match;
    }

    public String getAuto_code() {
        return auto_code;
    }

    public void setAuto_code(String auto_code) {
        this.auto_code = auto_code;
    }

    public String getUser_id() { return user_id; }

    public void setUser_id(String user_id) { this.user_id = user_id; }

    public String getSerial_no() { return serial_no; }

    public void setSerial_no(String serial_no) { this.serial_no = serial_no; }

    public String getSign() { return sign; }

    public void setSign(String sign) { this.sign = sign; }

    public String getObd_sign() { return obd_sign; }

    public void setObd_sign(String obd_sign) { this.obd_sign = obd_sign; }
}
