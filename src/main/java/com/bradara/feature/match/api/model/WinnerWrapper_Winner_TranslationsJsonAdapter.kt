/*
 * Reads and writes Translations, which holds two optional string maps, reasonText and
 * reasonTextAbbr. Both keys go through a single map adapter built from a parameterized Map<String,
 * String> type, and either field stays null when its key is absent or null. toJson writes both
 * names in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WinnerWrapper_Winner_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WinnerWrapper.Winner.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reasonText",
        "reasonTextAbbr"
    )
    /**
     * The declared type allows a null map and null values, though the requested type is plain
     * Map<String, String>; results are stored without a null check.
     */
    private val mapAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter<Map<String, String?>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, String::class.java
            ), emptySet(), "reasonText"
        )


    override fun fromJson(reader: JsonReader): WinnerWrapper.Winner.Translations? {
        var reasonText: Map<String, String?>? = null
        var reasonTextAbbr: Map<String, String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    reasonText = this.mapAdapter.fromJson(reader)

                1 ->
                    reasonTextAbbr = this.mapAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return WinnerWrapper.Winner.Translations(reasonText, reasonTextAbbr)
    }

    override fun toJson(writer: JsonWriter, value_: WinnerWrapper.Winner.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonText")
        this.mapAdapter.toJson(writer, value_.reasonText)
        writer.name("reasonTextAbbr")
        this.mapAdapter.toJson(writer, value_.reasonTextAbbr)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WinnerWrapper.Winner.Translations)"
    }
}
