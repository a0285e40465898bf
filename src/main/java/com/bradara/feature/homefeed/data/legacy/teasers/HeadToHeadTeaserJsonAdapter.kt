/*
 * Converts HeadToHeadTeaser to and from a JSON object with the keys matchId, homeTeam, awayTeam,
 * competitionId and id. The class takes matchId and both teams through its constructor. fromJson
 * must therefore read the whole object before constructing, then sets competitionId and id
 * afterwards as mutable properties. toJson writes all five keys in a fixed order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated code!
 *
 */
class HeadToHeadTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<HeadToHeadTeaser>() {
        /**
         * Indices 0 to 4 match the branches in fromJson, so reordering these names needs the
         * branches renumbered too.
         */
        private val options = JsonReader.Options.of(
                "matchId",
                "homeTeam",
                "awayTeam",
                "competitionId",
                "id"
                )
        private val matchIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "matchId")
        private val homeTeamAdapter: JsonAdapter<TeamApiModel> = moshi.adapter<TeamApiModel>(TeamApiModel::class.java, emptySet(), "homeTeam")
        private val competitionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader, ): HeadToHeadTeaser {
        var matchId: String? = null
        var homeTeam: TeamApiModel? = null
        var awayTeam: TeamApiModel? = null
        var competitionId: String? = null
        // True once the key appears, even with a null value, so {"competitionId":null} clears the
        // field while omitting the key keeps its default.
        var competitionId_isPresent: Boolean = false
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    // A key present with a null value fails here, before construction; a key
                    // missing altogether is caught after the loop instead.
                    0 -> matchId = matchIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                    1 -> homeTeam = homeTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                    2 -> awayTeam = homeTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                    3 -> {
                        competitionId = competitionIdAdapter.fromJson(reader)
                        competitionId_isPresent = true
                    }
                    4 -> id = matchIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        reader.endObject()
        // A missing matchId, homeTeam or awayTeam throws a missingProperty error, so no teaser is
        // built without them; for example {"matchId":"m1"} fails on homeTeam.
        var result = HeadToHeadTeaser(
            matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
            awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader)
        )
        if(competitionId_isPresent)
                result.competitionId = competitionId
        // A missing id keeps the value the constructed teaser already holds.
        result.id = id ?: result.id
        return result
        }

    override fun toJson(writer: JsonWriter, value_: HeadToHeadTeaser?) {
        // Nulls are refused; a nullSafe-wrapped adapter must be used for nullable values.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value_.matchId)
        writer.name("homeTeam")
        homeTeamAdapter.toJson(writer, value_.homeTeam)
        writer.name("awayTeam")
        homeTeamAdapter.toJson(writer, value_.awayTeam)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        matchIdAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

        override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("HeadToHeadTeaser").append(')') }
    }
