/*
 * Reads and writes a ScoresItem as a flat JSON object of sixteen snake_case keys, passing every
 * value to one of four Moshi adapters built once in the constructor. fromJson collects values into
 * local nullable variables in any key order and builds ScoresItem after the closing brace, so
 * required fields are checked together at the end. Five keys (winner_fact, winner, winner_image,
 * winner_fact_image, description) may be null or absent, and all others must be present and
 * non-null. toJson always names all sixteen keys.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoresItemJsonAdapter(moshi: Moshi) : JsonAdapter<ScoresItem>() {
    /**
     * Position in this list is the branch number in fromJson's when, so inserting or reordering a
     * name without renumbering the branches assigns values to the wrong field; for example
     * "points_with_joker" is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "match_id", "type", "identifier_unique",
        "name", "home_team_code", "away_team_code", "points", "points_with_joker", "winner_fact",
        "winner", "winner_image", "winner_fact_image", "description", "sort", "group")
    /**
     * One Int adapter serves id, match_id, points, points_with_joker and sort. The last argument
     * is a field name Moshi uses when reporting errors, not a binding to "id".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Same String type as stringAdapter but declared nullable, so a JSON null becomes Kotlin null
     * instead of throwing; used for winner_fact, winner and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "winnerFact")
    /**
     * Image values are decoded by whatever adapter Moshi has for Image; a null or missing image
     * stays null.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "winnerImage")

    override fun toString(): String  = "GeneratedJsonAdapter(ScoresItem)".toString()

    /**
     * Each local starts as null, so null also means "not seen yet". Required fields reject an
     * explicit JSON null at once via unexpectedNull, which names both the Kotlin property and the
     * JSON key. A required key that never appears fails afterwards via missingProperty.
     */
    override fun fromJson(reader: JsonReader): ScoresItem {
        var id: Int? = null
        var matchId: Int? = null
        var type: String? = null
        var identifierUnique: String? = null
        var name: String? = null
        var homeTeamCode: String? = null
        var awayTeamCode: String? = null
        var points: Int? = null
        var pointsWithJoker: Int? = null
        var winnerFact: String? = null
        var winner: String? = null
        var winnerImage: Image? = null
        var winnerFactImage: Image? = null
        var description: String? = null
        var sort: Int? = null
        var group: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
                    "match_id", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                3 -> identifierUnique = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifierUnique", "identifier_unique", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                5 -> homeTeamCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("homeTeamCode", "home_team_code", reader)
                6 -> awayTeamCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("awayTeamCode", "away_team_code", reader)
                7 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                    "points", reader)
                8 -> pointsWithJoker = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pointsWithJoker", "points_with_joker", reader)
                // Optional fields accept JSON null without error, and a later duplicate key
                // replaces an earlier value, even with null.
                9 -> winnerFact = nullableStringAdapter.fromJson(reader)
                10 -> winner = nullableStringAdapter.fromJson(reader)
                11 -> winnerImage = nullableImageAdapter.fromJson(reader)
                12 -> winnerFactImage = nullableImageAdapter.fromJson(reader)
                13 -> description = nullableStringAdapter.fromJson(reader)
                14 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                    reader)
                15 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
                    "group", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so an extra
                    // key never makes parsing fail.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace, in constructor argument order,
        // so when several are missing the error names the first one, starting with id.
        reader.endObject()
        return ScoresItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            identifierUnique = identifierUnique ?: throw Util.missingProperty("identifierUnique",
                "identifier_unique", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            homeTeamCode = homeTeamCode ?: throw Util.missingProperty("homeTeamCode",
                "home_team_code", reader),
            awayTeamCode = awayTeamCode ?: throw Util.missingProperty("awayTeamCode",
                "away_team_code", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            pointsWithJoker = pointsWithJoker ?: throw Util.missingProperty("pointsWithJoker",
                "points_with_joker", reader),
            winnerFact = winnerFact,
            winner = winner,
            winnerImage = winnerImage,
            winnerFactImage = winnerFactImage,
            description = description,
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            group = group ?: throw Util.missingProperty("group", "group", reader)
        )
    }

    /**
     * A null ScoresItem throws here; callers that need to write null must wrap this adapter with
     * nullSafe(), which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: ScoresItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order, not in the order they were read. Null optional
        // fields are passed on to the writer, whose serializeNulls setting decides whether they
        // appear.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("match_id")
        intAdapter.toJson(writer, value_.matchId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("identifier_unique")
        stringAdapter.toJson(writer, value_.identifierUnique)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("home_team_code")
        stringAdapter.toJson(writer, value_.homeTeamCode)
        writer.name("away_team_code")
        stringAdapter.toJson(writer, value_.awayTeamCode)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("points_with_joker")
        intAdapter.toJson(writer, value_.pointsWithJoker)
        writer.name("winner_fact")
        nullableStringAdapter.toJson(writer, value_.winnerFact)
        writer.name("winner")
        nullableStringAdapter.toJson(writer, value_.winner)
        writer.name("winner_image")
        nullableImageAdapter.toJson(writer, value_.winnerImage)
        writer.name("winner_fact_image")
        nullableImageAdapter.toJson(writer, value_.winnerFactImage)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.name("group")
        stringAdapter.toJson(writer, value_.group)
        writer.endObject()
    }
}
