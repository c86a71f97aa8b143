/*
 * Holds a single WhyPopUp value; this class carries no Moshi adapter annotation.
 */
package com.ixvoza.smartlife.vpartner.data.models

data class SelectPlanScreen(
    val whyPopUp: WhyPopUp
)
