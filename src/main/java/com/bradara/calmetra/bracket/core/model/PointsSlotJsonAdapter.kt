/*
 * Converts a PointsSlot to and from JSON. id and bonus are required, points and general may be
 * null or absent, and the list of winner team ids is optional on read and assigned after
 * construction. toJson writes all five keys in the same order as the options list.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PointsSlotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointsSlot>() {
    /**
     * The when branches in fromJson use each key's index in this list, so the order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "points", "general", "bonus", "bonus_points_winner_teams_ids")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * The boxed Int allows null; this adapter is shared by points and general.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "points")

    /**
     * The element type is boxed Integer because a generic List cannot hold primitive ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "bonusPointsWinnerTeamsIds")

    override fun toString(): String = "GeneratedJsonAdapter(${"PointsSlot"})"

    /**
     * For example, {"id":3,"points":null,"bonus":2} gives id 3, points null, general null and
     * bonus 2, with the id list left unchanged; {"id":3} alone raises a missing-property error for
     * bonus.
     */
    override fun fromJson(reader: JsonReader): PointsSlot {
        var id: Int? = null
        var points: Int? = null
        var general: Int? = null
        var bonus: Int? = null
        var bonusPointsWinnerTeamsIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> points = nullableIntAdapter.fromJson(reader)
                2 -> general = nullableIntAdapter.fromJson(reader)
                3 -> bonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus", reader)
                // The list key may be absent, but an explicit null is rejected.
                4 -> bonusPointsWinnerTeamsIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusPointsWinnerTeamsIds", "bonus_points_winner_teams_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointsSlot(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            points = points,
            general = general,
            bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader),
        ).apply {
            // When the key was absent, the instance keeps the list it already holds.
            this.bonusPointsWinnerTeamsIds = bonusPointsWinnerTeamsIds ?: this.bonusPointsWinnerTeamsIds
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointsSlot?) {
        if (value_ == null) {
            // Null values must go through a nullSafe() wrapper instead of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("general")
        nullableIntAdapter.toJson(writer, value_.general)
        writer.name("bonus")
        intAdapter.toJson(writer, value_.bonus)
        writer.name("bonus_points_winner_teams_ids")
        listOfIntAdapter.toJson(writer, value_.bonusPointsWinnerTeamsIds)
        writer.endObject()
    }
}
