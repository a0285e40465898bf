/*
 * Reads and writes an Avatar as a JSON object holding one integer "avatar_id" field, using Moshi's
 * primitive int adapter for the value. Unknown keys are skipped, while a missing or JSON-null id
 * raises an exception instead of defaulting to zero.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
internal class AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<Avatar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "avatarId",
    )

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Avatar").append(')')
    }

    override fun fromJson(reader: JsonReader): Avatar {
        // Kept nullable so the end of parsing can tell an absent key from a real value such as 0.
        var avatarId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    avatarId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatarId",
                        "avatar_id",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Avatar(
            avatarId = avatarId ?: throw Util.missingProperty("avatarId", "avatar_id", reader),
        )
    }

    /**
     * Null input is refused outright; callers that need null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Avatar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_id")
        intAdapter.toJson(writer, value.avatarId)
        writer.endObject()
    }
}
