/*
 * Reads and writes Content.Notifications as a JSON object with one required boolean key, enabled,
 * and passes the boolean itself to Moshi's Boolean adapter. Unknown keys are skipped. A null value
 * fails at once with unexpectedNull, and an object without the key fails after endObject with
 * missingProperty.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Content_NotificationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content.Notifications>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")


    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("Content.Notifications").append(')') }

    override fun fromJson(reader: JsonReader): Content.Notifications {
        reader.beginObject()

        var enabled: Boolean? = null
        // If enabled is repeated, the last occurrence wins, since each match overwrites the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
            }
        }
        reader.endObject()

        return Content.Notifications(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Content.Notifications?) {
        // Null instances are rejected rather than written as JSON null; callers who want null
        // output need the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
