/*
 * Plain holder for a picked contact's id, name and phone number.
 */
package com.ixvoza.smartlife.vpartner.presentation.contactsList.adapter

data class ContactInfoModel(
    var contactId: String? = null,
    var displayName: String? = null,
    var phoneNumber: String? = null
)
