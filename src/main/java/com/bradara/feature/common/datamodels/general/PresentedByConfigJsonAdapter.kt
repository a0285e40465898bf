/*
 * Converts PresentedByConfig to and from a JSON object with three keys, passing each value to an
 * adapter obtained from the given Moshi. fromJson stores each key's value in a local and clears
 * one mask bit per key it reads. The final mask then picks either the primary constructor or the
 * Kotlin defaults constructor, which is looked up reflectively and cached in constructorRef.
 * toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PresentedByConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresentedByConfig>() {

    /**
     * The index of each name here is the branch number in fromJson's when; selectName returns -1
     * for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor",
        "titleColor",
        "title"
    )

    /**
     * Shared by both backgroundColor and titleColor.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                Language::class.java,
                String::class.java
            ), emptySet(), "title"
        )

    @Volatile
    private var constructorRef: Constructor<PresentedByConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PresentedByConfig)"

    override fun fromJson(reader: JsonReader): PresentedByConfig {
        var localBackgroundColor: String? = null
        var localTitleColor: String? = null
        var localTitle: Map<Language, String>? = null

        // A set bit n means parameter n was not read and should take its default; reading key n
        // clears bit n.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown properties are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so null is passed to the constructor
                    // instead of the default.
                    localBackgroundColor = nullableStringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    localTitleColor = nullableStringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    localTitle = nullableMapOfLanguageStringAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()

        // -1 with the bits of value 1, 2 and 4 cleared is -8. If only title is read, the mask is
        // -5, so the defaults constructor supplies both colors.
        return if (mask == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            PresentedByConfig(localBackgroundColor, localTitleColor, localTitle)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PresentedByConfig> = constructorRef ?: PresentedByConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                localBackgroundColor,
                localTitleColor,
                localTitle,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PresentedByConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value_.titleColor)
        writer.name("title")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
