/*
 * Mutable data class of optional settings, all null by default; equality, copy and toString cover
 * every field.
 */
package com.ixvoza.idtmlib.utils

data class InitConfig(
    var environmentType: EnvironmentType? = null,
    var clientId: String? = null,
    var idGatewayRedirectUrl: String? = null,
    var idGatewayMobileAcrValues: List<String>? = null,
    var idGatewayWifiAcrValues: List<String>? = null,
    var idGatewayScope: List<String>? = null,
    var loginHint: String? = null
)
