/*
 * Converts Sponsor.IntroText to and from JSON with Moshi, where the only key is translations, a
 * string-to-string map. Reading records in a bit mask whether translations appeared. If it did,
 * the ordinary constructor is called. Otherwise the constructor that fills in Kotlin default
 * parameter values is looked up by reflection, called, and cached for later reads.
 */
package com.bradara.feature.core.ads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi parser for Sponsor.IntroText class.
 */
@Suppress("unused")
class Sponsor_IntroTextJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor.IntroText>() {

    private val options: JsonReader.Options = JsonReader.Options.of("translations")

    private val translationsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet<Annotation>(), "translations")

    /**
     * Volatile so a constructor cached on one thread is seen by others; a race only causes a
     * repeated lookup.
     */
    @Volatile
    private var introTextConstructor: Constructor<Sponsor.IntroText>? = null

    override fun fromJson(reader: JsonReader): Sponsor.IntroText {
        reader.beginObject()
        var translations: Map<String, String>? = null
        // All bits start set (-1), and bit 0 is cleared once translations is read; a set bit tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for translations throws instead of falling back to the default
                    // value.
                    translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == (1 shl 0).inv()) {
            Sponsor.IntroText(
                translations = translations as Map<String, String>
            )
        } else {
            val localConstructor: Constructor<Sponsor.IntroText> = introTextConstructor
                ?: Sponsor.IntroText::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { introTextConstructor = it }

            // The arguments are the possibly null map, the mask, and null for the marker parameter
            // that tells this overload apart from the primary constructor.
            localConstructor.newInstance(
                translations,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Sponsor.IntroText?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of the fixed label.
     */
    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(Sponsor.IntroText)") }
    }
}
