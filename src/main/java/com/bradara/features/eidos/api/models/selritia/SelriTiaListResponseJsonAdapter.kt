/*
 * Builds and writes SelriTiaListResponse<T> for one concrete T, which Moshi supplies as the single
 * entry of the types array. All four properties are required. fromJson collects them into nullable
 * locals and throws as soon as a key holds JSON null. After the object closes, it throws for any
 * key it never saw. toJson writes result, count, version and totalPosts in that fixed order.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import kotlin.collections.emptySet

class SelriTiaListResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<SelriTiaListResponse<T>>() {
    /**
     * Declared before the adapter properties, so it runs first. An array of the wrong size fails
     * here with a clear message instead of an index error at types[0]. For example, a lookup for
     * SelriTiaListResponse<SelriTiaModel> passes one entry, SelriTiaModel.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], " +
                    "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result",
        "count", "version", "totalPosts")

    /**
     * The element type comes from types[0], so for T = SelriTiaModel this is the adapter for
     * List<SelriTiaModel>.
     */
    private val resultAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
            emptySet(), "result")

    /**
     * A primitive int adapter, shared by count and totalPosts.
     */
    private val countAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    private val versionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): SelriTiaListResponse<T> {
        var result: List<T>? = null
        var count: Int? = null
        var version: String? = null
        var totalPosts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once through unexpectedNull, which names the property
                // and the reader's path, instead of falling through to the missing-property check.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result", reader)
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                2 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                3 -> totalPosts = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPosts",
                    "totalPosts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty reports it. The
        // checks run in argument order, so if both count and version are absent, count is the one
        // reported.
        return SelriTiaListResponse<T>(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            totalPosts = totalPosts ?: throw Util.missingProperty("totalPosts", "totalPosts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelriTiaListResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.name("totalPosts")
        countAdapter.toJson(writer, value.totalPosts)
        writer.endObject()
    }

    /**
     * 21 + 20 ("SelriTiaListResponse") + 1 = 42 characters, the exact output length.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SelriTiaListResponse").append(')')
    }
}
