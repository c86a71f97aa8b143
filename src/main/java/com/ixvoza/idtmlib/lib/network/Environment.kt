package com.ixvoza.idtmlib.lib.network

import com.ixvoza.idtmlib.R
import com.ixvoza.idtmlib.lib.network.models.Certificate
import com.ixvoza.idtmlib.utils.Device
import com.ixvoza.idtmlib.utils.EnvironmentType

/**
 * The identity server of an environment. Its base URL is the setting idtm_url_<environment>
 * (res/values/settings_idtm.xml); a Java system property of the same name overrides it.
 */
class Environment(device: Device, type: EnvironmentType) {

    val baseUrl: String

    /** Pins used until the server has handed out its certificate hashes: none ship with the library. */
    val idtmCertificate: Certificate? = null

    init {
        val setting = when (type) {
            EnvironmentType.STAGING_AWS -> R.string.idtm_url_staging_aws
            EnvironmentType.PREPROD_AWS -> R.string.idtm_url_preprod_aws
            EnvironmentType.PROD_AWS -> R.string.idtm_url_prod_aws
        }
        val name = device.context.resources.getResourceEntryName(setting)
        baseUrl = System.getProperty(name) ?: device.context.getString(setting)
    }
}
