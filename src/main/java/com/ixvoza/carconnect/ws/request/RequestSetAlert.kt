/*
 * Alert request body: Gson writes each property under the snake_case key in its annotation, so the
 * boolean activa goes out as alert_value.
 */
package com.ixvoza.carconnect.ws.request

import com.google.gson.annotations.SerializedName

data class RequestSetAlert(
    @SerializedName("usertoken") val tokenUsuario: String,
    @SerializedName("vehicle_id") val idVehiculo: String,
    @SerializedName("alert_type") val alerta: String,
    @SerializedName("alert_value") val activa: Boolean
)
