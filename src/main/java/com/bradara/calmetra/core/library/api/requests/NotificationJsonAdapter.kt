/*
 * Converts Notification objects to and from JSON objects keyed campaign_id, user_id and type. The
 * two string keys share one String adapter, and user_id goes through a primitive Int adapter.
 * fromJson drops unknown keys and fails on a JSON null. Because no parameter has a default, any
 * missing key also makes it fail, and it always uses the plain constructor. toJson writes the
 * three keys in a fixed order and rejects a null Notification.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "user_id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "campaignId")

    /**
     * user_id is read and written as a primitive int through its own adapter, unlike the two
     * string keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "userId")

    public override fun fromJson(reader: JsonReader): Notification {
        var campaignId: String? = null
        var userId: Int? = null
        var type: String? = null
        reader.beginObject()
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                            "campaign_id", reader)
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                            reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null and fails with missingProperty here, after the
        // whole object has already been consumed.
        return Notification(
                campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
            )
    }

    /**
     * Keys are written in the same order as options.
     */
    public override fun toJson(writer: JsonWriter, value_: Notification?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
