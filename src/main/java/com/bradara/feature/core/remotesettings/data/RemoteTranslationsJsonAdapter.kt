/*
 * Converts RemoteTranslations to and from JSON, mapping the keys BRACKET and CALENDAR_PLACEHOLDER
 * onto two nullable lists whose elements are handled by adapters taken from the supplied Moshi
 * instance. Reading records in a bit mask which keys appeared. If both appeared, it builds the
 * object directly; otherwise it uses a defaults constructor found by reflection and cached in a
 * shared field. Writing emits both keys in a fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTranslations>() {
    /**
     * selectName returns 0 for BRACKET, 1 for CALENDAR_PLACEHOLDER and -1 for any other key, so
     * this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "BRACKET",
            "CALENDAR_PLACEHOLDER"
        )
    )

    private val nullableListOfBracketTranslationsAdapter: JsonAdapter<List<BracketTranslations>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BracketTranslations::class.java),
            emptySet(), "bracketTranslations"
        )

    private val nullableListOfCalendarPlaceholderCaveatAdapter: JsonAdapter<List<CalendarPlaceholderCaveat>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CalendarPlaceholderCaveat::class.java),
            emptySet(), "calendarPlaceholderTranslations"
        )

    @Volatile
    private var constructorRef: Constructor<RemoteTranslations>? = null

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(RemoteTranslations)") }
    }

    override fun fromJson(reader: JsonReader): RemoteTranslations {
        var bracketTranslations: List<BracketTranslations>? = null
        var calendarPlaceholderTranslations: List<CalendarPlaceholderCaveat>? = null
        // Starts with all bits set, and each key seen clears its own bit: bit 0 for BRACKET, bit 1
        // for CALENDAR_PLACEHOLDER. A key present with a JSON null still clears its bit, so the
        // explicit null is kept instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the same key appears twice, the later value overwrites the earlier one.
                    bracketTranslations =
                        nullableListOfBracketTranslationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    calendarPlaceholderTranslations =
                        nullableListOfCalendarPlaceholderCaveatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which means both keys were read. For example, if
        // only BRACKET was seen the mask is -2, so the else branch runs and the set bit 1 makes
        // the constructor use the default for calendarPlaceholderTranslations.
        if (mask0 == -4) {
            return RemoteTranslations(
                bracketTranslations = bracketTranslations,
                calendarPlaceholderTranslations = calendarPlaceholderTranslations
            )
        } else {
            // Not every property was present: use the constructor that fills in the defaults
            val localConstructor: Constructor<RemoteTranslations> =
                this.constructorRef ?: RemoteTranslations::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells this constructor which parameters take their Kotlin defaults; the
            // trailing null fills the marker parameter in its signature.
            return localConstructor.newInstance(
                bracketTranslations,
                calendarPlaceholderTranslations,
                mask0,
                null,
            )!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BRACKET")
        nullableListOfBracketTranslationsAdapter.toJson(writer, value_.bracketTranslations)
        writer.name("CALENDAR_PLACEHOLDER")
        nullableListOfCalendarPlaceholderCaveatAdapter.toJson(
            writer,
            value_.calendarPlaceholderTranslations
        )
        writer.endObject()
    }
}
