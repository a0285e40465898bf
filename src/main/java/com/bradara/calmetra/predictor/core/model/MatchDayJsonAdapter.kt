/*
 * Converts a match-day JSON object with ten snake_case keys into a MatchDay and back, using
 * Moshi's int, String and Boolean adapters for the values. Reading walks the object key by key.
 * Each key is matched against the options table by position and its value goes into a local
 * holder. MatchDay is built only after the closing brace, so all ten keys are required and none
 * may be null. Writing emits the same ten keys in table order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDayJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDay>() {
    /**
     * The key order here is what the when branches in fromJson rely on, because selectName returns
     * the index of the matched key; inserting or reordering a key shifts every branch number after
     * it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "name_abbr",
            "start_at",
            "end_at",
            "points_count_finished",
            "predictable",
            "has_played_match",
            "is_public",
            "related_match_number",
        )

    /**
     * This one int adapter serves id, start_at, end_at and related_match_number, and the string
     * and boolean adapters below are likewise shared by every field of their type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "pointsCountFinished",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MatchDay"})"
    }

    override fun fromJson(reader: JsonReader): MatchDay {
        reader.beginObject()

        // Each holder starts as null, so a null after the loop means the key never appeared; a key
        // that appears twice keeps its last value.
        var _id: Int? = null
        var _name: String? = null
        var nameAbbr: String? = null
        var _startAt: Int? = null
        var _endAt: Int? = null
        var _pointsCountFinished: Boolean? = null
        var _predictable: Boolean? = null
        var _hasPlayedMatch: Boolean? = null
        var _isPublic: Boolean? = null
        var _relatedMatchNumber: Int? = null

        while (reader.hasNext()) {
            // An explicit JSON null for any of these keys throws unexpectedNull at once, naming
            // both the Kotlin property and the JSON key.
            when (reader.selectName(options)) {
                0 -> _id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> nameAbbr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nameAbbr", "name_abbr", reader)
                3 -> _startAt = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                4 -> _endAt = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endAt", "end_at", reader)
                5 -> _pointsCountFinished = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pointsCountFinished", "points_count_finished", reader)
                6 -> _predictable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("predictable", "predictable", reader)
                7 -> _hasPlayedMatch = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasPlayedMatch", "has_played_match", reader)
                8 -> _isPublic = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPublic", "is_public", reader)
                9 -> _relatedMatchNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("relatedMatchNumber", "related_match_number", reader)
                -1 -> {
                    // selectName returns -1 for a key that is not in options and does not consume
                    // it, so the name and then its value must both be skipped. For example, a
                    // "color" key is dropped and reading goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Missing keys are found only after the whole object is read, and the first absent field
        // in constructor order is the one that missingProperty reports.
        reader.endObject()
        // The related_match_number value fills the relatedMatches parameter, and toJson reads
        // relatedMatches back out under that same key.
        @Suppress("LocalVariableName")
        return MatchDay(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            name = _name ?: throw Util.missingProperty("name", "name", reader),
            nameAbbr = nameAbbr ?: throw Util.missingProperty("nameAbbr", "name_abbr", reader),
            startAt = _startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            endAt = _endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
            pointsCountFinished = _pointsCountFinished
                ?: throw Util.missingProperty("pointsCountFinished", "points_count_finished", reader),
            predictable = _predictable ?: throw Util.missingProperty("predictable", "predictable", reader),
            hasPlayedMatch = _hasPlayedMatch
                ?: throw Util.missingProperty("hasPlayedMatch", "has_played_match", reader),
            isPublic = _isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
            relatedMatches = _relatedMatchNumber
                ?: throw Util.missingProperty("relatedMatchNumber", "related_match_number", reader),
        )
    }

    /**
     * A null value throws here instead of being written as JSON null; the message points callers
     * to nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: MatchDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, so a read-then-write round trip
        // keeps all ten keys but loses any unknown input keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_abbr")
        stringAdapter.toJson(writer, value_.nameAbbr)
        writer.name("start_at")
        intAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        intAdapter.toJson(writer, value_.endAt)
        writer.name("points_count_finished")
        booleanAdapter.toJson(writer, value_.pointsCountFinished)
        writer.name("predictable")
        booleanAdapter.toJson(writer, value_.predictable)
        writer.name("has_played_match")
        booleanAdapter.toJson(writer, value_.hasPlayedMatch)
        writer.name("is_public")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("related_match_number")
        intAdapter.toJson(writer, value_.relatedMatches)
        writer.endObject()
    }
}
