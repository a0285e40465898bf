/*
 * Converts InjuriesTeaser to and from a JSON object by hand. fromJson collects each known key into
 * a local, builds the teaser from the three required fields, and then copies competitionId and id
 * onto the BaseTeaser properties that the constructor does not take. toJson writes the same five
 * keys in a fixed order. The nested adapters are fetched from Moshi once, at construction, and
 * reused on every call.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InjuriesTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<InjuriesTeaser>() {

    /**
     * selectName returns a key's position in this list, so the indices 0 to 4 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "matchId",
        "homeTeam",
        "awayTeam",
        "competitionId",
        "id")

    /**
     * Used for both matchId and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchId")

    private val teamApiModelAdapter: JsonAdapter<TeamApiModel> =
        moshi.adapter(TeamApiModel::class.java, emptySet(), "homeTeam")

    private val competitionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader): InjuriesTeaser {
        var matchId: String? = null
        var homeTeam: TeamApiModel? = null
        var awayTeam: TeamApiModel? = null
        var competitionId: String? = null
        // Tells a competitionId key sent as null apart from one that never appeared, so only the
        // first can overwrite the default.
        var competitionId_set = false
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key fails at once rather than counting as
                    // absent, and a repeated key keeps its last value.
                    matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                }
                1 -> {
                    homeTeam = teamApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                }
                2 -> {
                    awayTeam = teamApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                }
                3 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    competitionId_set = true
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value as the next token the loop
                    // reads.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared fails here, after the whole object has been consumed.
        return InjuriesTeaser(
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
            awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader),
            ).apply {
            // Example: {"competitionId":null} stores null, while an object without that key keeps
            // the value BaseTeaser already held.
            this.competitionId = if (competitionId_set) competitionId else this.competitionId
            // id can only be null here if its key was missing, because a JSON null already threw
            // above.
            this.id = id ?: this.id
        }
    }

    override fun toJson(writer: JsonWriter, value_: InjuriesTeaser?) {
        // This adapter does not accept null on its own, so a nullable teaser needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchId")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("homeTeam")
        teamApiModelAdapter.toJson(writer, value_.homeTeam)
        writer.name("awayTeam")
        teamApiModelAdapter.toJson(writer, value_.awayTeam)

        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InjuriesTeaser)"
    }
}
