/*
 * Reads and writes LanguageStruct as a flat JSON object keyed by seven language codes, each
 * holding a required string. fromJson collects the values in any order into nullable locals and
 * skips keys it does not know. It fails at once on a JSON null and, after the object closes, on
 * the first absent key. toJson always emits all seven keys in one fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageStructJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageStruct>() {
    /**
     * Each name's position is its branch number in fromJson, so "fr" selects branch 3. Inserting a
     * code means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "de", "es", "fr", "it", "pt", "ru")
    /**
     * One String adapter serves all seven fields, since every value has the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "en")

    override fun toString(): String {
        return "GeneratedJsonAdapter(LanguageStruct)"
    }

    override fun fromJson(reader: JsonReader): LanguageStruct {
        reader.beginObject()
        var en: String? = null
        var de: String? = null
        var es: String? = null
        var fr: String? = null
        var it: String? = null
        var pt: String? = null
        var ru: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the seven codes, such as "ja", is dropped with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value throws before the remaining keys are read. A duplicate key
                    // keeps the last value.
                    en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
                }
                1 -> {
                    de = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("de", "de", reader)
                }
                2 -> {
                    es = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("es", "es", reader)
                }
                3 -> {
                    fr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fr", "fr", reader)
                }
                4 -> {
                    it = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("it", "it", reader)
                }
                5 -> {
                    pt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pt", "pt", reader)
                }
                6 -> {
                    ru = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ru", "ru", reader)
                }
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so only the first absent field is reported.
        // For example, an object with only en and de fails naming es.
        return LanguageStruct(
            en = en ?: throw Util.missingProperty("en", "en", reader),
            de = de ?: throw Util.missingProperty("de", "de", reader),
            es = es ?: throw Util.missingProperty("es", "es", reader),
            fr = fr ?: throw Util.missingProperty("fr", "fr", reader),
            it = it ?: throw Util.missingProperty("it", "it", reader),
            pt = pt ?: throw Util.missingProperty("pt", "pt", reader),
            ru = ru ?: throw Util.missingProperty("ru", "ru", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LanguageStruct?) {
        // A null LanguageStruct is rejected, so callers that write nullable values need
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The keys come out en, de, es, fr, it, pt, ru whatever order they were read in.
        writer.beginObject()
        writer.name("en")
        stringAdapter.toJson(writer, value.en)
        writer.name("de")
        stringAdapter.toJson(writer, value.de)
        writer.name("es")
        stringAdapter.toJson(writer, value.es)
        writer.name("fr")
        stringAdapter.toJson(writer, value.fr)
        writer.name("it")
        stringAdapter.toJson(writer, value.it)
        writer.name("pt")
        stringAdapter.toJson(writer, value.pt)
        writer.name("ru")
        stringAdapter.toJson(writer, value.ru)
        writer.endObject()
    }
}
