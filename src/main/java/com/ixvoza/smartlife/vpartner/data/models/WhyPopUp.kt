/*
 * Holds the title, description and button label of one pop-up.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class WhyPopUp(
        val buttonLabel: String,
        val description: String,
        val title: String,
)
