/*
 * Decodes and encodes PostsResponse with Moshi, reading pagination, meta and items and skipping
 * any other key. Only items has a constructor default, so only items is tracked in the mask.
 * pagination and meta are required, and a missing one throws through Util.missingProperty once the
 * object has ended. When items is present, the primary constructor is called; otherwise the
 * synthetic defaults constructor is found by reflection, cached in a volatile field, and called
 * with the mask so that items becomes an empty list.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostsResponse>() {
  @Volatile
  private var constructorCache: Constructor<PostsResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "meta",
      "items")

  private val paginationAdapter: JsonAdapter<Pagination> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  private val itemsAdapter: JsonAdapter<List<PostItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostItem::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): PostsResponse {
    var localConstructorCache: Constructor<PostsResponse>? = constructorCache
    reader.beginObject()
    var pagination: Pagination? = null
    var meta: Meta? = null
    var items: List<PostItem>? = null
    // Only bit 2 (value 4) is used, for items; the other bits stay set.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null is rejected here, while an absent key is caught later by
          // missingProperty.
          pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
              "pagination", reader)
        }
        1 -> {
          meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        }
        2 -> {
          items = itemsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
          // 0xfffffffb is ~4, so this clears the items bit.
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb exactly when items was read. Otherwise the mask stays -1 and
    // items is passed as null, and its set bit tells the constructor to substitute its default.
    return if (mask == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PostsResponse(
          pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
          meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
          items = items!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructorCache = this.constructorCache
      if (localConstructorCache == null) {
        // The constructor is looked up only on the first decode that lacks items; later decodes
        // like that reuse the cached constructor.
        localConstructorCache = PostsResponse::class.java.getDeclaredConstructor(
            Pagination::class.java, Meta::class.java, MutableList::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructorCache
      }
      localConstructorCache.newInstance(
          pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
          meta ?: throw Util.missingProperty("meta", "meta", reader),
          items,
          mask,
          null
      )
    }
  }

  /**
   * Writes pagination, meta and items in that order; a null value throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: PostsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PostsResponse").append(')')
  }
}
