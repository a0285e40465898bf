/*
 * Reads and writes a SquadList JSON object with two required members, type and status, handing
 * each value to an adapter Moshi supplies for its type. Parsing collects members into local
 * nullable variables in one pass and builds the SquadList only after the closing brace, so member
 * order in the input does not matter.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SquadListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SquadList>() {
    /**
     * The index order here must match the when branches in fromJson: type is 0 and status is 1.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("type", "status")
    val typeAdapter: JsonAdapter<SquadList.Type> = moshi.adapter<SquadList.Type>(SquadList.Type::class.java, emptySet(), "type")
    val statusAdapter: JsonAdapter<SquadList.Status> = moshi.adapter<SquadList.Status>(SquadList.Status::class.java, emptySet(), "status")
    override fun fromJson(
        reader: JsonReader
    ): SquadList {
        var type: SquadList.Type? = null
        var status: SquadList.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = this.typeAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit JSON null for type fails here, separately from an absent
                        // key, which fails after the loop.
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    type = value
                }

                1 -> {
                    val value = this.statusAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    status = value
                }
                -1 -> {
                    // Unknown name: drop it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appeared twice, the last value was kept. A key never seen throws
        // missingProperty.
        val result = SquadList(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: SquadList?
    ) {
        // Writing a null SquadList is refused. A nullSafe() wrapper writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the output: 21 characters of prefix, 9 for SquadList and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SquadList").append(')')
    }

}
