/*
 * Response model with context and data strings, both null until a deserializer sets them through
 * reflection.
 */
package com.ixvoza.idtmlib.lib.network.models.responses

import androidx.annotation.Keep
import com.ixvoza.idtmlib.lib.network.Responsekt

@Keep
class JwtResponse : Responsekt() {
    var context: String? = null
        private set
    var data: String? = null
        private set
}
