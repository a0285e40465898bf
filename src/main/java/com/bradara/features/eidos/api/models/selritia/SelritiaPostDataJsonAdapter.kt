/*
 * Converts SelritiaPostData to and from JSON, mapping lbPostType, lbPostEvent, lbPostFSPEvent,
 * lbPostTags and postAmbassador onto postType, postEvent, postFspEvent, tags and ambassador. Each
 * key has a delegate adapter obtained once from Moshi at construction and reused on every call. No
 * key is required, so unlike the other adapters here, a missing key or a null value never raises a
 * missing-property or unexpected-null error.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.selritia.SelritiaPostData.Type

public class SelritiaPostDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelritiaPostData>() {
    /**
     * Order matters because selectName returns the position in this list: lbPostType is 0 and
     * postAmbassador is 4, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lbPostType", "lbPostEvent", "lbPostFSPEvent", "lbPostTags",
            "postAmbassador")

    /**
     * The third argument is the Kotlin property name, postType, not the JSON key; Moshi uses it
     * only to describe this delegate in its error messages.
     */
    private val typeAdapter: JsonAdapter<Type?> = moshi.adapter(Type::class.java, emptySet(), "postType")

    private val eventAdapter: JsonAdapter<PostEvent?> =
        moshi.adapter(PostEvent::class.java, emptySet(), "postEvent")

    private val fspEventAdapter: JsonAdapter<PostFspEvent?> =
        moshi.adapter(PostFspEvent::class.java, emptySet(), "postFspEvent")

    /**
     * Types.newParameterizedType builds List<String>, so Moshi supplies a collection adapter whose
     * elements are read as String.
     */
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    private val ambassadorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ambassador")

    /**
     * Every field is optional. A missing key or a JSON null leaves that property null, so "{}"
     * yields a SelritiaPostData whose fields are all null. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): SelritiaPostData {
        reader.beginObject()
        var type: Type? = null
        var event: PostEvent? = null
        var fspEvent: PostFspEvent? = null
        var tags: List<String>? = null
        var ambassador: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                1 -> event = eventAdapter.fromJson(reader)
                2 -> fspEvent = fspEventAdapter.fromJson(reader)
                3 -> tags = tagsAdapter.fromJson(reader)
                4 -> ambassador = ambassadorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SelritiaPostData(
            postType = type,
            postEvent = event,
            postFspEvent = fspEvent,
            tags = tags,
            ambassador = ambassador
        )
    }

    /**
     * Every key is written, including null-valued ones, so the output's key set is fixed apart
     * from how the writer treats nulls.
     */
    override fun toJson(writer: JsonWriter, value: SelritiaPostData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lbPostType")
        typeAdapter.toJson(writer, value.postType)
        writer.name("lbPostEvent")
        eventAdapter.toJson(writer, value.postEvent)
        writer.name("lbPostFSPEvent")
        fspEventAdapter.toJson(writer, value.postFspEvent)
        writer.name("lbPostTags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("postAmbassador")
        ambassadorAdapter.toJson(writer, value.ambassador)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(SelritiaPostData)") }
}
