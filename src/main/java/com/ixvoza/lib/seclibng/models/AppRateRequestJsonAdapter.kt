/*
 * Converts AppRateRequest to and from a JSON object with the keys rate, session_id, user_id and
 * install_id. fromJson collects each value into a nullable local while it walks the object. It
 * builds the request only after the object is closed, so a null value or a missing key ends in an
 * exception. toJson writes the four keys in a fixed order and rejects a null request.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppRateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppRateRequest>() {
  /**
   * The position of each name is the index selectName returns, so this list must stay in step with
   * the branches in fromJson; reordering it would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "session_id",
      "user_id", "install_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  override fun toString(): String = "GeneratedJsonAdapter(AppRateRequest)"

  override fun fromJson(reader: JsonReader): AppRateRequest {
    var rating: Int? = null
    var sessionId: String? = null
    var userId: String? = null
    var installID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its last value wins.
      when (reader.selectName(options)) {
        0 -> {
			      rating = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rating", "rate", reader)
        }
        1 -> {
			      sessionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sessionId", "session_id", reader)
        }
        2 -> {
			      userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "user_id", reader)
        }
        3 -> {
			      installID = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("installID", "install_id", reader)
        }
        -1 -> {
			      // Unknown name, skip it.
			      reader.skipName()
			      reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so {"rate":5} alone throws missingProperty
    // for sessionId here instead of returning a partial request.
    return AppRateRequest(
        rating = rating ?: throw Util.missingProperty("rating", "rate", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        installID = installID ?: throw Util.missingProperty("installID", "install_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppRateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    intAdapter.toJson(writer, value.rating)
    writer.name("session_id")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("install_id")
    stringAdapter.toJson(writer, value.installID)
    writer.endObject()
  }
}
