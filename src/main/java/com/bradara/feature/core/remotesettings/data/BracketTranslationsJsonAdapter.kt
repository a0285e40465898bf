/*
 * Reads and writes BracketTranslations as a JSON object with the keys rounds and translations. The
 * list contents are handled by adapters that Moshi resolves once, at construction. fromJson walks
 * the object's names once, stores each value it recognises and skips the rest, then requires both
 * fields before it builds the model. toJson writes both fields in a fixed order and rejects a null
 * value.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BracketTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<BracketTranslations>() {
    /**
     * The index of each name decides the when branch in fromJson: 0 is rounds and 1 is
     * translations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rounds", "translations")

    /**
     * The trailing string is the property name Moshi uses in error messages from this adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "rounds",
        )

    private val listOfTranslationAdapter: JsonAdapter<List<BracketTranslations.Translation>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BracketTranslations.Translation::class.java,
            ),
            emptySet(),
            "translations",
        )

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("BracketTranslations").append(')') }

    /**
     * Both locals start as null so that, once the loop ends, a missing key and a present key can
     * be told apart.
     */
    override fun fromJson(reader: JsonReader): BracketTranslations {
        var rounds: List<String>? = null
        var translations: List<BracketTranslations.Translation>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. A repeated key overwrites the
            // earlier value, so with two rounds entries the second one wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull instead of being
                    // stored.
                    rounds =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rounds", "rounds", reader)
                }

                1 -> {
                    translations =
                        listOfTranslationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("translations", "translations", reader)
                }

                -1 -> {
                    // Both the unknown name and its value must be consumed so the reader lands on
                    // the next name; an extra "version": 2 is simply ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws missingProperty here, only
        // after the whole object has been read.
        return BracketTranslations(
            rounds =
                rounds
                    ?: throw Util.missingProperty(
                        "rounds",
                        "rounds",
                        reader,
                    ),


            translations =
                translations
                    ?: throw Util.missingProperty(
                        "translations",
                        "translations",
                        reader,
                    ),

            )
    }

    /**
     * Null is rejected instead of being written as JSON null; nullable output needs the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: BracketTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rounds")
        listOfStringAdapter.toJson(writer, value_.rounds)
        writer.name("translations")
        listOfTranslationAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
