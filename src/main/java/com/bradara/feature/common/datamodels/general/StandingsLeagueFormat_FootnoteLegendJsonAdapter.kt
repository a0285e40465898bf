/*
 * Reads and writes StandingsLeagueFormat.FootnoteLegend JSON objects with Moshi, matching the keys
 * enabled, description, cta and ctaUrl. description and cta share one string-to-string map
 * adapter, while enabled and ctaUrl use boolean and string adapters. fromJson fills nullable
 * locals in a loop and builds the object only after the closing brace. Every key must therefore
 * appear at least once, and a repeated key keeps its last value. toJson emits all four keys in the
 * same fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StandingsLeagueFormat_FootnoteLegendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingsLeagueFormat.FootnoteLegend>() {
    /**
     * selectName returns 0 for enabled through 3 for ctaUrl, matching the branch numbers in
     * fromJson, so this order must not change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "description",
        "cta", "ctaUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    /**
     * One map adapter serves both description and cta, because both fields have the same
     * Map<String, String> type.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "ctaUrl")

    override fun toString() = "GeneratedJsonAdapter(StandingsLeagueFormat.FootnoteLegend)"

    override fun fromJson(reader: JsonReader): StandingsLeagueFormat.FootnoteLegend {
        var enabled = null as Boolean?
        var description = null as Map<String, String>?
        var cta = null as Map<String, String>?
        var ctaUrl = null as String?
        reader.beginObject()
        // Keys may arrive in any order. Each branch stores its value, and an explicit JSON null
        // throws unexpectedNull with the key's name and the reader's path.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
                        "enabled", reader)
                }
                1 -> {
                    description = mapOfStringStringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("description", "description", reader)
                }
                2 -> {
                    cta = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("cta",
                        "cta", reader)
                }
                3 -> {
                    ctaUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ctaUrl",
                        "ctaUrl", reader)
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped, so unknown fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here. For example, an object with enabled, description and cta
        // but no ctaUrl is read to its end before missingProperty is thrown for ctaUrl.
        return StandingsLeagueFormat.FootnoteLegend(
            enabled = enabled ?: throw missingProperty("enabled", "enabled",
                reader),
            description = description ?: throw missingProperty("description", "description",
                reader),
            cta = cta ?: throw missingProperty("cta", "cta", reader),
            ctaUrl = ctaUrl ?: throw missingProperty("ctaUrl", "ctaUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandingsLeagueFormat.FootnoteLegend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // Every field is written, with !! asserting that none is null on the value, and the key
        // order is fixed whatever order the input had.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled!!)

        writer.name("description")
        mapOfStringStringAdapter.toJson(writer, value_.description!!)

        writer.name("cta")
        mapOfStringStringAdapter.toJson(writer, value_.cta!!)

        writer.name("ctaUrl")
        stringAdapter.toJson(writer, value_.ctaUrl!!)

        writer.endObject()
    }
}
