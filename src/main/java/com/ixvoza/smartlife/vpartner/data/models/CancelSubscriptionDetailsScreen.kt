/*
 * Immutable holder for the single button label of a cancel-subscription details screen.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class CancelSubscriptionDetailsScreen(val buttonLabel: String)
