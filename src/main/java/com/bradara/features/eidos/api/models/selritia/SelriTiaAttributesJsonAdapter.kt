/*
 * Converts SelriTiaAttributes to and from a JSON object with the keys "selritiaData", "main" and
 * "selriTia". Each value goes to an adapter that the given Moshi instance supplies once, at
 * construction. fromJson accepts the keys in any order, holds the values in locals until the
 * object closes, and only then builds the model. toJson always writes all three keys in one fixed
 * order.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelriTiaAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaAttributes>() {
    /**
     * The key order here fixes the indexes that selectName returns, so it must match branches 0, 1
     * and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selritiaData",
        "main", "selriTia")

    private val selriTiaDataAdapter: JsonAdapter<SelriTiaData> =
        moshi.adapter(SelriTiaData::class.java, emptySet(), "selritiaData")
    private val mainAdapter: JsonAdapter<SelriTiaAttributesMain?> =
        moshi.adapter(SelriTiaAttributesMain::class.java, emptySet(), "main")
    private val likeDislikeTimeRangeAdapter: JsonAdapter<LikeDislikeNode?> =
        moshi.adapter(LikeDislikeNode::class.java, emptySet(), "likeDislikeTimeRange")

    override fun fromJson(reader: JsonReader): SelriTiaAttributes {
        var selritiaData: SelriTiaData? = null
        var main: SelriTiaAttributesMain? = null
        var likeDislikeTimeRange: LikeDislikeNode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    selritiaData = selriTiaDataAdapter.fromJson(reader)
                    // selritiaData is non-null in the model, so an explicit JSON null fails here
                    // with the key's name.
                    if (selritiaData == null) {
                        throw Util.unexpectedNull("selritiaData", "selritiaData", reader)
                    }
                }

                1 -> main = mainAdapter.fromJson(reader)
                // An explicit JSON null is accepted for main and selriTia and leaves that property
                // null.
                2 -> likeDislikeTimeRange = likeDislikeTimeRangeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, selritiaData is still null and is reported as a missing
        // property.
        return SelriTiaAttributes(
            selritiaData = selritiaData
                ?: throw Util.missingProperty("selritiaData", "selritiaData", reader),
            main = main,
            likeDislikeTimeRange = likeDislikeTimeRange
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: com.bradara.features.eidos.api.models.selritia.SelriTiaAttributes?
    ) {
        // A null model is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selritiaData")
        selriTiaDataAdapter.toJson(writer, value_.selritiaData)
        writer.name("main")
        mainAdapter.toJson(writer, value_.main)
        // This is written under "selriTia", the same key fromJson reads, so the output parses
        // back.
        writer.name("selriTia")
        likeDislikeTimeRangeAdapter.toJson(writer, value_.likeDislikeTimeRange)
        writer.endObject()
    }

    /**
     * The capacity is 21 plus 18 for "SelriTiaAttributes" plus 1, giving 40.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SelriTiaAttributes").append(')')
    }
}
