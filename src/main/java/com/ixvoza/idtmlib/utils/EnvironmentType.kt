/*
 * Three environments, plus a lookup that maps a name string onto one of them.
 */
package com.ixvoza.idtmlib.utils

enum class EnvironmentType {
    STAGING_AWS,
    PREPROD_AWS,
    PROD_AWS;

    companion object {
        // Unknown names fall back to production
        fun environmentName(environmentName: String) = try {
            // valueOf matches exact case, so "staging_aws" also yields PROD_AWS.
            valueOf(environmentName)
        } catch (e: Exception) {
            PROD_AWS
        }
    }
}
