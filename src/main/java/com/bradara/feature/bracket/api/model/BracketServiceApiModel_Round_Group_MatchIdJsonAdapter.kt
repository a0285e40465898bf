/*
 * Converts a MatchId to and from its model; in JSON a MatchId is an object holding one required
 * string, "matchId". fromJson scans the object, skips unknown keys, and fails if matchId is null
 * or absent. toJson writes exactly that one key.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BracketServiceApiModel_Round_Group_MatchIdJsonAdapter(moshi: Moshi) : JsonAdapter<BracketServiceApiModel.Round.Group.MatchId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("matchId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "matchId")
    override fun fromJson(reader: JsonReader): BracketServiceApiModel.Round.Group.MatchId {
        var matchId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised name is consumed together with its value so the loop can
                    // continue to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If matchId is repeated, the last value wins. A JSON null throws here at once
                    // instead of reaching the missing-property check.
                    matchId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                }

                else -> {}
            }
        }
        reader.endObject()
        // If matchId is still null here, the key never appeared. For example, {} throws
        // missingProperty naming "matchId".
        return BracketServiceApiModel.Round.Group.MatchId(
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BracketServiceApiModel.Round.Group.MatchId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchId")
        this.stringAdapter.toJson(writer, value_.matchId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BracketServiceApiModel.Round.Group.MatchId)"
}
