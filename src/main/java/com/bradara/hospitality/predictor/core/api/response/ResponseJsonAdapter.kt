/*
 * Converts Response<T> to and from a JSON object with "data" and "error" keys, using an adapter
 * for the type argument and one for Error. fromJson records in a bit mask which keys appeared.
 * When both appeared it calls the primary constructor; otherwise a cached reflective constructor
 * fills in the defaults. toJson writes both keys in a fixed order and refuses a null Response.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class ResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<Response<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

    private val dataAdapter: JsonAdapter<T?>

    private val errorAdapter: JsonAdapter<Error?>

    /**
     * Filled on the first partial object and reused afterwards; volatile publishes it to other
     * threads.
     */
    @Volatile
    private var constructor: Constructor<Response<T>>? = null

    init {
        // Exactly one type argument is accepted, matching Response's single parameter T.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        this.dataAdapter = moshi.adapter(types[0], emptySet<Annotation>(), "data")
        this.errorAdapter = moshi.adapter(Error::class.java, emptySet<Annotation>(), "error")
    }

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(Response)") }

    override fun fromJson(reader: JsonReader): Response<T>? {
        var data: T? = null

        var error: Error? = null

        // Bit 0 tracks "data" and bit 1 tracks "error"; each bit is cleared when its key is read,
        // so any bits still set mark fields to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared. For example, when only "data" is present the mask
        // is 0xfffffffe, so the synthetic path defaults error.
        if (mask0 == 0xfffffffc.toInt()) {
            return Response<T>(
                data = data,
                error = error
            )
        } else {
            // Absent fields are filled with their defaults by the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructor
            if (localConstructor == null) {
                // T is erased to Any in the JVM constructor signature, hence Any::class.java and
                // the unchecked cast.
                localConstructor =
                    Response::class.java.getDeclaredConstructor(
                        Any::class.java,Error::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Response<T>>
                this.constructor = localConstructor
            }
            return localConstructor.newInstance(data, error, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Response<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
