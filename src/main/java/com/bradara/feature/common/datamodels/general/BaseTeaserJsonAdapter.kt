/*
 * Converts BaseTeaser to and from a JSON object with the keys "id" and "competitionId" using
 * Moshi. fromJson accepts keys in any order, skips unknown ones and records which fields it saw in
 * a bit mask. It uses the primary constructor only when both fields were present, and otherwise
 * uses a reflective constructor that is cached across calls. toJson always writes both keys.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<BaseTeaser>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "competitionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "competitionId")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; if two threads
     * race, each one only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BaseTeaser>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(BaseTeaser)") }

    override fun fromJson(reader: JsonReader): BaseTeaser {
        var id: String? = null
        var competitionId: String? = null
        // All bits start set. Reading "id" clears bit 0 and reading "competitionId" clears bit 1,
        // so reading both leaves -4.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The field is non-null, so an explicit JSON null for "id" throws instead of
                    // being stored.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    competitionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be used directly.
        if (mask == -4) {
            return BaseTeaser(
                id = id as String,
                competitionId = competitionId
            )
        }
        // Missing fields are filled in by the synthetic defaults constructor.
        val localConstructor: Constructor<BaseTeaser>? = constructorRef
        val constructor: Constructor<BaseTeaser> = localConstructor ?:
                BaseTeaser::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // Set bits tell the constructor which parameters take their defaults. For example, reading
        // only "id" leaves mask -3, so competitionId falls back to its default.
        return constructor.newInstance(id, competitionId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: BaseTeaser?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("competitionId")
        nullableStringAdapter.toJson(writer, value_.competitionId)
        writer.endObject()
    }
}
