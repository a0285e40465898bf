/*
 * Converts DiceHeroComponentsDisplayModel to and from a JSON object whose three keys are all
 * required. One DiceComponentDisplay adapter from Moshi serves every key. fromJson collects the
 * values into locals, rejecting a JSON null at once and an absent key after the closing brace, and
 * then calls the constructor. toJson writes only the three constructor properties, so the derived
 * enabled flags never reach the JSON.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceComponentDisplay

class DiceHeroComponentsDisplayModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceHeroComponentsDisplayModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("showTitle", "showDescription",
        "showPrimaryCta")

    /**
     * Resolved once with the showTitle label but also used for showDescription and showPrimaryCta,
     * since all three share the enum type.
     */
    private val displayAdapter: JsonAdapter<DiceComponentDisplay> =
        moshi.adapter(DiceComponentDisplay::class.java, emptySet(), "showTitle")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): DiceHeroComponentsDisplayModel? {
        // Nullable locals track which keys have been seen; a null after the loop means the key was
        // absent.
        var showTitle: DiceComponentDisplay? = null
        var showDescription: DiceComponentDisplay? = null
        var showPrimaryCta: DiceComponentDisplay? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    showTitle = this.displayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showTitle", "showTitle", reader)

                }
                1 -> {
                    showDescription = this.displayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showDescription", "showDescription", reader)

                }
                2 -> {
                    showPrimaryCta = this.displayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showPrimaryCta", "showPrimaryCta", reader)

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so only the first missing key is reported: for an object
        // holding only showPrimaryCta, the error names showTitle, not showDescription.
        return when {
            showTitle == null -> throw Util.missingProperty("showTitle", "showTitle", reader)
            showDescription == null -> throw Util.missingProperty("showDescription", "showDescription", reader)
            showPrimaryCta == null -> throw Util.missingProperty("showPrimaryCta", "showPrimaryCta", reader)
            else -> DiceHeroComponentsDisplayModel(showTitle, showDescription, showPrimaryCta)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiceHeroComponentsDisplayModel?) {
        // A null model throws instead of writing JSON null; use nullSafe() when nulls must be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("showTitle")
            this.displayAdapter.toJson(writer, value_.showTitle)
            writer.name("showDescription")
            this.displayAdapter.toJson(writer, value_.showDescription)
            writer.name("showPrimaryCta")
            this.displayAdapter.toJson(writer, value_.showPrimaryCta)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiceHeroComponentsDisplayModel)"
    }
}
