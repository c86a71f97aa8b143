package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A shop proposal.
 */
class Shop : Serializable
