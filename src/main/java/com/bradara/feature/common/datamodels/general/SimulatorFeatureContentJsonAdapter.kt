/*
 * Converts SimulatorFeatureContent to and from a JSON object with four keys, each holding a map
 * from Language to String. fromJson walks the object key by key, matches each name against a
 * prebuilt options table and decodes every matched value with one shared map adapter, then builds
 * the content from what it found. toJson writes the same four keys in a fixed order through that
 * adapter. The JSON keys primaryFooter and secondaryFooter feed the primaryFooterHTML and
 * secondaryFooterHTML properties, so renaming a key here changes the wire format without touching
 * the model.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SimulatorFeatureContentJsonAdapter(moshi: Moshi) : JsonAdapter<SimulatorFeatureContent>() {
    /**
     * selectName returns the index of a name in this table, so cases 0 to 3 in fromJson must stay
     * in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shareUrl", "primaryFooter", "secondaryFooter", "footerVideoId")
    /**
     * All four fields share this adapter because they have the same type; the "shareUrl" argument
     * is only the field name Moshi uses when it reports errors.
     */
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "shareUrl")
    override fun fromJson(reader: JsonReader): SimulatorFeatureContent {
        reader.beginObject()
        var shareUrl: Map<Language, String>? = null
        var primaryFooterHTML: Map<Language, String>? = null
        var secondaryFooterHTML: Map<Language, String>? = null
        var footerVideoId: Map<Language, String>? = null
        // A key missing from the JSON leaves its field null, and a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> shareUrl = nullableMapOfLanguageStringAdapter.fromJson(reader)
                1 -> primaryFooterHTML = nullableMapOfLanguageStringAdapter.fromJson(reader)
                2 -> secondaryFooterHTML = nullableMapOfLanguageStringAdapter.fromJson(reader)
                3 -> footerVideoId = nullableMapOfLanguageStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SimulatorFeatureContent(
            shareUrl = shareUrl,
            primaryFooterHTML = primaryFooterHTML,
            secondaryFooterHTML = secondaryFooterHTML,
            footerVideoId = footerVideoId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimulatorFeatureContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareUrl")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("primaryFooter")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.primaryFooterHTML)
        writer.name("secondaryFooter")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.secondaryFooterHTML)
        writer.name("footerVideoId")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.footerVideoId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SimulatorFeatureContent)"
    }
}
