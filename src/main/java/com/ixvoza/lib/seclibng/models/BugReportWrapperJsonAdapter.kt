/*
 * Converts BugReportWrapper to and from a JSON object keyed bugReport, application and device,
 * handing each value to the adapter Moshi supplies for its type. fromJson accepts keys in any
 * order and skips unknown ones, building the wrapper only once all three are present and non-null.
 * toJson writes the keys in a fixed order.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BugReportWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<BugReportWrapper>() {
    /**
     * The indexes 0, 1 and 2 of these names are the branch numbers matched in fromJson, so this
     * order must stay in step with that when.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("bugReport", "application", "device")

    private val bugReportAdapter: JsonAdapter<BugReport> =
            moshi.adapter(BugReport::class.java, emptySet(), "bugReport")

    private val applicationDetailsAdapter: JsonAdapter<ApplicationDetails> =
            moshi.adapter(ApplicationDetails::class.java, emptySet(), "application")

    private val deviceAdapter: JsonAdapter<Device> =
            moshi.adapter(Device::class.java, emptySet(), "device")

    override fun toString(): String = "GeneratedJsonAdapter(${BugReportWrapper::class
            .java.simpleName})"

    override fun fromJson(reader: JsonReader): BugReportWrapper {
        var bugReportField: BugReport? = null
        var applicationField: ApplicationDetails? = null
        var deviceField: Device? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails here at once, with unexpectedNull rather than
                // missingProperty.
                0 -> bugReportField = bugReportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bugReport", "bugReport", reader)

                1 -> applicationField = applicationDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("application", "application", reader)

                2 -> deviceField = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)

                -1 -> {
                    // selectName returns -1 for a key not in options; both name and value are
                    // skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins; a key never seen throws missingProperty.
        return BugReportWrapper(
                bugReportField ?: throw Util.missingProperty("bugReport", "bugReport", reader),
                applicationField ?: throw Util.missingProperty("application", "application", reader),
                deviceField ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BugReportWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bugReport")
        bugReportAdapter.toJson(writer, value_.bugReport)
        writer.name("application")
        applicationDetailsAdapter.toJson(writer, value_.application)
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
