/*
 * Alert settings returned by the server. Gson fills each property from the snake_case key named in
 * its SerializedName, so the Kotlin property names can change without affecting the JSON.
 */
package com.ixvoza.carconnect.ws.response

import com.google.gson.annotations.SerializedName

data class ResponseGetAlerts(

    @SerializedName("limit_speed")
    val limiteVelocidad: Int,
    @SerializedName("alert_collision")
    val colision: Boolean,
    @SerializedName("alert_towing")
    val movimientoRemolcado: Boolean,
    @SerializedName("alert_obd_on")
    val dispositivoConectado: Boolean,
    @SerializedName("alert_obd_off")
    val dispositivoDesconectado: Boolean,
    @SerializedName("alert_speed")
    val excesoVelocidad: Boolean,
    @SerializedName("alert_move")
    val movimiento: Boolean,
    @SerializedName("alert_temp")
    val temperaturaMotor: Boolean,
    @SerializedName("alert_rpm")
    val revolucionesMotor: Boolean,
    @SerializedName("alert_emision")
    val emisiones: Boolean
)
