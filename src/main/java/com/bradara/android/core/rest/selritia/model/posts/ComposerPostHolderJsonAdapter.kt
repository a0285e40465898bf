/*
 * Converts ComposerPostHolder to and from JSON objects keyed "resourceId", "data" and
 * "datasource". fromJson reads each known key through its own delegate adapter, builds the holder,
 * and then overrides postType when "datasource" was present. toJson writes the three keys in that
 * fixed order. A bitmask records whether resourceId appeared, so that an absent key falls back to
 * the constructor default.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComposerPostHolderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComposerPostHolder>() {
    /**
     * selectName below returns the index in this list: 0 for resourceId, 1 for data, 2 for
     * datasource, or -1 for any other key, which is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("resourceId", "data", "datasource")

    private val resourceIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "resourceId")
    private val postAdapter: JsonAdapter<ComposerPost> =
        moshi.adapter(ComposerPost::class.java, emptySet(), "post")
    private val postTypeAdapter: JsonAdapter<PostType> =
        moshi.adapter(PostType::class.java, emptySet(), "postType")

    @Volatile
    private var constructorCache: Constructor<ComposerPostHolder>? = null

    override fun fromJson(reader: JsonReader): ComposerPostHolder {
        var resourceId: String? = null
        var post: ComposerPost? = null
        var postType: PostType? = null
        // Every bit starts set; bit 0 being set means resourceId was not read and must take its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resourceId = resourceIdAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                // A JSON null for "data" fails here, while a missing "data" key fails after the
                // loop with missingProperty.
                1 -> post = postAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("post", "data", reader)
                2 -> postType = postTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postType", "datasource", reader)
            }
        }
        reader.endObject()
        // Example: {"data":{...}} leaves mask at -1, so the cached defaults constructor receives
        // it and fills in resourceId; with "resourceId" present, mask is 0xFFFFFFFE and the plain
        // constructor is used.
        val result = if (mask == 0xFFFFFFFE.toInt()) {
            ComposerPostHolder(
                resourceId,
                post ?: throw Util.missingProperty("post", "data", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache
                ?: ComposerPostHolder::class.java.getDeclaredConstructor(
                    String::class.java,
                    ComposerPost::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorCache = it }
            localConstructor.newInstance(
                resourceId,
                post ?: throw Util.missingProperty("post", "data", reader),
                mask,
                null
            )
        }
        // Without "datasource", the holder keeps the postType it got at construction.
        result.postType = postType ?: result.postType
        return result
    }

    override fun toJson(writer: JsonWriter, value: ComposerPostHolder?) {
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

    /**
     * Capacity 40 = 21 + 18 + 1 characters of the resulting string.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ComposerPostHolder").append(')')
    }
}
