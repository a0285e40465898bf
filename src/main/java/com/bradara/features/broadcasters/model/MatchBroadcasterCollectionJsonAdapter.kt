/*
 * Reads and writes MatchBroadcasterCollection as a JSON object with the required keys broadcasters
 * and matchId. Each field is held in a nullable local while the loop runs and is checked once the
 * object ends. Because of this, keys may arrive in any order, and unknown keys are skipped. The
 * broadcaster list is parsed by a List adapter that Moshi resolves for MatchBroadcaster.
 */
package com.bradara.features.broadcasters.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchBroadcasterCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchBroadcasterCollection>() {
    /**
     * The positions here set what selectName returns: 0 for broadcasters, 1 for matchId and -1 for
     * any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("broadcasters", "matchId")

    val broadcastersAdapter: JsonAdapter<List<MatchBroadcaster>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MatchBroadcaster::class.java
        ),
        emptySet(),
        "broadcasters"
    )
    val matchIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "matchId")

    override fun fromJson(reader: JsonReader): MatchBroadcasterCollection {
        var broadcasters: List<MatchBroadcaster>? = null
        var matchId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value throws at once, while an empty array is accepted and yields an
                // empty list.
                0 ->
                    broadcasters = broadcastersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("broadcasters", "broadcasters", reader)

                1 ->
                    matchId = matchIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchId", "matchId", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object with neither key reports
        // broadcasters first.
        return MatchBroadcasterCollection(
            broadcasters = broadcasters ?: throw Util.missingProperty("broadcasters", "broadcasters", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchBroadcasterCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("broadcasters")
        broadcastersAdapter.toJson(writer, value.broadcasters)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value.matchId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchBroadcasterCollection)"
}
