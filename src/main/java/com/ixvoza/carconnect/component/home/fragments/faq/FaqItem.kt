/*
 * One FAQ entry; isOpen is mutable so rows remember expansion.
 */
package com.ixvoza.carconnect.component.home.fragments.faq

data class FaqItem(
    val title: String,
    val description: String,
    var isOpen: Boolean = false
)
