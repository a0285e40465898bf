/*
 * Converts LanguageStruct to and from a JSON object with the keys en, de, es, fr, it, pt and ru,
 * all of which must be non-null strings. fromJson reads keys in any order into nullable locals,
 * skips unknown keys, and builds the object only after the closing brace, once it has confirmed
 * that all seven keys were seen. toJson writes the same seven keys back through one shared String
 * adapter.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageStructJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageStruct>() {
    /**
     * selectName returns the position of the key in this list, so each when-branch number in
     * fromJson must match this order: 0 is en and 6 is ru.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "de", "es", "fr", "it",
        "pt", "ru")

    /**
     * This one String adapter reads and writes all seven language values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "en")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(LanguageStruct)")
    }

    /**
     * A null local means its key has not been read yet; if a key appears twice, the later value
     * overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): LanguageStruct {
        var en: String? = null
        var de: String? = null
        var es: String? = null
        var fr: String? = null
        var it: String? = null
        var pt: String? = null
        var ru: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here, which is kept separate from a
                // key that is missing altogether; missing keys are only caught after endObject.
                0 -> en = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("en", "en", reader)
                1 -> de = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("de", "de", reader)
                2 -> es = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("es", "es", reader)
                3 -> fr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fr", "fr", reader)
                4 -> it = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("it", "it", reader)
                5 -> pt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pt", "pt", reader)
                6 -> ru = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ru", "ru", reader)
            }
        }
        reader.endObject()
        // Each check raises missingProperty for the first absent key in en, de, es, fr, it, pt, ru
        // order, so only one missing key is reported per failure.
        if (en == null) {
            throw Util.missingProperty("en", "en", reader)
        }

        if (de == null) {
            throw Util.missingProperty("de", "de", reader)
        }

        if (es == null) {
            throw Util.missingProperty("es", "es", reader)
        }

        if (fr == null) {
            throw Util.missingProperty("fr", "fr", reader)
        }

        if (it == null) {
            throw Util.missingProperty("it", "it", reader)
        }

        if (pt == null) {
            throw Util.missingProperty("pt", "pt", reader)
        }

        if (ru == null) {
            throw Util.missingProperty("ru", "ru", reader)
        }

        return LanguageStruct(
            en = en,
            de = de,
            es = es,
            fr = fr,
            it = it,
            pt = pt,
            ru = ru
        )
    }

    /**
     * A null value cannot be written; callers must wrap the adapter with nullSafe() to allow it.
     */
    public override fun toJson(writer: JsonWriter, value_: LanguageStruct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output key order is fixed, whatever order the input had.
        writer.beginObject()
        writer.name("en")
        stringAdapter.toJson(writer, value_.en)
        writer.name("de")
        stringAdapter.toJson(writer, value_.de)
        writer.name("es")
        stringAdapter.toJson(writer, value_.es)
        writer.name("fr")
        stringAdapter.toJson(writer, value_.fr)
        writer.name("it")
        stringAdapter.toJson(writer, value_.it)
        writer.name("pt")
        stringAdapter.toJson(writer, value_.pt)
        writer.name("ru")
        stringAdapter.toJson(writer, value_.ru)
        writer.endObject()
    }
}
