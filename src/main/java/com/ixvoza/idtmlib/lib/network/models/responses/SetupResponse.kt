package com.ixvoza.idtmlib.lib.network.models.responses

import androidx.annotation.Keep
import com.ixvoza.idtmlib.lib.network.Responsekt
import com.ixvoza.idtmlib.lib.network.models.Certificate
import com.ixvoza.idtmlib.lib.network.models.SymmetricKey

/**
 * The decoded "data" of the setup and client-details answers: the SDK's registration and the
 * server's certificate hashes. Fields the answer omits stay null.
 */
@Keep
class SetupResponse : Responsekt() {
    var sdkId: String? = null
        private set
    var symmetricKey: SymmetricKey? = null
        private set
    var certificates: Array<Certificate>? = null
        private set
}
