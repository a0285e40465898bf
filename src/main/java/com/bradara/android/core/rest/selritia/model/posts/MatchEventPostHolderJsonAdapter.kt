/*
 * Reads and writes MatchEventPostHolder as a JSON object keyed resourceId, data and datasource,
 * with one Moshi adapter per value. fromJson skips unlisted names, requires a non-null data value,
 * and records in a mask whether resourceId appeared. That mask decides whether the holder is built
 * directly or through the reflective default-argument constructor. postType from datasource is
 * applied after construction.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchEventPostHolderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchEventPostHolder>() {
    /**
     * The order here fixes the indices 0, 1 and 2 matched in fromJson, so adding or reordering
     * names must keep both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "data",
            "datasource")

    private val resourceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "resourceId")

    private val postAdapter: JsonAdapter<MatchEventPost> = moshi.adapter(MatchEventPost::class.java,
            emptySet(), "post")

    private val postTypeAdapter: JsonAdapter<PostType> = moshi.adapter(PostType::class.java,
            emptySet(), "postType")

    /**
     * Cached after the first lookup so getDeclaredConstructor runs only until a value is stored.
     */
    @Volatile
    private var constructorRef: Constructor<MatchEventPostHolder>? = null

    override fun toString(): String =
            buildString(42) { append("GeneratedJsonAdapter(").append("MatchEventPostHolder").append(')') }

    override fun fromJson(reader: JsonReader): MatchEventPostHolder {
        reader.beginObject()
        var resourceId: String? = null
        var post: MatchEventPost? = null
        var postType: PostType? = null
        // Starts with every bit set; clearing bit 0 records that resourceId was present in the
        // JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resourceId = resourceIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "data",
                            reader)
                }
                // datasource may be missing, but an explicit null for it throws.
                2 -> postType = postTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("postType", "datasource", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffe only if resourceId was read; otherwise the mask is passed on with
        // the null marker so the constructor supplies the default.
        val result = if (mask == 0xfffffffe.toInt()) {
            MatchEventPostHolder(
                    resourceId = resourceId,
                    post = post ?: throw Util.missingProperty("post", "data", reader)
            )
        } else {
            val localConstructor = constructorRef ?: MatchEventPostHolder::class.java.getDeclaredConstructor(String::class.java,
                MatchEventPost::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                    resourceId,
                    post ?: throw Util.missingProperty("post", "data", reader),
                    mask,
                    null
            )
        }
        // Assigned after construction, so a datasource value replaces whatever postType the holder
        // was built with.
        result.postType = postType ?: result.postType
        return result
    }

    override fun toJson(writer: JsonWriter, value: MatchEventPostHolder?) {
        // Null values are rejected here; nullSafe() handles them instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceId")
        resourceIdAdapter.toJson(writer, value.resourceId)
        writer.name("data")
        postAdapter.toJson(writer, value.post)
        writer.name("datasource")
        postTypeAdapter.toJson(writer, value.postType)
        writer.endObject()
    }
}
