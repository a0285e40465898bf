/*
 * Converts the nested VarInfo object, whose keys are result, status, reason and isSilentCheck. The
 * first three go through adapters Moshi resolves for VarInfo's nested Result, Status and Reason
 * types, and the fourth through a Boolean adapter. All four are optional: fromJson collects
 * whatever is present, skips unknown keys, and builds VarInfo after endObject, so {} gives a
 * VarInfo with every field null. toJson writes the same four keys back.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostFspEvent_VarInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostFspEvent.VarInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "status",
        "reason",
        "isSilentCheck"
    )

    private val resultAdapter: JsonAdapter<PostFspEvent.VarInfo.Result?> = moshi.adapter(
        PostFspEvent.VarInfo.Result::class.java,
        emptySet(),
        "result"
    )

    private val statusAdapter: JsonAdapter<PostFspEvent.VarInfo.Status?> = moshi.adapter(
        PostFspEvent.VarInfo.Status::class.java,
        emptySet(),
        "status"
    )

    private val reasonAdapter: JsonAdapter<PostFspEvent.VarInfo.Reason?> = moshi.adapter(
        PostFspEvent.VarInfo.Reason::class.java,
        emptySet(),
        "reason"
    )

    // Boxed Boolean so that a JSON null is accepted
    private val isSilentCheckAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSilentCheck"
    )

    override fun fromJson(reader: JsonReader): PostFspEvent.VarInfo {
        reader.beginObject()

        var result: PostFspEvent.VarInfo.Result? = null
        var status: PostFspEvent.VarInfo.Status? = null
        var reason: PostFspEvent.VarInfo.Reason? = null
        // Holds three states: true, false, or null when the key is absent or the adapter returned
        // null.
        var isSilentCheck: Boolean? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value; a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                1 -> status = statusAdapter.fromJson(reader)
                2 -> reason = reasonAdapter.fromJson(reader)
                3 -> isSilentCheck = isSilentCheckAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PostFspEvent.VarInfo(
            result = result,
            status = status,
            reason = reason,
            isSilentCheck = isSilentCheck
        )
    }

    override fun toJson(writer: JsonWriter, value: PostFspEvent.VarInfo?) {
        // Null is refused only for the VarInfo itself; a parent passing a null varInfo depends on
        // the adapter Moshi resolved for it handling null first.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("result")
        resultAdapter.toJson(writer, value.result)

        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)

        // A null isSilentCheck goes to the boxed adapter like any other value; whether the key
        // then appears follows the writer's serializeNulls setting.
        writer.name("isSilentCheck")
        isSilentCheckAdapter.toJson(writer, value.isSilentCheck)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostFspEvent.VarInfo)"
}
