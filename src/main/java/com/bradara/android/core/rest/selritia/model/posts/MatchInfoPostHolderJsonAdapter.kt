/*
 * Converts MatchInfoPostHolder to and from JSON objects with "resourceId", "data" and "datasource"
 * keys. fromJson passes the "data" object to the MatchInfoPost adapter and uses mask0 to choose a
 * constructor. It then assigns postType after construction.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchInfoPostHolderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MatchInfoPostHolder>() {
  /**
   * "datasource" feeds the postType property rather than a constructor parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "data", "datasource")

  private val resourceIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "resourceId")

  private val postAdapter: JsonAdapter<MatchInfoPost> =
      moshi.adapter(MatchInfoPost::class.java, emptySet(), "post")

  private val postTypeAdapter: JsonAdapter<PostType> =
      moshi.adapter(PostType::class.java, emptySet(), "postType")

  @Volatile
  private var constructorRef: Constructor<MatchInfoPostHolder>? = null

  override fun fromJson(reader: JsonReader): MatchInfoPostHolder {
    var resourceId: String? = null
    var post: MatchInfoPost? = null
    var postType: PostType? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resourceId = resourceIdAdapter.fromJson(reader)
          // -2 clears only bit 0, which is the resourceId parameter, even when the value read is
          // null.
          mask0 = mask0 and -2
        }
        // A null or absent "data" fails, because post is non-nullable.
        1 -> post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "data", reader)
        2 -> postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType",
            "datasource", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE means resourceId was present, so the primary constructor receives both arguments
    // directly.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MatchInfoPostHolder(
        resourceId = resourceId,
        post = post ?: throw Util.missingProperty("post", "data", reader)
      ).apply {
      // Without "datasource", the postType value set during construction is kept; an explicit null
      // already threw in the loop.
      this.postType = postType ?: this.postType
      }
    } else {
      // Reached when resourceId was absent: bit 0 is still set, so the constructor applies
      // resourceId's default of null.
      @Suppress("ThisExpressionReceiverMismatch", "DEPRECATION")
      return (constructorRef ?: MatchInfoPostHolder::class.java.getDeclaredConstructor(String::class.java,
          MatchInfoPost::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }).newInstance(resourceId, post ?: throw Util.missingProperty("post",
          "data", reader), mask0, null).apply {
      this.postType = postType ?: this.postType
      }
    }
  }

  /**
   * A null root throws; the three keys follow the options order, with postType written under
   * "datasource".
   */
  override fun toJson(writer: JsonWriter, value: MatchInfoPostHolder?) {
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
   * Returns a fixed label naming MatchInfoPostHolder.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MatchInfoPostHolder").append(')') }
}
