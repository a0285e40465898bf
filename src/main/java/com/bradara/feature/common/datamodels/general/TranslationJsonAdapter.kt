/*
 * Converts a Translation to and from a JSON object with keys primaryMessage and secondaryMessage,
 * each a map from Language to String, both handled by one map adapter taken from Moshi at
 * construction. Reading accepts keys in any order and requires both before building the
 * Translation; writing emits both keys in fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TranslationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Translation>() {
    /**
     * selectName returns the index in this list, so 0 is primaryMessage and 1 is secondaryMessage;
     * reordering the names would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryMessage", "secondaryMessage")
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, Language::class.java, String::class.java), emptySet(), "primaryMessage")
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("Translation)") }
    override fun fromJson(reader: JsonReader): Translation {
        var primaryMessage: Map<Language, String>? = null
        var secondaryMessage: Map<Language, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra fields are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    primaryMessage = mapOfLanguageStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, before the missing-key check, so null and
                    // absent keys raise different errors.
                    if (primaryMessage == null) {
                        throw Util.unexpectedNull("primaryMessage", "primaryMessage", reader)
                    }
                }
                1 -> {
                    secondaryMessage = mapOfLanguageStringAdapter.fromJson(reader)
                    if (secondaryMessage == null) {
                        throw Util.unexpectedNull("secondaryMessage", "secondaryMessage", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value; an absent key leaves its variable null and
        // fails here, primaryMessage checked first.
        if (primaryMessage == null) {
            throw Util.missingProperty("primaryMessage", "primaryMessage", reader)
        } else if (secondaryMessage == null) {
            throw Util.missingProperty("secondaryMessage", "secondaryMessage", reader)
        } else {
            return Translation(primaryMessage, secondaryMessage)
        }
    }

    /**
     * Null is rejected; wrap the adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: Translation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryMessage")
        this.mapOfLanguageStringAdapter.toJson(writer, value.primaryMessage)
        writer.name("secondaryMessage")
        this.mapOfLanguageStringAdapter.toJson(writer, value.secondaryMessage)
        writer.endObject()
    }
}
