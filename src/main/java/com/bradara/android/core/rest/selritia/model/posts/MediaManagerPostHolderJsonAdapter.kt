/*
 * Reads and writes MediaManagerPostHolder as a JSON object with the keys "resourceId", "data" and
 * "datasource", skipping any other key. "data" is required and must be non-null. resourceId is
 * optional and falls back to its constructor default. "datasource" is applied after construction
 * to the mutable postType inherited from PostHolder. A reflective default-argument constructor is
 * cached for inputs that lack resourceId.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.MediaManagerPost
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
@StabilityInferred(parameters = 0)
internal class MediaManagerPostHolderJsonAdapter(moshi: Moshi) : JsonAdapter<MediaManagerPostHolder>() {
  /**
   * Indexes 0 to 2 are resourceId, post and postType in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "data", "datasource")

  private val resourceIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "resourceId")

  private val postAdapter: JsonAdapter<MediaManagerPost> = moshi.adapter<MediaManagerPost>(MediaManagerPost::class.java, emptySet(), "post")

  private val postTypeAdapter: JsonAdapter<PostType> = moshi.adapter<PostType>(PostType::class.java, emptySet(), "postType")

  @Volatile
  private var cachedConstructor: Constructor<MediaManagerPostHolder>? = null

  override fun fromJson(reader: JsonReader): MediaManagerPostHolder {
    var resourceId: String? = null
    var post: MediaManagerPost? = null
    var postType: PostType? = null
    // resourceId is the only parameter with a default, so fromJson only ever clears bit 0.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          resourceId = resourceIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A literal null under "data" fails here. A missing "data" key fails later, in
        // missingProperty.
        1 -> post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "data", reader)
        // A null "datasource" is rejected here. An absent one leaves postType at the value the
        // constructor set.
        2 -> postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "datasource", reader)
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffe only when "resourceId" appeared. Otherwise it stays -1, and the
    // reflective constructor gives resourceId its default.
    if (mask0 == 0xfffffffe.toInt()) {
      val _result: MediaManagerPostHolder = MediaManagerPostHolder(resourceId = resourceId, post = post ?: throw Util.missingProperty("post", "data", reader))
    // When "datasource" was absent, the elvis keeps PostType.MediaManager, which the constructor
    // passed to PostHolder.
    _result.postType = postType ?: _result.postType

    return _result
    }

    // The lookup happens once per adapter, and the result is stored in the volatile cache.
    val localConstructor: Constructor<MediaManagerPostHolder> = this@MediaManagerPostHolderJsonAdapter.cachedConstructor
      ?: MediaManagerPostHolder::class.java.getDeclaredConstructor(String::class.java, MediaManagerPost::class.java,
      kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this@MediaManagerPostHolderJsonAdapter.cachedConstructor = it }
    val _result2: MediaManagerPostHolder = localConstructor.newInstance(resourceId, post ?: throw Util.missingProperty("post", "data", reader),
        mask0, null)
    _result2.postType = postType ?: _result2.postType

    return _result2
    }

  override fun toJson(writer: JsonWriter, value: MediaManagerPostHolder?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(MediaManagerPostHolder)"
}
