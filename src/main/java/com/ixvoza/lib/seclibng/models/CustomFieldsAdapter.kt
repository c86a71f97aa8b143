package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object CustomFieldsAdapter {

    // Custom fields are not read back; an empty map is always returned.
    @FromJson
    @CustomFields
    fun fromJson(jsonReader: JsonReader): Map<String, String> {
        jsonReader.skipValue()
        return emptyMap()
    }

    // Writes null for the annotated property itself, then each entry as a
    // sibling property of the enclosing object.
    @ToJson
    fun toJson(jsonWriter: JsonWriter, @CustomFields customFields: Map<String, String>?) {
        jsonWriter.nullValue()
        // A null or empty map adds nothing beyond the null value.
        if (customFields == null || customFields.isEmpty()) {
            return
        }
        for (entry in customFields.entries) {
            jsonWriter.name(entry.key)
            jsonWriter.value(entry.value)
        }
    }

}
