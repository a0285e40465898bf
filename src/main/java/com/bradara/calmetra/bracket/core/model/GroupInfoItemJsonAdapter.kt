/*
 * Converts GroupInfoItem to and from JSON, with one field able to fall back to a Kotlin default.
 * Seven fields are required: a missing key or a JSON null for any of them throws. The "type" key
 * is optional. A bit mask records whether "type" was read, and that mask picks the constructor.
 * When type is present, the ordinary constructor is called. When it is absent, a reflected
 * defaults constructor is called instead, and the class's own default value fills in type.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupInfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfoItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "team_id", "standing", "points",
        "played", "goal_difference", "overall_ranking_points", "overall_ranking_position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")
    /**
     * intAdapter decodes all six Int fields, and stringAdapter serves both type and
     * overall_ranking_points.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "teamId")

    @Volatile
    private var constructorRef: Constructor<GroupInfoItem>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(")
            append("GroupInfoItem")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GroupInfoItem {
        var type: String? = null
        var teamId: Int? = null
        var standing: Int? = null
        var points: Int? = null
        var played: Int? = null
        var goalDifference: Int? = null
        var overallRankingPoints: String? = null
        var overallRankingPosition: Int? = null
        reader.beginObject()
        // All bits start set, meaning "use the default". Only bit 0, which stands for the type
        // parameter, is ever cleared here.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // $mask is inverted, so we need to AND with the complement.
                    mask0 = mask0 and 1.inv()
                }
                // A JSON null throws for these keys exactly as a missing key does, so none of them
                // can end up null.
                1 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id", reader)
                2 -> standing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standing", "standing", reader)
                3 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                4 -> played = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("played", "played", reader)
                5 -> goalDifference = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalDifference",
                    "goal_difference", reader)
                6 -> overallRankingPoints = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallRankingPoints",
                    "overall_ranking_points", reader)
                7 -> overallRankingPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallRankingPosition",
                    "overall_ranking_position", reader)
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return GroupInfoItem(
                type = type!!,
                teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
                standing = standing ?: throw Util.missingProperty("standing", "standing", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                played = played ?: throw Util.missingProperty("played", "played", reader),
                goalDifference = goalDifference ?: throw Util.missingProperty("goalDifference", "goal_difference", reader),
                overallRankingPoints = overallRankingPoints ?:
                throw Util.missingProperty("overallRankingPoints", "overall_ranking_points", reader),
                overallRankingPosition = overallRankingPosition ?:
                throw Util.missingProperty("overallRankingPosition", "overall_ranking_position", reader),
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values.
        val localConstructor = constructorRef
        // The parameter types must match the defaults constructor exactly: the eight properties in
        // declaration order, then an Int mask, then the marker. Changing a property's type or
        // order in GroupInfoItem requires updating this list.
        val constructor = localConstructor ?: GroupInfoItem::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // type may be null here. Because bit 0 of mask0 is still set, the constructor ignores that
        // null and uses the default, while the other seven fields are still required.
        return constructor.newInstance(
            type,
            teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
            standing ?: throw Util.missingProperty("standing", "standing", reader),
            points ?: throw Util.missingProperty("points", "points", reader),
            played ?: throw Util.missingProperty("played", "played", reader),
            goalDifference ?: throw Util.missingProperty("goalDifference", "goal_difference", reader),
            overallRankingPoints ?: throw Util.missingProperty("overallRankingPoints", "overall_ranking_points", reader),
            overallRankingPosition ?: throw Util.missingProperty("overallRankingPosition", "overall_ranking_position", reader),
            mask0,
            null,
        )
    }

    /**
     * Writes all eight keys in a fixed order. A non-null item is required, as in the other
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: GroupInfoItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("team_id")
        intAdapter.toJson(writer, value_.teamId)
        writer.name("standing")
        intAdapter.toJson(writer, value_.standing)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("played")
        intAdapter.toJson(writer, value_.played)
        writer.name("goal_difference")
        intAdapter.toJson(writer, value_.goalDifference)
        writer.name("overall_ranking_points")
        stringAdapter.toJson(writer, value_.overallRankingPoints)
        writer.name("overall_ranking_position")
        intAdapter.toJson(writer, value_.overallRankingPosition)
        writer.endObject()
    }
}
