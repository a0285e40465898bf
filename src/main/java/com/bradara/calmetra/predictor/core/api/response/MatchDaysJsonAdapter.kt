/*
 * Reads and writes a MatchDays object as a JSON object with the keys items and current_match_day.
 * fromJson walks the keys once and tracks in a bit mask which parameters were seen. It then builds
 * the object through the plain constructor, or, when items is absent, through the Kotlin
 * default-argument constructor, which is found by reflection and cached. toJson writes both keys
 * in a fixed order and rejects a null value.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.MatchDay
import java.lang.reflect.Constructor

class MatchDaysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchDays>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_match_day")

    private val listOfMatchDayAdapter: JsonAdapter<List<MatchDay>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchDay::class.java), emptySet(), "items")

    private val nullableMatchDayAdapter: JsonAdapter<MatchDay?> =
        moshi.adapter(MatchDay::class.java, emptySet(), "currentMatchDay")

    @Volatile
    private var constructorRef: Constructor<MatchDays>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(MatchDays)") }

    override fun fromJson(reader: JsonReader): MatchDays {
        reader.beginObject()

        var items: List<MatchDay>? = null
        var currentMatchDay: MatchDay? = null
        // Bit 0 stands for items, and clearing it records that the key was read. Only items
        // touches the mask; current_match_day leaves it unchanged.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfMatchDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    currentMatchDay = nullableMatchDayAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A mask of -2 means bit 0 was cleared, so items was read and, having passed the null
        // check, is non-null; the cast cannot fail here.
        return if (mask0 == -2) {
            MatchDays(
                items = items as List<MatchDay>,
                currentMatchDay = currentMatchDay
            )
        } else {
            // With items absent the mask stays -1 and goes to the synthetic constructor, which
            // uses a parameter's default wherever its bit is set. The lookup runs once and is then
            // cached; two threads racing may each do it, and both store the same constructor.
            val localConstructor: Constructor<MatchDays> = this.constructorRef ?:
            MatchDays::class.java.getDeclaredConstructor(List::class.java, MatchDay::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { this@MatchDaysJsonAdapter.constructorRef = this }
            localConstructor.newInstance(
                items,
                currentMatchDay,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, days: MatchDays?) {
        if (days == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfMatchDayAdapter.toJson(writer, days.items)
        writer.name("current_match_day")
        nullableMatchDayAdapter.toJson(writer, days.currentMatchDay)
        writer.endObject()
    }
}
