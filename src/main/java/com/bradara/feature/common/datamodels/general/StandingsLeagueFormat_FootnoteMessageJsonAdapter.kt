/*
 * Reads and writes StandingsLeagueFormat.FootnoteMessage as a JSON object holding an enabled
 * boolean and a translation map of string keys to string values. fromJson gathers both values
 * while scanning the object and skips any other key. It builds the result once the object ends.
 * toJson writes both keys back in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StandingsLeagueFormat_FootnoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingsLeagueFormat.FootnoteMessage>() {
    /**
     * selectName maps enabled to 0 and translation to 1, the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "translation")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "translation")

    override fun toString() = "GeneratedJsonAdapter(StandingsLeagueFormat.FootnoteMessage)"

    override fun fromJson(reader: JsonReader): StandingsLeagueFormat.FootnoteMessage {
        var enabled = null as Boolean?
        var translation = null as Map<String, String>?
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value, and an explicit null for
        // either key throws unexpectedNull at once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
                        "enabled", reader)
                }
                1 -> {
                    translation = mapOfStringStringAdapter.fromJson(reader) ?:throw unexpectedNull(
                        "translation", "translation", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, including nested
                    // objects or arrays, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are required; for example, {"enabled":true} alone throws missingProperty for
        // translation.
        return StandingsLeagueFormat.FootnoteMessage(
            enabled = enabled ?: throw missingProperty("enabled", "enabled",
                reader),
            translation = translation ?: throw missingProperty("translation", "translation",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandingsLeagueFormat.FootnoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // Both !! assertions require non-null fields on the value being written.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled!!)

        writer.name("translation")
        mapOfStringStringAdapter.toJson(writer, value_.translation!!)

        writer.endObject()
    }
}
