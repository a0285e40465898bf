/*
 * Converts EditorialPostHolder to and from JSON objects keyed "resourceId", "data" and
 * "datasource", passing each value to an adapter obtained from the Moshi instance. fromJson
 * collects the values and constructs the holder, using a cached reflective constructor when
 * resourceId is absent. It then applies postType from "datasource" if present. toJson writes the
 * three keys in fixed order and rejects a null holder.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.EditorialPost
import java.lang.reflect.Constructor

class EditorialPostHolderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditorialPostHolder>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("resourceId", "data", "datasource")

    private val resourceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "resourceId")
    private val postAdapter: JsonAdapter<EditorialPost> = moshi.adapter(EditorialPost::class.java,
        emptySet(), "post")
    private val postTypeAdapter: JsonAdapter<PostType> = moshi.adapter(PostType::class.java,
        emptySet(), "postType")

    @Volatile
    private var constructorCache: Constructor<EditorialPostHolder>? = null

    override fun fromJson(reader: JsonReader): EditorialPostHolder {
        var resourceId: String? = null
        var post: EditorialPost? = null
        var postType: PostType? = null
        // mask starts at -1 with every bit set; bit 0 stands for resourceId still needing its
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
                // A null "data" raises unexpectedNull now, while a wholly missing "data" key is
                // caught later by missingProperty.
                1 -> post = postAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("post", "data", reader)
                2 -> postType = postTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postType", "datasource", reader)
            }
        }
        reader.endObject()
        // Example: input {"resourceId":"r1","data":{...}} clears bit 0, so mask equals 0xFFFFFFFE
        // and the two-argument constructor is called; without "resourceId", mask stays -1 and the
        // reflective path passes it so that resourceId defaults to null.
        val result = if (mask == 0xFFFFFFFE.toInt()) {
            EditorialPostHolder(
                resourceId,
                post ?: throw Util.missingProperty("post", "data", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache ?: EditorialPostHolder::class.java.getDeclaredConstructor(
                String::class.java, EditorialPost::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorCache = it }
            localConstructor.newInstance(
                resourceId, post ?: throw Util.missingProperty("post", "data", reader), mask, null
            )
        }
        // A missing "datasource" leaves the postType set during construction untouched.
        result.postType = postType ?: result.postType
        return result
    }

    override fun toJson(writer: JsonWriter, value: EditorialPostHolder?) {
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
     * Capacity 41 = 21 + 19 + 1 characters of the resulting string.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EditorialPostHolder").append(')')
    }
}
