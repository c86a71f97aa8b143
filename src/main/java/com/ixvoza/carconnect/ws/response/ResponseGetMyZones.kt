/*
 * Mirrors JSON whose sectors list sits inside a data object.
 */
package com.ixvoza.carconnect.ws.response

import com.ixvoza.carconnect.data.model.Sector
import java.io.Serializable

/**
 * The user's safe zones.
 */
class ResponseGetMyZones(
    var data: Data = Data()
) : Serializable {
    /**
     * Empty when the field is absent.
     */
    class Data(var sectors: List<Sector> = emptyList()) : Serializable
}
