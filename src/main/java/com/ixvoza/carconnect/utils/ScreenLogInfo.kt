/*
 * Declares string constants that name app screens, grouped by area: access, main menu, alerts,
 * messages, vehicle, driver, weather and others. No two values are the same, so one screen's
 * string never matches another's. As top-level const vals they are inlined wherever they are used,
 * so a changed value reaches callers only after those callers are recompiled.
 */
package com.ixvoza.carconnect.utils

//Acceso/Registro
const val LOGIN_SCREEN = "login_view"
const val REGISTER_SCREEN = "register"
const val RECOVER_PASSWORD_SCREEN = "recover_password_view"

//Menú principal
const val HOME_SCREEN = "home_main"
const val PROFILE_SCREEN = "home_profile"
const val FAQ_SCREEN = "faqs"
const val TECH_SUPPORT_SCREEN = "technical_support"
const val USEFUL_PHONE_NUMBERS_SCREEN = "useful_phone_numbers"
const val APP_GUIDE_SCREEN = "tutorial"

//Alertas
const val ALERTS_HOME_SCREEN = "home_alerts"
const val ALERTS_CONFIG_SCREEN = "config_alerts"

//Avisos
const val MESSAGES_SCREEN = "my_messages"
const val MESSAGE_DETAIL_SCREEN = "detail_message"

//Vehículo/Empresa
const val VEHICLE_HOME_SCREEN = "home_my_vehicle"
const val VEHICLE_LIST_SCREEN = "my_vehicles"
const val MY_SUBSCRIPTIONS_SCREEN = "my_subscriptions"
/**
 * The numeric suffixes do not follow declaration order (scan is 9, manual entry is 10, result is
 * 11), so keep each value paired with its constant.
 */
const val SCAN_IMEI_SCREEN = "add_vehicle_9"
const val SCAN_IMEI_RESULT_SCREEN = "add_vehicle_11"
const val SCAN_IMEI_SUCCESS_ADD_SUBSCRIPTION_SCREEN = "add_vehicle_subscription"
const val ENTER_IMEI_SCREEN = "add_vehicle_10"
const val ADD_VEHICLE_SCREEN = "add_vehicle_1"
const val TRAVELS_HOME_SCREEN = "home_my_travels"
const val TRAVELS_LIST_SCREEN = "my_travels"
const val TRAVEL_DETAIL_SCREEN = "detail_travel"
const val TRAVEL_STATISTICS_SCREEN = "statictics_travels"
const val BREAKDOWN_DETAIL_SCREEN = "detail_breakdown"
const val BREAKDOWN_LIST_SCREEN = "my_breakdowns"
/**
 * Values need not echo their constant names, as here, so look up the string rather than deriving
 * it from the name.
 */
const val NEXT_APPOINTMENTS_SCREEN = "calendar_diary"
const val SHARE_VEHICLE_SCREEN = "share_vehicle"

//Conductor
const val DELIMITED_ZONES_SCREEN = "my_delimited_zones"
const val ADD_DELIMITED_ZONE_SCREEN = "add_delimited_zone"
const val ALARMS_LIST_SCREEN = "my_alarms"
const val ALARMS_CONFIG_SCREEN = "config_alarms"
const val DRIVE_SCORE_SCREEN = "drive_score"

//Home climatología
const val WEATHER_SCREEN = "detail_weather"

//Otros
const val MENU_SCREEN = "menu"
