/*
 * Converts ArticleDetailNodeSys to and from a JSON object with three required string keys, kind,
 * baseType and type, all read and written through one shared Moshi string adapter. fromJson walks
 * the object key by key, matching names against a fixed option table and keeping each match in a
 * local variable. It builds the value only after endObject, so every key must have appeared by the
 * time the object closes.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleDetailNodeSysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailNodeSys>() {
    /**
     * The order sets the index selectName returns: kind is 0, baseType is 1 and type is 2,
     * matching the when branches below.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "kind",
        "baseType",
        "type"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "kind"
    )

    override fun fromJson(reader: JsonReader): ArticleDetailNodeSys {
        reader.beginObject()
        var kind: String? = null
        var baseType: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // An unrecognized key gives -1, and its name and value are skipped; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, separately from an absent key, which is
                // caught only at construction.
                0 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                1 -> baseType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseType", "baseType", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so {"kind":"a","type":"b"} fails on
        // baseType.
        return ArticleDetailNodeSys(
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            baseType = baseType ?: throw Util.missingProperty("baseType", "baseType", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDetailNodeSys?) {
        // A null value is refused; callers that need JSON null output must wrap the adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("baseType")
        stringAdapter.toJson(writer, value_.baseType)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailNodeSys)"
}
