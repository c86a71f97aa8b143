/*
 * Converts CustomerResponse to and from a JSON object through Moshi. Each field goes through a
 * String, Any or Boolean adapter that is fetched once from the Moshi instance when the adapter is
 * built. fromJson accepts keys in any order and matches each one by its index in options. It
 * builds the object only after the closing brace, so all six keys must appear with non-null
 * values. toJson always writes the six keys in one fixed order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerResponse>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "market",
      "address", "email_verified", "phone_number", "phone_number_verified")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "countryCode")

  /**
   * Typed as Any, so address accepts whatever JSON value shape arrives, but a JSON null is still
   * rejected in fromJson.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "address")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "email_verified")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CustomerResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CustomerResponse {
    // A null local means the key has not been seen yet; if a key repeats, the later value
    // overwrites the earlier one.
    var countryCode: String? = null
    var market: String? = null
    var address: Any? = null
    var emailVerified: Boolean? = null
    var phoneNumber: String? = null
    var phoneNumberVerified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here, while an absent key fails only
        // after the loop.
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("countryCode", "countryCode", reader)
        1 -> market = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market",
            "market", reader)
        2 -> address = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        3 -> emailVerified = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("email_verified", "email_verified", reader)
        4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phone_number", "phone_number", reader)
        5 -> phoneNumberVerified = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phone_number_verified", "phone_number_verified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value unread; skipValue consumes it, including
          // nested content, so the next loop iteration starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in field order, so for {"countryCode":"X"} the error names market,
    // the first absent key.
    return CustomerResponse(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        market = market ?: throw Util.missingProperty("market", "market", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        email_verified = emailVerified ?: throw Util.missingProperty("email_verified",
            "email_verified", reader),
        phone_number = phoneNumber ?: throw Util.missingProperty("phone_number", "phone_number",
            reader),
        phone_number_verified = phoneNumberVerified ?: throw
            Util.missingProperty("phone_number_verified", "phone_number_verified", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerResponse?) {
    // A null value is rejected rather than written as JSON null; nullable use needs the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("market")
    stringAdapter.toJson(writer, value_.market)
    writer.name("address")
    anyAdapter.toJson(writer, value_.address)
    writer.name("email_verified")
    booleanAdapter.toJson(writer, value_.email_verified)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phone_number)
    writer.name("phone_number_verified")
    booleanAdapter.toJson(writer, value_.phone_number_verified)
    writer.endObject()
  }
}
