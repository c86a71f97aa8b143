/*
 * Holds the cancel pop-up content for the subscription details screen.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class SubscriptionDetailsScreen(
    val cancelPopUp: CancelPopUp,
)
