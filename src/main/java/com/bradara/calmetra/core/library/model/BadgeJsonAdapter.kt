/*
 * Converts a Badge to and from a JSON object with snake_case keys, handing each value to a
 * per-type adapter obtained from the Moshi instance when the adapter is built. fromJson accepts
 * keys in any order and collects them into local nullable holders, and it only builds the Badge
 * after the object is closed. game_api_name, rarity and rarity_label may be null or absent, while
 * every other key must be present and non-null. toJson writes the same fourteen keys in one fixed
 * order.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {

    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson match on it, so adding or reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "short_title", "description", "image_url",
        "competition_id", "game_api_name", "game_front_name",
        "rarity", "rarity_label", "earned_date", "earned_date_timestamp",
        "season_name", "season_year",
    )

    /**
     * This one adapter is shared by id, competitionId, earnedDateTimestamp and seasonYear, and
     * stringAdapter is likewise shared by every required text field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gameApiName")
    /**
     * The boxed Integer type is requested so that a JSON null for rarity can be read as null
     * rather than as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rarity")

    /**
     * A required key that is present with a null value fails at once with unexpectedNull, while an
     * absent key fails only after the whole object has been read. If a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Badge {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var shortTitle: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var competitionId: Int? = null
        var gameApiName: String? = null
        var gameFrontName: String? = null
        var rarity: Int? = null
        var rarityLabel: String? = null
        var earnedDate: String? = null
        var earnedDateTimestamp: Int? = null
        var seasonName: String? = null
        var seasonYear: Int? = null

        while (reader.hasNext()) {
            // Returns the index of the matched key, or -1 for a key not in options; an unmatched
            // name is not consumed, which is why the -1 branch skips both the name and its value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> shortTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortTitle", "short_title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                5 -> competitionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competition_id", reader)
                // Optional: a JSON null is kept, so {"game_api_name": null} leaves gameApiName
                // null without any error.
                6 -> gameApiName = nullableStringAdapter.fromJson(reader)
                7 -> gameFrontName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameFrontName", "game_front_name", reader)
                8 -> rarity = nullableIntAdapter.fromJson(reader)
                9 -> rarityLabel = nullableStringAdapter.fromJson(reader)
                10 -> earnedDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earnedDate", "earned_date", reader)
                11 -> earnedDateTimestamp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earnedDateTimestamp", "earned_date_timestamp", reader)
                12 -> seasonName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonName", "season_name", reader)
                13 -> seasonYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear", "season_year", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Closing the object before construction means a missing-property error is raised with the
        // reader already past this badge.
        reader.endObject()

        // The required fields are checked in the constructor's argument order, so the first absent
        // one listed here is the one reported.
        return Badge(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            shortTitle = shortTitle ?: throw Util.missingProperty("shortTitle", "short_title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competition_id", reader),
            gameApiName = gameApiName,
            gameFrontName = gameFrontName ?: throw Util.missingProperty("gameFrontName", "game_front_name", reader),
            rarity = rarity,
            rarityLabel = rarityLabel,
            earnedDate = earnedDate ?: throw Util.missingProperty("earnedDate", "earned_date", reader),
            earnedDateTimestamp = earnedDateTimestamp ?: throw Util.missingProperty("earnedDateTimestamp", "earned_date_timestamp", reader),
            seasonName = seasonName ?: throw Util.missingProperty("seasonName", "season_name", reader),
            seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "season_year", reader),
        )
    }

    /**
     * A null Badge is rejected here, so callers that need to write nulls must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Badge?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("short_title"); stringAdapter.toJson(writer, value.shortTitle)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("image_url"); stringAdapter.toJson(writer, value.imageUrl)
        writer.name("competition_id"); intAdapter.toJson(writer, value.competitionId)
        // The optional fields go through the nullable adapters, so a null gameApiName, rarity or
        // rarityLabel is passed to the writer as a JSON null.
        writer.name("game_api_name"); nullableStringAdapter.toJson(writer, value.gameApiName)
        writer.name("game_front_name"); stringAdapter.toJson(writer, value.gameFrontName)
        writer.name("rarity"); nullableIntAdapter.toJson(writer, value.rarity)
        writer.name("rarity_label"); nullableStringAdapter.toJson(writer, value.rarityLabel)
        writer.name("earned_date"); stringAdapter.toJson(writer, value.earnedDate)
        writer.name("earned_date_timestamp"); intAdapter.toJson(writer, value.earnedDateTimestamp)
        writer.name("season_name"); stringAdapter.toJson(writer, value.seasonName)
        writer.name("season_year"); intAdapter.toJson(writer, value.seasonYear)
        writer.endObject()
    }

    /**
     * Returns a fixed label, which only identifies this adapter in logs and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Badge)"
}
