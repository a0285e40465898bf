/*
 * Converts PulsePost to and from a JSON object with the keys "Body", "id" and "publicationDate".
 * fromJson first gathers values into locals and notes which keys appeared. It then builds the
 * object through one of two constructors, and only afterwards assigns id and publicationDate as
 * properties. toJson writes all three keys in a fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Reads "Body" into text and "id" into id. Unknown keys are skipped, and when a key repeats,
 * its last value wins.
 */
class PulsePostJsonAdapter(moshi: Moshi) : JsonAdapter<PulsePost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Body", "id", "publicationDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    /**
     * The constructor is looked up on first need and then reused. It is volatile so that other
     * threads see it, though two threads may each look it up and store an equivalent one.
     */
    @Volatile
    private var cachedConstructor: Constructor<PulsePost>? = null

    override fun fromJson(reader: JsonReader): PulsePost {
        reader.beginObject()
        var text: String? = null
        var id: String? = null
        var publicationDate: Date? = null
        // mask1 records which settable properties appeared (bit 0 is id, bit 1 is publicationDate). Absent
        // keys leave the constructed values alone, while an explicit JSON null still overwrites
        // them.
        var mask1 = 0
        // mask2 is the default-argument mask passed to the constructor. All its bits start set,
        // and reading "Body" clears bit 0, even when the value is an explicit null.
        var mask2 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask2 = mask2 and -2
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask1 = mask1 or 1
                }
                2 -> {
                    publicationDate = dateAdapter.fromJson(reader)
                    mask1 = mask1 or 2
                }
            }
        }
        reader.endObject()
        // Example: with "Body" present, mask2 is -1 and -2 = -2, so the plain constructor runs.
        // With "Body" absent, mask2 stays -1, and the mask-and-marker constructor lets PulsePost
        // apply its own default for text.
        val result = if (mask2 == -2) {
            PulsePost(text)
        } else {
            val localConstructor = cachedConstructor
            val constructor: Constructor<PulsePost> = localConstructor ?: PulsePost::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                cachedConstructor = it
            }
            constructor.newInstance(text, mask2, null)
        }

        if (mask1 and 1 != 0) {
            result.id = id
        }

        if (mask1 and 2 != 0) {
            result.publicationDate = publicationDate
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: PulsePost?) {
        // Null is rejected here; a nullSafe() wrapper handles null around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Body")
        stringAdapter.toJson(writer, value_.text)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("publicationDate")
        dateAdapter.toJson(writer, value_.publicationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PulsePost)"
}
