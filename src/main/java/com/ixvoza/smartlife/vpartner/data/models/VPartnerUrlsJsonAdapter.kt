/*
 * Converts between a JSON object of ten string URL fields and a VPartnerUrls value, using Moshi's
 * reader and writer. fromJson matches each key against the options table and stores the decoded
 * string in a local. It builds VPartnerUrls only after the object is closed, so all ten keys must
 * be present and non-null. toJson writes the same ten keys in the same order, so its output can be
 * read back by fromJson. Both directions use the one String adapter taken from the Moshi instance
 * at construction.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class VPartnerUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<VPartnerUrls>() {
  /**
   * Key table for selectName: a key's position is the number its when branch matches, so boBaseUrl
   * is 9. Reordering or inserting keys here without renumbering the branches would send values to
   * the wrong fields.
   */
  private val options = JsonReader.Options.of(
          "apixBaseUrl",
          "idmtRedirectUri",
          "myVCallbackUrl",
          "netverifyCallbackUrl",
          "redirectToPartnerUrl",
          "selfCareUrl",
          "selfcareRedirectUrl",
          "smartLifeBaseUrl",
          "paymentRedirectUrl",
          "boBaseUrl",
  )

  /**
   * One String adapter, taken from the Moshi passed in with no qualifier annotations, decodes and
   * encodes all ten fields.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "apixBaseUrl")

    override fun fromJson(reader: JsonReader): VPartnerUrls {
    reader.beginObject()
    // The locals start as null, so after the loop a null means the key never appeared; a key
    // repeated in the input overwrites its earlier value.
    var apixBaseUrl: String? = null
    var idmtRedirectUri: String? = null
    var myVCallbackUrl: String? = null
    var netverifyCallbackUrl: String? = null
    var redirectToPartnerUrl: String? = null
    var selfCareUrl: String? = null
    var selfcareRedirectUrl: String? = null
    var smartLifeBaseUrl: String? = null
    var paymentRedirectUrl: String? = null
    var boBaseUrl: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. A known key whose
      // JSON value is null throws at once rather than being treated as missing.
      when (reader.selectName(options)) {
        0 -> apixBaseUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("apixBaseUrl", "apixBaseUrl", reader)
        1 -> idmtRedirectUri = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("idmtRedirectUri", "idmtRedirectUri",
                        reader)
        2 -> myVCallbackUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("myVCallbackUrl", "myVCallbackUrl",
                        reader)
        3 -> netverifyCallbackUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("netverifyCallbackUrl", "netverifyCallbackUrl",
                        reader)
        4 -> redirectToPartnerUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("redirectToPartnerUrl", "redirectToPartnerUrl",
                        reader)
        5 -> selfCareUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("selfCareUrl", "selfCareUrl",
                        reader)
        6 -> selfcareRedirectUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("selfcareRedirectUrl", "selfcareRedirectUrl",
                        reader)
        7 -> smartLifeBaseUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("smartLifeBaseUrl", "smartLifeBaseUrl",
                        reader)
        8 -> paymentRedirectUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paymentRedirectUrl", "paymentRedirectUrl",
                      reader)
        9 -> boBaseUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("boBaseUrl", "boBaseUrl",
                      reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so the reader lands on the next key even
          // when the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only caught here, after endObject. For example, a body of
    // {"apixBaseUrl":"x"} reads without error, then throws missingProperty for idmtRedirectUri,
    // the first absent field in this order.
    return VPartnerUrls(
            apixBaseUrl = apixBaseUrl
                    ?: throw Util.missingProperty("apixBaseUrl", "apixBaseUrl", reader),
            idmtRedirectUri = idmtRedirectUri
                    ?: throw Util.missingProperty("idmtRedirectUri", "idmtRedirectUri", reader),
            myVCallbackUrl = myVCallbackUrl
                    ?: throw Util.missingProperty("myVCallbackUrl", "myVCallbackUrl",
                            reader),
            netverifyCallbackUrl = netverifyCallbackUrl
                    ?: throw Util.missingProperty("netverifyCallbackUrl", "netverifyCallbackUrl",
                            reader),
            redirectToPartnerUrl = redirectToPartnerUrl
                    ?: throw Util.missingProperty("redirectToPartnerUrl", "redirectToPartnerUrl",
                            reader),
            selfCareUrl = selfCareUrl
                    ?: throw Util.missingProperty("selfCareUrl", "selfCareUrl",
                            reader),
            selfcareRedirectUrl = selfcareRedirectUrl
                    ?: throw Util.missingProperty("selfcareRedirectUrl", "selfcareRedirectUrl", reader),
            smartLifeBaseUrl = smartLifeBaseUrl
                    ?: throw Util.missingProperty("smartLifeBaseUrl", "smartLifeBaseUrl", reader),
            paymentRedirectUrl = paymentRedirectUrl
                    ?: throw Util.missingProperty("paymentRedirectUrl", "paymentRedirectUrl", reader),
            boBaseUrl = boBaseUrl
                    ?: throw Util.missingProperty("boBaseUrl", "boBaseUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VPartnerUrls?) {
    // A null value is rejected; to write a nullable one, the adapter must be wrapped with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apixBaseUrl")
    stringAdapter.toJson(writer, value_.apixBaseUrl)
    writer.name("idmtRedirectUri")
    stringAdapter.toJson(writer, value_.idmtRedirectUri)
    writer.name("myVCallbackUrl")
    stringAdapter.toJson(writer, value_.myVCallbackUrl)
    writer.name("netverifyCallbackUrl")
    stringAdapter.toJson(writer, value_.netverifyCallbackUrl)
    writer.name("redirectToPartnerUrl")
    stringAdapter.toJson(writer, value_.redirectToPartnerUrl)
    writer.name("selfCareUrl")
    stringAdapter.toJson(writer, value_.selfCareUrl)
    writer.name("selfcareRedirectUrl")
    stringAdapter.toJson(writer, value_.selfcareRedirectUrl)
    writer.name("smartLifeBaseUrl")
    stringAdapter.toJson(writer, value_.smartLifeBaseUrl)
    writer.name("paymentRedirectUrl")
    stringAdapter.toJson(writer, value_.paymentRedirectUrl)
    writer.name("boBaseUrl")
    stringAdapter.toJson(writer, value_.boBaseUrl)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 12 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("VPartnerUrls").append(')')
  }
}
