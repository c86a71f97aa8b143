/*
 * Pairs a domain with its hash strings, which Gson fills from the JSON key "hash".
 */
package com.ixvoza.idtmlib.lib.network.models

import com.google.gson.annotations.SerializedName

class Certificate(val domain: String, @SerializedName("hash") val hashes: Array<String>)
