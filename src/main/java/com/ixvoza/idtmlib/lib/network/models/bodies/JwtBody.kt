/*
 * Request body carrying one data string, kept intact by @Keep.
 */
package com.ixvoza.idtmlib.lib.network.models.bodies

import androidx.annotation.Keep

@Keep
class JwtBody(private val data: String)
