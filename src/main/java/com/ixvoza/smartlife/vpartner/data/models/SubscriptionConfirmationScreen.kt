/*
 * Holds four required strings: title, description, icon and primary button label.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class SubscriptionConfirmationScreen(
    val description: String,
    val icon: String,
    val primaryButtonLabel: String,
    val title: String
)
