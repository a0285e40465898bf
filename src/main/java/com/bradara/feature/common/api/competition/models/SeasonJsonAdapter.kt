/*
 * Converts the JSON object form of a Season to and from the Season type with Moshi's streaming
 * reader and writer. fromJson reads the object's keys once and matches each against the options
 * table. It decodes each value with one of four adapters that the Moshi instance supplies at
 * construction. It builds the Season only after the whole object is consumed, so key order in the
 * input does not matter. toJson writes all eight keys in a fixed order, and both directions use
 * the same delegate adapters.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Season>() {
    /**
     * selectName returns the index of the matched name in this list, so this order fixes the
     * numbers in fromJson's when branches; for example the key "competitionId" gives 4 and an
     * unknown key gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("seasonYear", "status", "endDate", "startDate", "competitionId", "name", "shortName", "id")
    /**
     * One string adapter serves seasonYear, startDate, name and shortName; the last argument only
     * labels the property in Moshi's error messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "seasonYear")
    val statusAdapter: JsonAdapter<Season.Status> = moshi.adapter(Season.Status::class.java, emptySet(), "status")
    /**
     * Built from the same String type as stringAdapter but typed nullable, because endDate is the
     * one field Season takes as null.
     */
    val endDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endDate")
    /**
     * Typed as Kotlin's non-null Int, so toJson boxes competitionId and id before passing them in.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader): Season {
        reader.beginObject()
        var _seasonYear: String? = null
        var _status: Season.Status? = null
        var _endDate: String? = null
        var _startDate: String? = null
        var competitionId: Int? = null
        var _name: String? = null
        var _shortName: String? = null
        var _id: Int? = null

        while (reader.hasNext()) {
            // Each required field rejects a JSON null at once through unexpectedNull; a key
            // repeated in the input is decoded again and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are skipped, so unknown keys, even ones
                    // holding nested objects or arrays, leave the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear", "seasonYear", reader)
                1 -> _status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> {
                    // No null check here: a JSON null or an absent endDate key both leave endDate
                    // null.
                    _endDate = endDateAdapter.fromJson(reader)
                }
                3 -> _startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                4 -> competitionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                5 -> _name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> _shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                7 -> _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                else -> Unit
            }
        }
        reader.endObject()
        // Arguments are positional and must follow Season's constructor order; a required field
        // still null means its key never appeared, which raises missingProperty after the object
        // has been fully read.
        return Season(
            _seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
            _status ?: throw Util.missingProperty("status", "status", reader),
            _endDate,
            _startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            _name ?: throw Util.missingProperty("name", "name", reader),
            _shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
            _id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Season?) {
        // Null is refused rather than written, so callers that must write null wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonYear")
        stringAdapter.toJson(writer, value.seasonYear)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("endDate")
        endDateAdapter.toJson(writer, value.endDate)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("competitionId")
        intAdapter.toJson(writer, Integer.valueOf(value.competitionId))
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("id")
        intAdapter.toJson(writer, Integer.valueOf(value.id))
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 28 is exactly the result's length: 21 characters for the prefix, 6 for
        // Season and 1 for the closing parenthesis.
        return buildString(28) { append("GeneratedJsonAdapter(").append("Season").append(')') }
    }
}
