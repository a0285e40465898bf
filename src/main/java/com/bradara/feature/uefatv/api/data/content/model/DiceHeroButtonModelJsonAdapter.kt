/*
 * Reads and writes DiceHeroButtonModel as a JSON object with the keys ctaText and link, passing
 * each value to an adapter resolved from Moshi. Neither key is required, so fromJson always builds
 * a model, with null for any key that is absent or JSON null.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiceHeroButtonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceHeroButtonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ctaText", "link")

    private val ctaTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ctaText")

    private val linkAdapter: JsonAdapter<DiceLinkModel?> = moshi.adapter(DiceLinkModel::class.java,
        emptySet(), "link")

    override fun fromJson(reader: JsonReader): DiceHeroButtonModel? {
        var ctaText: String? = null
        var link: DiceLinkModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order in options; any other key returns -1, and its name
            // and value are skipped.
            when (reader.selectName(this.options)) {
                0 -> ctaText = this.ctaTextAdapter.fromJson(reader)
                1 -> link = this.linkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiceHeroButtonModel(ctaText, link)
    }

    override fun toJson(writer: JsonWriter, value_: DiceHeroButtonModel?) {
        // Writing a null model throws; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("ctaText")
            this.ctaTextAdapter.toJson(writer, value_.ctaText)
            writer.name("link")
            this.linkAdapter.toJson(writer, value_.link)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiceHeroButtonModel)"
    }
}
