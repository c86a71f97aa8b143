package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A subscription of a safe zone.
 */
class Subscription : Serializable
