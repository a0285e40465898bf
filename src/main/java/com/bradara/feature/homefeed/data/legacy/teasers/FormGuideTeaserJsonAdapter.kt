/*
 * Converts FormGuideTeaser to and from a JSON object with the keys matchId, homeTeam, awayTeam,
 * competitionId and id. fromJson first collects each known key into a local, then builds the
 * teaser with its no-argument constructor and copies over only the keys that were seen, so absent
 * keys keep the class defaults. toJson writes all five keys in a fixed order.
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
class FormGuideTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideTeaser>() {
        /**
         * Order matters: selectName returns the index of the matched key in this list, which the
         * when branches in fromJson rely on, and -1 for any other key.
         */
        private val options = JsonReader.Options.of(
                "matchId",
                "homeTeam",
                "awayTeam",
                "competitionId",
                "id"
                )
        /**
         * matchIdAdapter is reused for id, and homeTeamAdapter for awayTeam, since each pair
         * shares a type.
         */
        private val matchIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "matchId")
        private val homeTeamAdapter: JsonAdapter<TeamApiModel> = moshi.adapter<TeamApiModel>(TeamApiModel::class.java, emptySet(), "homeTeam")
        private val competitionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader, ): FormGuideTeaser {
        var matchId: String? = null
        var homeTeam: TeamApiModel? = null
        var awayTeam: TeamApiModel? = null
        var competitionId: String? = null
        // Separates an explicit competitionId of null, which is copied onto the teaser, from a
        // missing key, which leaves the default untouched.
        var competitionId_isPresent: Boolean = false
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    // An explicit JSON null for matchId, homeTeam, awayTeam or id throws, whereas
                    // competitionId accepts null.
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
                        // The value is skipped as well, whether an object, array or scalar, so the
                        // loop resumes at the next key.
                        reader.skipValue()
                    }
                }
            }
        reader.endObject()
        return FormGuideTeaser().apply {
                this.matchId = matchId ?: this.matchId
                this.homeTeam = homeTeam ?: this.homeTeam
                this.awayTeam = awayTeam ?: this.awayTeam
                if(competitionId_isPresent)
                    this.competitionId = competitionId
                this.id = id ?: this.id
            }
        }

    override fun toJson(writer: JsonWriter, value_: FormGuideTeaser?) {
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

        override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("FormGuideTeaser").append(')') }
    }
