/*
 * Converts between a JSON object and a Session by mapping the snake_case keys in options to
 * Session constructor arguments and back. fromJson walks the object once and matches each key by
 * its index in options. It collects values into local nullables and builds the Session only after
 * endObject, so keys may arrive in any order. The five field adapters are built once from the
 * supplied Moshi and are shared by reading and writing. The String adapter serves countdown_time,
 * quiz_end_at, quiz_start_at and venue alike, and toJson writes the same eight keys in the options
 * order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Session>() {

    /**
     * Index order matters: selectName returns these positions and the when in fromJson branches on
     * them, so inserting or reordering a key here shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "correct_points", "user_points", "user_awarded", "countdown_time", "quiz_active",
        "quiz_end_at", "quiz_start_at", "venue"
    )

    private val correctPointsAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.java, emptySet(), "correctPoints")

    private val userPointsAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "userPoints")

    private val userAwardedAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userAwarded")

    private val countdownTimeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "countdownTime")

    private val quizActiveAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "quizActive")

    override fun fromJson(reader: JsonReader): Session {
        reader.beginObject()

        // Each slot starts null, so after the loop null means the key never appeared (or, for the
        // two optional fields, arrived as null); a repeated key simply overwrites the earlier
        // value.
        var correctPoints: Int? = null
        var userPoints: Int? = null
        var userAwarded: Boolean? = null
        var countdownTime: String? = null
        var quizActive: Boolean? = null
        var quizEndAt: String? = null
        var quizStartAt: String? = null
        var venue: String? = null

        while (reader.hasNext()) {
            // selectName yields -1 for a key not in options; the name and its whole value, nested
            // or not, are skipped so extra fields in the input do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key fails here at once, naming both the property and
                // the JSON key, rather than later as a missing property.
                0 -> correctPoints = correctPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("correctPoints", "correct_points", reader)
                // user_points and user_awarded are optional: a null or absent value stays null and
                // is passed to Session unchanged.
                1 -> userPoints = userPointsAdapter.fromJson(reader)
                2 -> userAwarded = userAwardedAdapter.fromJson(reader)
                3 -> countdownTime = countdownTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "countdownTime", "countdown_time", reader
                        )
                4 -> quizActive = quizActiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "quizActive",
                                "quiz_active",
                                reader
                        )
                5 -> quizEndAt = countdownTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "quizEndAt", "quiz_end_at", reader
                        )
                6 -> quizStartAt = countdownTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "quizStartAt", "quiz_start_at", reader
                        )
                7 -> venue = countdownTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("venue", "venue", reader)
                else -> {}
            }
        }
        reader.endObject()
        // Required keys absent from the object throw missingProperty as the arguments are
        // evaluated in order; for example {"correct_points":3} alone passes correctPoints and the
        // two optional fields, then fails on countdown_time.
        return Session(
                correctPoints = correctPoints
                        ?: throw Util.missingProperty(
                                "correctPoints", "correct_points", reader
                        ),
                userPoints = userPoints,
                userAwarded = userAwarded,
                countdownTime = countdownTime
                        ?: throw Util.missingProperty(
                                "countdownTime", "countdown_time", reader
                        ),
                quizActive = quizActive ?: throw Util.missingProperty(
                        "quizActive",
                        "quiz_active",
                        reader
                ),

                quizEndAt = quizEndAt ?: throw Util.missingProperty("quizEndAt", "quiz_end_at", reader),

                quizStartAt = quizStartAt
                        ?: throw Util.missingProperty(
                                "quizStartAt",
                                "quiz_start_at",
                                reader
                        ),
                venue = venue ?: throw Util.missingProperty("venue", "venue", reader),
        )
    }

    /**
     * Writing requires a non-null Session; the message points callers to nullSafe() for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: Session?) {
        if (value == null) {
            throw java.lang.NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in a fixed order matching options, and the optional user_points and
        // user_awarded are handed to their adapters even when null.
        writer.beginObject()
        writer.name("correct_points")
        correctPointsAdapter.toJson(writer, value.correctPoints)
        writer.name("user_points")
        userPointsAdapter.toJson(writer, value.userPoints)
        writer.name("user_awarded")
        userAwardedAdapter.toJson(writer, value.userAwarded)
        writer.name("countdown_time")
        countdownTimeAdapter.toJson(writer, value.countdownTime)
        writer.name("quiz_active")
        quizActiveAdapter.toJson(writer, value.quizActive)
        writer.name("quiz_end_at")
        countdownTimeAdapter.toJson(writer, value.quizEndAt)
        writer.name("quiz_start_at")
        countdownTimeAdapter.toJson(writer, value.quizStartAt)
        writer.name("venue")
        countdownTimeAdapter.toJson(writer, value.venue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Session)"
    }
}
