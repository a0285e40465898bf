/*
 * Reads and writes PulsePostHolder with Moshi, mapping resourceId, the post under data, and a post
 * type under datasource. resourceId is the only constructor parameter with a default, so the mask
 * tracks only that parameter, and post is required. After the holder is built, a datasource value
 * read from JSON replaces the type set by the constructor, and when datasource is absent the
 * constructed type is kept as the fallback. toJson writes the same three keys, so a decoded holder
 * serializes back with the type it holds after decoding.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.PulsePost
import java.lang.reflect.Constructor

class PulsePostHolderJsonAdapter(moshi: Moshi) : JsonAdapter<PulsePostHolder>() {
  @Volatile
  private var constructorCache: Constructor<PulsePostHolder>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "data",
      "datasource")

  private val resourceIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "resourceId")

  private val postAdapter: JsonAdapter<PulsePost> = moshi.adapter(PulsePost::class.java,
      emptySet(), "post")

  private val postTypeAdapter: JsonAdapter<PostType> = moshi.adapter(PostType::class.java,
      emptySet(), "postType")

  override fun fromJson(reader: JsonReader): PulsePostHolder {
    var localConstructorCache: Constructor<PulsePostHolder>? = constructorCache
    reader.beginObject()
    var resourceId: String? = null
    var post: PulsePost? = null
    var postType: PostType? = null
    // Only bit 0 matters here. It is cleared when resourceId appears, which leaves 0xfffffffe; if
    // it stays set, resourceId takes its null default through the reflective path.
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
          post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "data", reader)
        }
        2 -> {
          // The error is reported under the JSON name datasource, not under the property name.
          postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "datasource",
              reader)
        }
      }
    }
    reader.endObject()
    // Both branches run the same missingProperty check for post, so a body without data fails
    // either way.
    val result = if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PulsePostHolder(
          resourceId = resourceId,
          post = post ?: throw Util.missingProperty("post", "data", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructorCache = this.constructorCache
      if (localConstructorCache == null) {
        // The parameter list is resourceId, post, the int mask, and the marker, which is passed as
        // null below.
        localConstructorCache = PulsePostHolder::class.java.getDeclaredConstructor(String::class.java,
            PulsePost::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructorCache
      }
      localConstructorCache.newInstance(
          resourceId,
          post ?: throw Util.missingProperty("post", "data", reader),
          mask,
          null
      )
    }

    // postType is not a constructor parameter, so it is set after construction
    result.postType = postType ?: result.postType
    return result
  }

  /**
   * datasource is written from the holder's current postType, which after decoding may be the JSON
   * value instead of Pulse.
   */
  override fun toJson(writer: JsonWriter, value_: PulsePostHolder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("resourceId")
    resourceIdAdapter.toJson(writer, value_.resourceId)
    writer.name("data")
    postAdapter.toJson(writer, value_.post)
    writer.name("datasource")
    postTypeAdapter.toJson(writer, value_.postType)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PulsePostHolder").append(')')
  }
}
