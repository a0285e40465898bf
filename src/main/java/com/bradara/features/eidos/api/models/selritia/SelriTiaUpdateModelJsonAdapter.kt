/*
 * Converts SelriTiaUpdateModel to and from a JSON object with the keys operation, prev and post.
 * fromJson loops over the keys and decodes each known one through its own delegate adapter, taken
 * from the Moshi instance at construction; it skips the rest. operation and post must be present
 * and non-null, while prev may be absent or null. toJson writes all three keys in a fixed order.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.selritia.SelriTiaUpdateModel.Operation

public class SelriTiaUpdateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaUpdateModel>() {
    /**
     * The positions here (operation 0, prev 1, post 2) must stay aligned with the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operation", "prev", "post")

    private val operationAdapter: JsonAdapter<Operation> =
        moshi.adapter(Operation::class.java, emptySet(), "operation")

    private val prevAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prev")

    private val postAdapter: JsonAdapter<SelriTiaPost> =
        moshi.adapter(SelriTiaPost::class.java, emptySet(), "post")

    override fun fromJson(reader: JsonReader): SelriTiaUpdateModel {
        reader.beginObject()
        var operation: Operation? = null
        var prev: String? = null
        var post: SelriTiaPost? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    operation = operationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation",
                        "operation", reader)
                }
                // There is no null check here, so a JSON null and a missing prev key both leave
                // prev null.
                1 -> prev = prevAdapter.fromJson(reader)
                2 -> post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post", reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing required key is reported only once the
        // whole object has been consumed.
        if (operation == null) {
            throw Util.missingProperty("operation", "operation", reader)
        }
        if (post == null) {
            throw Util.missingProperty("post", "post", reader)
        }
        return SelriTiaUpdateModel(
            operation = operation,
            prev = prev,
            post = post
        )
    }

    override fun toJson(writer: JsonWriter, value: SelriTiaUpdateModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation")
        operationAdapter.toJson(writer, value.operation)
        // prev is written even when it is null; whether the key then appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("prev")
        prevAdapter.toJson(writer, value.prev)
        writer.name("post")
        postAdapter.toJson(writer, value.post)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SelriTiaUpdateModel)") }
}
