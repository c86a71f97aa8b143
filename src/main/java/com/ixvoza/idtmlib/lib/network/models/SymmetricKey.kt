/*
 * Holds a key's kty and k values, which only the class itself can set.
 */
package com.ixvoza.idtmlib.lib.network.models

import android.text.TextUtils

class SymmetricKey {
    var kty: String? = null
        private set
    var k: String? = null
        private set

    /**
     * True only when kty is exactly "oct" and k is neither null nor empty.
     */
    val isValid: Boolean
        get() = TextUtils.equals("oct", kty) && !TextUtils.isEmpty(k)
}
