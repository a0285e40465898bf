/*
 * Reads and writes Error as a JSON object with nullable "type" and "message" strings. At read time
 * it picks either the plain constructor or a reflective one that lets Error apply its own default
 * when "type" is absent. The bit mask records whether "type" appeared, so an explicit null and a
 * missing key give different results.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Error>() {
    /**
     * Holds the default-aware constructor once it has been found. Concurrent first reads may each
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Error>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Error)") }

    override fun fromJson(jsonReader: JsonReader): Error {
        var type: String? = null
        var message: String? = null
        jsonReader.beginObject()
        // Starts with every bit set, which marks each tracked parameter as still needing its
        // default.
        var whileMask = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(jsonReader)
                    // Clearing bit 0 records that "type" was present, even when its value was
                    // null.
                    whileMask = whileMask and -2
                }
                1 -> message = nullableStringAdapter.fromJson(jsonReader)
            }
        }
        jsonReader.endObject()
        // Example: {"type":null,"message":"m"} leaves -2 and calls Error(null, "m").
        // {"message":"m"} keeps -1 and takes the reflective path, so type gets its default.
        // "message" is not tracked in the mask.
        return if (whileMask ==
            -2
        ) {
            Error(type, message)
        } else {
            // Cached reflective constructor taking the defaults mask
            val localConstructor: Constructor<Error> =
                this.constructorRef
                    ?: Error::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask says which arguments to replace with defaults. The trailing null fills the
            // marker parameter that this constructor signature requires.
            localConstructor.newInstance(type, message, whileMask, null)
        }
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        error: Error?,
    ) {
        if (error == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("type")
        nullableStringAdapter.toJson(jsonWriter, error.type)
        jsonWriter.name("message")
        nullableStringAdapter.toJson(jsonWriter, error.message)
        jsonWriter.endObject()
    }
}
