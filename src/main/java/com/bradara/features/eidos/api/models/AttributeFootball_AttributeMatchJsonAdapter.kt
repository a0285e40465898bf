/*
 * Converts AttributeFootball.AttributeMatch to and from a JSON object of five optional string
 * keys: matchId, matchName, homeTeamId, awayTeamId and kickoffTime. One nullable string adapter
 * serves all five fields. fromJson fills a local variable per key and builds the match after the
 * object closes, and toJson writes the keys back in the same fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.features.eidos.api.models.AttributeFootball.AttributeMatch

class AttributeFootball_AttributeMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeMatch>() {
    /**
     * The position of each name is the index selectName returns, so reordering this list without
     * updating the when branches would put values into the wrong fields.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "matchId", "matchName", "homeTeamId", "awayTeamId", "kickoffTime"
    )

    /**
     * The "matchId" argument only labels this adapter; the same adapter is reused for every string
     * field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "matchId"
    )

    override fun fromJson(reader: JsonReader): AttributeMatch {
        reader.beginObject()
        var matchId: String? = null
        var matchName: String? = null
        var homeTeamId: String? = null
        var awayTeamId: String? = null
        var kickoffTime: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped whole, so extra fields in the input do not make
            // parsing fail.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Null results are kept, so {"matchId":"m1"} yields a match with only matchId set
                // and the other four fields null.
                0 -> matchId = stringAdapter.fromJson(reader)
                1 -> matchName = stringAdapter.fromJson(reader)
                2 -> homeTeamId = stringAdapter.fromJson(reader)
                3 -> awayTeamId = stringAdapter.fromJson(reader)
                // kickoffTime is kept as the raw string, with no date parsing.
                4 -> kickoffTime = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return AttributeMatch(
            matchId = matchId,
            matchName = matchName,
            homeTeamId = homeTeamId,
            awayTeamId = awayTeamId,
            kickoffTime = kickoffTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchId")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("matchName")
        stringAdapter.toJson(writer, value_.matchName)
        writer.name("homeTeamId")
        stringAdapter.toJson(writer, value_.homeTeamId)
        writer.name("awayTeamId")
        stringAdapter.toJson(writer, value_.awayTeamId)
        writer.name("kickoffTime")
        stringAdapter.toJson(writer, value_.kickoffTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeFootball.AttributeMatch)"
}
