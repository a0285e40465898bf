/*
 * Converts ActivationWindowHours to and from a JSON object with the integer keys beforeFirstMatch
 * and afterLastMatch, both handled by one Int adapter from the supplied Moshi. fromJson accepts
 * the keys in any order and skips any others. It builds the object through its ordinary
 * constructor, since both fields are required and fromJson tracks no defaults.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationWindowHoursJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationWindowHours>() {
    private val options: JsonReader.Options = JsonReader.Options.of("beforeFirstMatch", "afterLastMatch")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "beforeFirstMatch")

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("ActivationWindowHours").append(')') }
    }

    override fun fromJson(reader: JsonReader): ActivationWindowHours {
        reader.beginObject()
        var beforeFirstMatch: Int? = null
        var afterLastMatch: Int? = null
        while (reader.hasNext()) {
            // selectName gives 0 or 1 by position in options, or -1 for any other key, which is
            // then skipped together with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull straight away; a key that never appears is
                    // caught after the loop by missingProperty instead.
                    beforeFirstMatch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "beforeFirstMatch", "beforeFirstMatch", reader)
                }
                1 -> {
                    afterLastMatch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "afterLastMatch", "afterLastMatch", reader)
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins, because each read overwrites the local variable.
        return ActivationWindowHours(
            beforeFirstMatch = beforeFirstMatch ?: throw Util.missingProperty("beforeFirstMatch", "beforeFirstMatch", reader),
            afterLastMatch = afterLastMatch ?: throw Util.missingProperty("afterLastMatch", "afterLastMatch", reader)
        )
    }

    override fun toJson(writer: JsonWriter, obj: ActivationWindowHours?) {
        // Null input throws here, so callers that want null written out must wrap the adapter with
        // nullSafe().
        val value = obj ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("beforeFirstMatch")
        this.intAdapter.toJson(writer, Integer.valueOf(value.beforeFirstMatch))
        writer.name("afterLastMatch")
        this.intAdapter.toJson(writer, Integer.valueOf(value.afterLastMatch))
        writer.endObject()
    }
}
