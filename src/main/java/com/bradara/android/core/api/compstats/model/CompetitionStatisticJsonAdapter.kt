/*
 * Converts CompetitionStatistic to and from JSON with Moshi, handing the "statistics" list to an
 * adapter for List<StatisticModel> that is resolved once when this adapter is built. Reading
 * accepts the field in any position, skips unknown names, and rejects a null or absent list.
 * Writing rejects a null object.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.stats.common.models.StatisticModel

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CompetitionStatisticJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionStatistic>() {
    /**
     * selectName matches names against this table: index 0 means "statistics", and -1 means any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statistics")

    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            StatisticModel::class.java), emptySet(), "statistics")

    override fun toJson(writer: JsonWriter, value_: CompetitionStatistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value_.statistics)
        writer.endObject()
    }

    /**
     * If "statistics" appears twice in one object, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CompetitionStatistic {
        var statistics: List<StatisticModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName does not consume a name it fails to match, which is why the -1 branch
            // skips the name before its value.
            when (reader.selectName(options)) {
                0 ->
                    statistics = statisticsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("statistics", "statistics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "statistics" key ends here with the JsonDataException built by
        // Util.missingProperty.
        return CompetitionStatistic(
        statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader)
        )
    }

    /**
     * 42 is the length of "GeneratedJsonAdapter(CompetitionStatistic)": 21 + 20 + 1 characters, so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CompetitionStatistic").append(')')
        }
}
