/*
 * Two customer kinds. fromBoolean maps true to CLIENTE_DE_CARTERA and false to CLIENTE_NUEVO, and
 * Java can call it on the enum itself.
 */
package com.ixvoza.carconnect.data.model

import kotlin.jvm.JvmStatic

enum class TipoCliente {
    CLIENTE_DE_CARTERA, CLIENTE_NUEVO;

    companion object {
        @JvmStatic
        fun fromBoolean(isOldCustomer: Boolean): TipoCliente {
            return if (isOldCustomer) CLIENTE_DE_CARTERA else CLIENTE_NUEVO
        }
    }
}
