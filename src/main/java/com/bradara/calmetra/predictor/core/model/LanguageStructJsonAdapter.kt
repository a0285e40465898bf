package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageStructJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageStruct>() {
    /**
     * Each when branch below matches its name's index in this list, so reordering the names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "de", "es", "fr", "it",
        "pt", "ru")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "en")

    /**
     * Capacity 36 is the exact length of the appended text: 21 for "GeneratedJsonAdapter(", 14 for
     * the type name and 1 for ")".
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(LanguageStruct)")
    }

    public override fun fromJson(reader: JsonReader): LanguageStruct {
        var en: String? = null
        var de: String? = null
        var es: String? = null
        var fr: String? = null
        var it: String? = null
        var pt: String? = null
        var ru: String? = null

        reader.b()
        while (reader.e()) {
            // A name not in options gives -1 and sets no property.
            when (reader.F(options)) {
                -1 -> {
                    reader.J()
                    reader.M()
                }
                // An explicit JSON null for any language throws at once instead of being stored.
                0 -> en = stringAdapter.fromJson(reader)
                        ?: throw Util.l("en", "en", reader)
                1 -> de = stringAdapter.fromJson(reader)
                        ?: throw Util.l("de", "de", reader)
                2 -> es = stringAdapter.fromJson(reader)
                        ?: throw Util.l("es", "es", reader)
                3 -> fr = stringAdapter.fromJson(reader)
                        ?: throw Util.l("fr", "fr", reader)
                4 -> it = stringAdapter.fromJson(reader)
                        ?: throw Util.l("it", "it", reader)
                5 -> pt = stringAdapter.fromJson(reader)
                        ?: throw Util.l("pt", "pt", reader)
                6 -> ru = stringAdapter.fromJson(reader)
                        ?: throw Util.l("ru", "ru", reader)
            }
        }
        reader.d()
        // All seven keys are required. They are checked en to ru, so only the first missing one is
        // reported.
        if (en == null) {
            throw Util.f("en", "en", reader)
        }

        if (de == null) {
            throw Util.f("de", "de", reader)
        }

        if (es == null) {
            throw Util.f("es", "es", reader)
        }

        if (fr == null) {
            throw Util.f("fr", "fr", reader)
        }

        if (it == null) {
            throw Util.f("it", "it", reader)
        }

        if (pt == null) {
            throw Util.f("pt", "pt", reader)
        }

        if (ru == null) {
            throw Util.f("ru", "ru", reader)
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
     * All seven keys are always written, in the same order as options.
     */
    public override fun toJson(writer: JsonWriter, value_: LanguageStruct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.i("en")
        stringAdapter.toJson(writer, value_.en)
        writer.i("de")
        stringAdapter.toJson(writer, value_.de)
        writer.i("es")
        stringAdapter.toJson(writer, value_.es)
        writer.i("fr")
        stringAdapter.toJson(writer, value_.fr)
        writer.i("it")
        stringAdapter.toJson(writer, value_.it)
        writer.i("pt")
        stringAdapter.toJson(writer, value_.pt)
        writer.i("ru")
        stringAdapter.toJson(writer, value_.ru)
        writer.e()
    }
}
