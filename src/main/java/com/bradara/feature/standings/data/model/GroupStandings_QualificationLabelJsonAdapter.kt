/*
 * Converts GroupStandings.QualificationLabel to and from JSON with Moshi, using one adapter per
 * field built from the Moshi instance. fromJson loops over the keys and skips unknown ones. Only
 * labelId is required, so translations and labelName may be absent or null. toJson writes labelId,
 * translations and labelName in that order.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupStandings_QualificationLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupStandings.QualificationLabel>() {
    /**
     * selectName returns 0 for labelId, 1 for translations and 2 for labelName, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labelId", "translations",
            "labelName")

    private val labelIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "labelId")

    private
            val
            translationsAdapter: JsonAdapter<GroupStandings.QualificationLabel.Translations> =
            moshi.adapter<GroupStandings.QualificationLabel.Translations>(GroupStandings.QualificationLabel.Translations::class.java,
            emptySet(), "translations")

    private val labelNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "labelName")

    override fun fromJson(reader: JsonReader): GroupStandings.QualificationLabel {
        reader.beginObject()
        var labelId: String? = null
        var translations: GroupStandings.QualificationLabel.Translations? = null
        var labelName: String? = null
        // A key that appears twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is not consumed, so skipName must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for labelId throws unexpectedNull here. An absent key fails only
                    // after the loop, with missingProperty.
                    labelId = labelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelId",
                            "labelId", reader)
                }
                1 -> {
                    // translations is optional, so a JSON null or a missing key leaves it null
                    // without error.
                    translations = translationsAdapter.fromJson(reader)
                }
                2 -> {
                    // labelName is optional like translations, so it stays null when absent.
                    labelName = labelNameAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"labelName":"x"} gives translations null and labelName "x", but throws
        // missingProperty for labelId.
        return GroupStandings.QualificationLabel(
                labelId = labelId ?: throw Util.missingProperty("labelId", "labelId",
                        reader),
                translations = translations,
                labelName = labelName
        )
    }

    /**
     * A null value throws. To write JSON null, the adapter must be wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: GroupStandings.QualificationLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labelId")
        labelIdAdapter.toJson(writer, value.labelId)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("labelName")
        labelNameAdapter.toJson(writer, value.labelName)
        writer.endObject()
    }

    /**
     * The capacity 55 is exactly the result's length: 21 for "GeneratedJsonAdapter(", 33 for
     * "GroupStandings.QualificationLabel" and 1 for ")".
     */
    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("GroupStandings.QualificationLabel"
            ).append(')')
        }
}
