/*
 * Converts RSStatsHubConfig.Group to and from JSON with Moshi. It delegates statsGroupName to a
 * Map<String, String> adapter and stats to a list adapter, and that list adapter decodes each
 * entry as a Category. Unknown names are skipped. Both properties are required, and there is no
 * default path.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RSStatsHubConfig_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<RSStatsHubConfig.Group>() {
    /**
     * Index 0 is statsGroupName and index 1 is stats; any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statsGroupName", "stats")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "statsGroupName")

    private val listOfCategoryAdapter: JsonAdapter<List<RSStatsHubConfig.Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, RSStatsHubConfig.Category::class.java), emptySet(), "stats")

    override fun toString(): String = "GeneratedJsonAdapter(RSStatsHubConfig.Group)"

    override fun fromJson(reader: JsonReader): RSStatsHubConfig.Group {
        var statsGroupName: Map<String, String>? = null
        var stats: List<RSStatsHubConfig.Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statsGroupName = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statsGroupName", "statsGroupName", reader)
                1 -> stats = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "stats", reader)
            }
        }
        reader.endObject()
        // An explicit JSON null has already thrown unexpectedNull during the loop, so reaching
        // missingProperty here means the name never appeared in the object.
        return RSStatsHubConfig.Group(
            statsGroupName ?: throw Util.missingProperty("statsGroupName", "statsGroupName", reader),
            stats ?: throw Util.missingProperty("stats", "stats", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RSStatsHubConfig.Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statsGroupName")
        mapOfStringStringAdapter.toJson(writer, value_.statsGroupName)
        writer.name("stats")
        // Each Category in the list is written through the Category adapter that Moshi resolves
        // for that element type.
        listOfCategoryAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
