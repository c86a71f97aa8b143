/*
 * String constants for event logging: categories, action keys and a display title for each action,
 * grouped into login and click events.
 */
package com.ixvoza.carconnect.utils

// CATEGORIES
const val CATEGORY_LOGIN = "LOGIN"
const val CATEGORY_CLICK = "CLICK"

// ACTIONS
// LOGIN
const val ACTION_LOGIN_APP_CLOSED = "Cierre App"
const val ACTION_LOGIN_AUTOLOGIN = "Login Automático"
const val ACTION_LOGIN_NEW_LOGIN = "New Login"

/**
 * Single numeric value defined for login actions, fixed at zero.
 */
const val ACTION_LOGIN_VALUE = 0

// CLICK
const val ACTION_CLICK_MESSAGE = "message_click"
const val ACTION_CLICK_OUTSTANDING = "outstanding_click"
const val ACTION_CLICK_PHONE_CALL = "phone_call"
const val ACTION_CLICK_SURVEY_SEND = "survey_send"

// TITLES
// LOGIN
const val ACTION_LOGIN_APP_CLOSED_TITLE = "Cierre App"
/**
 * Login titles repeat their action keys word for word, while click titles differ from their keys.
 */
const val ACTION_LOGIN_AUTOLOGIN_TITLE = "Login Automático"
const val ACTION_LOGIN_NEW_LOGIN_TITLE = "New Login"

// CLICK
const val ACTION_CLICK_MESSAGE_TITLE = "Click Saber mas"
const val ACTION_CLICK_OUTSTANDING_TITLE = "Click Mensaje destacado"
const val ACTION_CLICK_PHONE_CALL_TITLE = "Click llamar"
const val ACTION_CLICK_SURVEY_SEND_TITLE = "Click encuesta"
