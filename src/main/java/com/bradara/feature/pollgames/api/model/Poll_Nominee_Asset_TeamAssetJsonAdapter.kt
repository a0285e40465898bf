/*
 * Converts a team asset, made of a type value and a team data object, to and from JSON, delegating
 * each half to an adapter fetched from Moshi at construction. Both properties are required: a JSON
 * null fails inside the read loop, and a missing key fails when the model is built.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Poll_Nominee_Asset_TeamAssetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.TeamAsset>() {
    /**
     * "type" is index 0 and "data" is index 1 in the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "data",
    )

    val typeAdapter: JsonAdapter<Poll.Nominee.Asset.Type> = moshi.adapter(
        Poll.Nominee.Asset.Type::class.java,
        emptySet(),
        "type",
    )

    val teamAdapter: JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team> = moshi.adapter(
        Poll.Nominee.Asset.TeamAsset.Team::class.java,
        emptySet(),
        "data",
    )

    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.TeamAsset {
        var type: Poll.Nominee.Asset.Type? = null
        var data_: Poll.Nominee.Asset.TeamAsset.Team? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // The JSON key is "data" but the property is data_, so the error reports both
                // names.
                1 -> data_ = teamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return Poll.Nominee.Asset.TeamAsset(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data_ = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Poll.Nominee.Asset.TeamAsset?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // type is written before data, matching the option order.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        teamAdapter.toJson(writer, value_.data_)
        writer.endObject()
    }

    /**
     * Capacity 50 covers 21 prefix characters, 28 for the type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.TeamAsset")
        append(')')
    }
}
