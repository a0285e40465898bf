/*
 * Reads and writes a generic Response<T> envelope with the keys data, meta and error, all
 * nullable. The adapter for data comes from the single type argument the adapter is built with.
 * fromJson tracks the keys it read in a bit mask, so a key given as JSON null keeps null, while a
 * missing key is left to the constructor's default. When all three keys appeared, the plain
 * constructor runs. toJson writes the three keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.Meta
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import me.onebone.toolbar.a_2

class ResponseJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Response<T>>() {
    /**
     * Exactly one type argument must be supplied, because types[0] below is the only type resolved
     * for T.
     */
    init {
        require(types.size == 1) {
            a_2.i(StringBuilder("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "),
                types.size, "toString(...)")
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "error")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "data")

    private val nullableMetaAdapter: JsonAdapter<Meta?> =
            moshi.adapter(Meta::class.java, emptySet(), "meta")

    private val nullableErrorAdapter: JsonAdapter<Error?> =
            moshi.adapter(Error::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<Response<T>>? = null

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(Response)") }

    override fun fromJson(reader: JsonReader): Response<T> {
        reader.beginObject()

        var data: T? = null
        var meta: Meta? = null
        var error: Error? = null
        // Bits 0, 1 and 2 stand for data, meta and error, and each bit clears when its key is
        // read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    meta = nullableMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -8 is -1 with the low three bits cleared. A body holding only data gives -2, so the
        // reflective path runs with the meta and error bits still set.
        return if (mask0 == -8) {
            Response(
                    data = data,
                    meta = meta,
                    error = error
            )
        } else {
            // The constructor is looked up with Any for the data parameter because T is erased at
            // runtime, and the unchecked cast restores the generic type. After the first lookup it
            // is cached in the volatile field.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Response<T>> = constructorRef ?: (Response::class.java.getDeclaredConstructor(Any::class.java,
                Meta::class.java, Error::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    as Constructor<Response<T>>).apply {
                constructorRef = this
            }

            localConstructor.newInstance(
                    data,
                    meta,
                    error,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: Response<T>?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, response.data)
        writer.name("meta")
        nullableMetaAdapter.toJson(writer, response.meta)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, response.error)
        writer.endObject()
    }
}
