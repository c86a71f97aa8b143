package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * The form of an appointment.
 */
class FormAppointment : Serializable
