/*
 * Converts a Leaderboard to and from a JSON object of eight keys, mapping snake_case names such as
 * image_url and total_users onto its properties. Strings, required integers and the two optional
 * fields each use an adapter fetched once from the given Moshi instance. fromJson collects values
 * in local variables and builds the Leaderboard only after the whole object is read, so absent
 * required keys are reported at the end.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaderboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Leaderboard>() {
    /**
     * The index of each name here is what selectName returns, so keys 0 to 7 match the when
     * branches in fromJson. Reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type", "title", "image_url", "user_rank", "user_rank_percentage",
            "total_users", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * This adapter is looked up by the boxed Int type so that a JSON null can be read as null.
     * user_rank is the only integer allowed to be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "userRank")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userRankPercentage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalUsers")

    /**
     * Required keys fail both when given an explicit null and when absent. user_rank and
     * user_rank_percentage become null in both cases. For example, {"user_rank": null} with every
     * other key present leaves userRank null and the build succeeds.
     */
    public override fun fromJson(reader: JsonReader): Leaderboard {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var userRank: Int? = null
        var userRankPercentage: String? = null
        var totalUsers: Int? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "image_url", reader)
                4 -> userRank = nullableIntAdapter.fromJson(reader)
                5 -> userRankPercentage = nullableStringAdapter.fromJson(reader)
                6 -> totalUsers = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalUsers", "total_users", reader)
                7 -> position = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        // Each required value is checked in argument order, so with several keys absent, only the
        // first of id, type, title and so on is reported.
        return Leaderboard(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            userRank = userRank,
            userRankPercentage = userRankPercentage,
            totalUsers = totalUsers ?: throw Util.missingProperty("totalUsers", "total_users", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    /**
     * Keys are written in the same order as options. Whether a null userRank or userRankPercentage
     * still shows its key depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: Leaderboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("user_rank")
        nullableIntAdapter.toJson(writer, value_.userRank)
        writer.name("user_rank_percentage")
        nullableStringAdapter.toJson(writer, value_.userRankPercentage)
        writer.name("total_users")
        intAdapter.toJson(writer, value_.totalUsers)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length of the appended text: 20 + 1 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("Leaderboard").append(')')
    }
}
