/*
 * Maps a User to and from a JSON object with five keys: an integer id, a username, nested
 * season-leaderboard and points-breakdown objects, and a list of predicted slot teams. One adapter
 * per field type is obtained from Moshi at construction and reused on every call. fromJson gathers
 * the keys in any order into locals and ignores unknown ones. After the object closes, it checks
 * that each key appeared before it builds the User. toJson always writes all five keys in the
 * fixed order of the options table.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.PredictedSlotTeam
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * selectName returns indices 0 to 4 in this order, and the branches of the when in fromJson
     * depend on them, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "username",
        "season_leaderboard",
        "points_breakdown",
        "predicted_slot_teams",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "username",
    )

    private val seasonLeaderboardAdapter: JsonAdapter<SeasonLeaderboard> = moshi.adapter(
        SeasonLeaderboard::class.java,
        emptySet(),
        "seasonLeaderboard",
    )

    private val pointsBreakdownAdapter: JsonAdapter<PointsBreakdown> = moshi.adapter(
        PointsBreakdown::class.java,
        emptySet(),
        "pointsBreakdown",
    )

    /**
     * Types.newParameterizedType builds List<PredictedSlotTeam> at runtime, because
     * List::class.java alone loses the element type to erasure.
     */
    private val listOfPredictedSlotTeamAdapter: JsonAdapter<List<PredictedSlotTeam>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PredictedSlotTeam::class.java),
            emptySet(),
            "predictedSlotTeams",
        )

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(User)") }

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject() // beginObject
        var id: Int? = null
        var username: String? = null
        // username may legitimately be null, so this flag records whether the key appeared at all.
        // The null test used for the other fields cannot tell those two cases apart.
        var usernameSet = false
        var seasonLeaderboard: SeasonLeaderboard? = null
        var pointsBreakdown: PointsBreakdown? = null
        var predictedSlotTeams: List<PredictedSlotTeam>? = null
        while (reader.hasNext()) { // hasNext
            when (reader.selectName(options)) { // selectName
                0 -> {
                    // Every field except username rejects an explicit null; an empty username
                    // string or an empty list still passes.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // There is no null check, so {"username": null} is accepted and leaves
                    // username null with usernameSet true.
                    username = stringAdapter.fromJson(reader)
                    usernameSet = true
                }
                2 -> {
                    seasonLeaderboard = seasonLeaderboardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seasonLeaderboard", "season_leaderboard", reader)
                }
                3 -> {
                    pointsBreakdown = pointsBreakdownAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pointsBreakdown", "points_breakdown", reader)
                }
                4 -> {
                    predictedSlotTeams = listOfPredictedSlotTeamAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("predictedSlotTeams", "predicted_slot_teams", reader)
                }
                -1 -> {
                    // Skipping both the name and the value leaves the reader on the next key, so
                    // extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject
        // The checks run in field order, so when both id and username are absent, the error names
        // only id.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        val resolvedId: Int = id
        // For example, {"id":1,"username":null,...} passes this check, while leaving out the
        // username key throws here.
        if (!usernameSet) throw Util.missingProperty("username", "username", reader)
        if (seasonLeaderboard == null) throw Util.missingProperty("seasonLeaderboard", "season_leaderboard", reader)
        if (pointsBreakdown == null) throw Util.missingProperty("pointsBreakdown", "points_breakdown", reader)
        if (predictedSlotTeams == null) throw Util.missingProperty("predictedSlotTeams", "predicted_slot_teams", reader)
        // After the checks above, the nullable locals are smart-cast to non-null for the
        // constructor, while username is passed as it is and may be null.
        return User(
            id = resolvedId,
            username = username,
            seasonLeaderboard = seasonLeaderboard,
            pointsBreakdown = pointsBreakdown,
            predictedSlotTeams = predictedSlotTeams,
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // beginObject
        writer.name("id") // name "id"
        intAdapter.toJson(writer, value_.id)
        writer.name("username") // name "username"
        // A null username goes to the string adapter as it is, with no check here.
        stringAdapter.toJson(writer, value_.username)
        writer.name("season_leaderboard") // name "season_leaderboard"
        seasonLeaderboardAdapter.toJson(writer, value_.seasonLeaderboard)
        writer.name("points_breakdown") // name "points_breakdown"
        pointsBreakdownAdapter.toJson(writer, value_.pointsBreakdown)
        writer.name("predicted_slot_teams") // name "predicted_slot_teams"
        listOfPredictedSlotTeamAdapter.toJson(writer, value_.predictedSlotTeams)
        writer.endObject() // endObject
    }
}
