/*
 * Hand-written Moshi adapter for MatchStatsTeamItem. It reads keys by their position in options
 * and writes all three keys in a fixed order.
 */
package com.bradara.features.stats.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.stats.common.models.StatisticTranslations

internal class MatchStatsTeamItemJsonAdapter(moshi: Moshi) : JsonAdapter<MatchStatsTeamItem>() {
    /**
     * The order of these keys defines the indexes that selectName returns, so it must match the
     * branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("name", "translations", "value")
    /**
     * One String adapter serves both the "name" and the "value" fields.
     */
    val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")
    val translationsAdapter: JsonAdapter<StatisticTranslations?> = moshi.adapter<StatisticTranslations?>(StatisticTranslations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): MatchStatsTeamItem {
        reader.beginObject()
        var type: String? = null
        var translations: StatisticTranslations? = null
        var value: String? = null
        while (reader.hasNext()) {
            // A key not listed in options gives -1, and both its name and value are skipped.
            when (reader.selectName(options)) {
                // An explicit null for a required key throws at once, while a missing key throws
                // only after endObject.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name", reader)
                // A null or absent translations entry is allowed and stays null.
                1 -> translations = translationsAdapter.fromJson(reader)

                2 -> value = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MatchStatsTeamItem(
            type = type ?: throw Util.missingProperty("type", "name", reader),
            translations = translations,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchStatsTeamItem?) {
        // A null item is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        typeAdapter.toJson(writer, value.type)
        // Whether a null translations value appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("value")
        typeAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of the fixed string: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(MatchStatsTeamItem)")
    }
}
