/*
 * Maps AnalyticsReportResponse to and from JSON through Moshi's streaming reader and writer.
 * Reading matches each key against a one-name table and hands the value to Moshi's String adapter.
 * Writing emits that single key, and both directions require a non-null message.
 */
package com.bradara.android.core.analyticsreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for @JsonClass (generateAdapter = true).
 */
class AnalyticsReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsReportResponse>() {

    private val options = JsonReader.Options.of("message")

    private val stringT = moshi.adapter<String>(
        String::class.java, emptySet(), "message")


    override fun fromJson(reader: JsonReader): AnalyticsReportResponse? {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "message" and -1 for unknown keys, which are skipped with
            // their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringT.fromJson(reader)
                    // An explicit JSON null fails here, not later as missing.
                    message ?: throw Util.unexpectedNull("message", "message", reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // A key that never appeared leaves message null and throws; with duplicate keys the last
        // wins.
        return message?.let {
            AnalyticsReportResponse(
                message = it
            )
        } ?: throw Util.missingProperty("message", "message", reader)
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsReportResponse?) {
        value ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringT.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(AnalyticsReportResponse)") }
    }
}
