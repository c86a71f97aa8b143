/*
 * Gson model for the details of a shared code: subject, sender, receiver, grant and msisdn, plus
 * error fields. Properties without SerializedName map to JSON keys of the same name.
 */
package com.ixvoza.idtmlib.lib.sharedcode.model

import com.google.gson.annotations.SerializedName
import com.ixvoza.idtmlib.lib.network.Responsekt

class SharedCodeDetails : Responsekt(){
    var sub: String?=null
    @SerializedName("auth_time")
    var authTime: String?=null
    var acr: String?=null
    var claims: String?=null
    var sender: String?=null
    var receiver: String?=null
    @SerializedName("grant_id")
    var grantId: String?=null
    var msisdn: String?=null
   var market: String?=null
   var error: String?=null
  @SerializedName("error_description")
  var errorDescription: String?=null
}
