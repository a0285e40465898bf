/*
 * Converts a JSON object with count and random_friend_name into MatchFriends and back. count is
 * required and non-null, while the friend name may be absent or null. Values are gathered key by
 * key into local holders and combined once the object closes.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchFriendsJsonAdapter(moshi: Moshi) : JsonAdapter<MatchFriends>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "random_friend_name",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "randomFriendName",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MatchFriends"})"
    }

    override fun fromJson(reader: JsonReader): MatchFriends {
        reader.beginObject()

        var count: Int? = null
        var randomFriendName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null count throws here at once, while an absent count is reported only after
                // the loop, by missingProperty.
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                // A JSON null and a missing key both leave randomFriendName null, so {"count":0}
                // yields MatchFriends(0, null). Unknown keys such as "extra" fall to the -1 branch
                // and are skipped.
                1 -> randomFriendName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        @Suppress("LocalVariableName")
        return MatchFriends(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            randomFriendName = randomFriendName,
        )
    }

    /**
     * Throws on a null object; a null randomFriendName is passed on to the writer through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MatchFriends?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("random_friend_name")
        nullableStringAdapter.toJson(writer, value_.randomFriendName)
        writer.endObject()
    }
}
