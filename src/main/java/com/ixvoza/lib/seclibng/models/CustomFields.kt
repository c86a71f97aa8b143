/*
 * Moshi qualifier marking string maps that CustomFieldsAdapter reads and writes.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomFields
