/*
 * Keys for each kind of vehicle alert, such as speeding, impact, towing, engine temperature and
 * device connect or disconnect, kept as shared strings.
 */
package com.ixvoza.carconnect.utils

const val EMISIONES = "alert_emision"
const val TEMPERATURA_MOTOR = "alert_temp"
const val DISPOSITIVO_DESCONECTADO ="alert_obd_off"
const val MOVIMIENTO_VEHICULO = "alert_move"

const val EXCESO_VELOCIDAD = "alert_speed"
const val IMPACTO = "alert_collision"
const val REVOLUCIONES_MOTOR = "alert_rpm"
const val DISPOSITIVO_CONECTADO = "alert_obd_on"
const val MOVIMIENTO_VEHICULO_REMOLCADO = "alert_towing"
