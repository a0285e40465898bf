/*
 * Reads and writes one BracketTranslations.Translation as a JSON object with the keys
 * competitions, title and description. fromJson reads names in any order, keeps the recognised
 * values, skips unknown ones and then requires all three fields, so a missing or null field fails
 * the parse. title and description share a single Map<Language, String> adapter, so their keys are
 * parsed through whatever adapter Moshi supplies for Language. toJson emits the three fields in a
 * fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Language

class BracketTranslations_TranslationJsonAdapter(moshi: Moshi) :
    JsonAdapter<BracketTranslations.Translation>() {
    /**
     * The index of each name here maps directly to the when branches in fromJson: 0 is
     * competitions, 1 is title and 2 is description.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("competitions", "title", "description")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "competitions",
        )

    /**
     * A single adapter instance serves both title and description; "title" only labels its error
     * messages, even when description fails.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Language::class.java,
                String::class.java,
            ),
            emptySet(),
            "title",
        )

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BracketTranslations.Translation")
            .append(')')
    }

    /**
     * Every field starts as null so that an absent key can be detected after the loop.
     */
    override fun fromJson(reader: JsonReader): BracketTranslations.Translation {
        var competitions: List<String>? = null
        var title: Map<Language, String>? = null
        var description: Map<Language, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and any name outside options returns -1.
            when (reader.selectName(options)) {
                0 -> {
                    competitions =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "competitions",
                                "competitions",
                                reader,
                            )
                }

                1 -> {
                    // A JSON null for title or description throws unexpectedNull at once, so an
                    // empty map is the only way to supply no text.
                    title = mapOfLanguageStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    description =
                        mapOfLanguageStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned, so a nested
                    // object under an unknown key is passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are reported only here, after endObject, so the first absent field in
        // constructor order (competitions, then title, then description) is the one named in the
        // error.
        return BracketTranslations.Translation(
            competitions =
                competitions
                    ?: throw Util.missingProperty(
                        "competitions",
                        "competitions",
                        reader,
                    ),


            title =
                title
                    ?: throw Util.missingProperty("title", "title", reader),


            description =
                description
                    ?: throw Util.missingProperty("description", "description", reader),

            )
    }

    /**
     * Writing needs a non-null value; all three fields are always written, even when a list or map
     * is empty.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BracketTranslations.Translation?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("competitions")
        listOfStringAdapter.toJson(writer, value_.competitions)
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        mapOfLanguageStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
