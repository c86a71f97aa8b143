package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * The message of the day.
 */
class DayMessage : Serializable
