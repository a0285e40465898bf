/*
 * Reads and writes PlaceholderTeamDataModel as a JSON object whose three keys are each a nullable
 * string. fromJson walks the object once and matches each name to its index in options. Unknown
 * keys are skipped, and a missing key leaves its field null. toJson writes the three keys in a
 * fixed order, and each value goes through the same nullable string adapter.
 */
package com.bradara.feature.match.ui.data.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaceholderTeamDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderTeamDataModel>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that fromJson matches on, so reordering
     * them swaps the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("placeholderDisplayTeamName", "placeholderSeasonYear", "placeholderPhase")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "placeholderDisplayTeamName")

    override fun fromJson(reader: JsonReader): PlaceholderTeamDataModel {
        reader.beginObject()
        var displayTeamName: String? = null
        var seasonYear: String? = null
        var phase: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> displayTeamName = nullableStringAdapter.fromJson(reader)
                1 -> seasonYear = nullableStringAdapter.fromJson(reader)
                2 -> phase = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, otherwise the next loop pass
                    // would read the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceholderTeamDataModel(
            displayTeamName = displayTeamName,
            seasonYear = seasonYear,
            phase = phase
        )
    }

    override fun toJson(writer: JsonWriter, placeholderTeamDataModel: PlaceholderTeamDataModel?) {
        if (placeholderTeamDataModel == null) {
            // A null model is rejected here, so callers that may pass null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("placeholderDisplayTeamName")
        nullableStringAdapter.toJson(writer, placeholderTeamDataModel.displayTeamName)
        writer.name("placeholderSeasonYear")
        nullableStringAdapter.toJson(writer, placeholderTeamDataModel.seasonYear)
        writer.name("placeholderPhase")
        nullableStringAdapter.toJson(writer, placeholderTeamDataModel.phase)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceholderTeamDataModel)"
}
