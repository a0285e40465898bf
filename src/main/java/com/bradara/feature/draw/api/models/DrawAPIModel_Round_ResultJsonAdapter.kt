/*
 * Converts between a JSON object with a groups key, holding a list of Group values, and a Round
 * Result. The list is handled by an adapter for List of Group obtained from Moshi, which in turn
 * relies on whatever adapter Moshi has registered for Group. Unlike the other adapters here,
 * fromJson has no null or missing-key check on groups, so a Result can be built with groups left
 * null.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DrawAPIModel_Round_ResultJsonAdapter(
    moshi: Moshi
): JsonAdapter<DrawAPIModel.Round.Result>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("groups")

    private val groupListAdapter: JsonAdapter<List<DrawAPIModel.Round.Result.Group>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, DrawAPIModel.Round.Result.Group::class.java), setOf<Nothing>(), "groups")
    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result {
        reader.beginObject()
        var groups: List<DrawAPIModel.Round.Result.Group>? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // A repeated groups key replaces the earlier list, and whatever the list
                    // adapter returns, null included, is stored as is.
                    groups = groupListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrawAPIModel.Round.Result(
            groups = groups
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        // groups is written even when it is null; what is emitted in that case is up to
        // groupListAdapter.
        groupListAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("DrawAPIModel.Round.Result")
        append(')')
    }

}
