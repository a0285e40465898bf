/*
 * Reads and writes MenuSection as a JSON object with two optional string fields, identifier and
 * editorial_tag. Neither a null value nor an absent key raises an error; both simply leave the
 * field null.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuSectionJsonAdapter(moshi: Moshi) : JsonAdapter<MenuSection>() {
    /**
     * Index 0 is identifier and index 1 is editorial_tag, which fills editorialTag in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "editorial_tag")
    /**
     * One nullable String adapter handles both fields, so a JSON null is accepted for either.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "identifier"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(MenuSection)"
    }

    override fun fromJson(reader: JsonReader): MenuSection {
        reader.beginObject()
        var identifier: String? = null
        var editorialTag: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null and an absent key give the same result. For example,
                    // {"editorial_tag":"x"} yields identifier null and editorialTag "x".
                    identifier = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    editorialTag = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return MenuSection(
            identifier = identifier,
            editorialTag = editorialTag,
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuSection?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("editorial_tag")
        // Both keys are named on every write, even when their values are null.
        nullableStringAdapter.toJson(writer, value.editorialTag)
        writer.endObject()
    }
}
