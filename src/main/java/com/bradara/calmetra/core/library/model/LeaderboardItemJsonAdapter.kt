/*
 * Converts a LeaderboardItem to and from a JSON object with the keys rank, score and user. Rank
 * and score share one Int adapter, and the user object uses the LeaderboardUser adapter from the
 * same Moshi instance.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaderboardItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaderboardItem>() {
    /**
     * The position of each name is the number selectName returns, so 0 is rank, 1 is score and 2
     * is user in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank",
            "score", "user")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "rank")

    private val leaderboardUserAdapter: JsonAdapter<LeaderboardUser> =
            moshi.adapter(LeaderboardUser::class.java, emptySet(), "user")

    /**
     * Keys may come in any order, and a repeated key keeps its last value. An explicit null throws
     * at once, but an absent key throws only after endObject, when the item is built.
     */
    public override fun fromJson(reader: JsonReader): LeaderboardItem {
        var rank: Int? = null
        var score: Int? = null
        var user: LeaderboardUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so it must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rank = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rank", "rank", reader)
                1 -> score = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("score", "score", reader)
                2 -> user = leaderboardUserAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()
        return LeaderboardItem(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    /**
     * The three keys are written in the fixed order rank, score, user.
     */
    public override fun toJson(writer: JsonWriter, value_: LeaderboardItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("user")
        leaderboardUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the appended text: 20 + 1 + 15 + 1 characters.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("LeaderboardItem").append(')')
    }
}
