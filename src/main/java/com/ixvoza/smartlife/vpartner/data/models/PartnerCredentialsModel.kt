/*
 * Immutable pair of two strings with value-based equality and copy.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class PartnerCredentialsModel(val clientID: String, val grantID: String)
