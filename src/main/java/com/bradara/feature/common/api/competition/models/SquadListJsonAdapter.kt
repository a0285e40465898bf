/*
 * Reads and writes a SquadList as a JSON object with two keys, type and status, each decoded by
 * the adapter Moshi supplies for the matching nested type. fromJson collects both values in any
 * order and skips unknown keys. It builds the SquadList only once the object is closed, while
 * toJson writes type and then status.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SquadListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SquadList>() {
    val options: JsonReader.Options = JsonReader.Options.of("type", "status")
    val typeAdapter: JsonAdapter<SquadList.Type> = moshi.adapter(SquadList.Type::class.java, emptySet(), "type")
    val statusAdapter: JsonAdapter<SquadList.Status> = moshi.adapter(SquadList.Status::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): SquadList {
        reader.beginObject()
        var _type: SquadList.Type? = null
        var _status: SquadList.Status? = null

        while (reader.hasNext()) {
            // Index 0 is type and 1 is status, following the options list; a null value for either
            // fails at once, while an absent key fails only when the SquadList is built below.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    _status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                else -> Unit
            }
        }

        reader.endObject()

        // Both fields are required, so an object that carries only type throws missingProperty for
        // status.
        return SquadList(
            _type ?: throw Util.missingProperty("type", "type", reader),
            _status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SquadList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 equals 21 prefix characters plus 9 for SquadList plus the closing
        // parenthesis.
        return buildString(31) { append("GeneratedJsonAdapter(").append("SquadList").append(')') }
    }
}
