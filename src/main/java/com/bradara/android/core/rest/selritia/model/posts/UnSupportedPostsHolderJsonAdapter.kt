/*
 * Converts UnSupportedPostsHolder to and from a JSON object keyed resourceId, data and datasource,
 * and delegates the nested UnSupportedPost to its own Moshi adapter. fromJson reads keys in any
 * order and marks in a bit mask whether resourceId appeared. It then builds the holder through the
 * plain constructor or a cached default-argument one. The datasource value is applied to postType
 * after construction only when present; otherwise postType stays as the constructor left it.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnSupportedPostsHolderJsonAdapter(moshi: Moshi) : JsonAdapter<UnSupportedPostsHolder>() {

    private val noAnnotations: Set<Annotation> = emptySet()

    /**
     * This order fixes the selectName indexes 0, 1 and 2 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "data", "datasource")

    private val resourceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, noAnnotations, "resourceId")
    private val postAdapter: JsonAdapter<UnSupportedPost> = moshi.adapter(UnSupportedPost::class.java, noAnnotations, "post")
    private val postTypeAdapter: JsonAdapter<PostType> = moshi.adapter(PostType::class.java, noAnnotations, "postType")

    @Volatile
    private var cachedConstructor: Constructor<UnSupportedPostsHolder>? = null

    override fun fromJson(reader: JsonReader): UnSupportedPostsHolder {
        reader.beginObject()
        var resourceId: String? = null
        var post: UnSupportedPost? = null
        var postType: PostType? = null
        // Bit 0 stands for resourceId. If it stays set, the synthetic constructor substitutes the
        // declared default of null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resourceId = resourceIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // post has no default and so no mask bit. An explicit null fails here, and an
                    // absent data key fails when the holder is built.
                    post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "data", reader)
                }
                2 -> {
                    // An explicit null datasource is an error, not a reset.
                    postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "datasource", reader)
                }
            }
        }
        reader.endObject()
        val result: UnSupportedPostsHolder
        // Example: a body with only data leaves mask -1, so reflection builds the holder with
        // resourceId null. Adding resourceId gives 0xfffffffe and the direct call.
        if (mask == 0xfffffffe.toInt()) {
            result = UnSupportedPostsHolder(
                resourceId,
                post ?: throw Util.missingProperty("post", "data", reader)
            )
        } else {
            // Looked up once through reflection with the two fields, the int mask and
            // DefaultConstructorMarker, then cached in the volatile field.
            val localConstructor: Constructor<UnSupportedPostsHolder> = cachedConstructor ?: Util.DEFAULT_CONSTRUCTOR_MARKER.let { c ->
                val constructor = UnSupportedPostsHolder::class.java.getDeclaredConstructor(
                    String::class.java,
                    UnSupportedPost::class.java,
                    Int::class.javaPrimitiveType,
                    c
                )
                cachedConstructor = constructor
                constructor
            }
            result = localConstructor.newInstance(
                resourceId,
                post ?: throw Util.missingProperty("post", "data", reader),
                mask,
                null
            )
        }
        result.postType = postType ?: result.postType
        return result
    }

    override fun toJson(writer: JsonWriter, value: UnSupportedPostsHolder?) {
        // A null holder must be wrapped with nullSafe(). All three keys are written for any other
        // value.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("resourceId")
        resourceIdAdapter.toJson(writer, value.resourceId)
        writer.name("data")
        postAdapter.toJson(writer, value.post)
        writer.name("datasource")
        postTypeAdapter.toJson(writer, value.postType)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UnSupportedPostsHolder").append(')')
    }
}
