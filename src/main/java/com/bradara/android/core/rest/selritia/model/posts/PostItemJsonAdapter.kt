/*
 * Converts PostItem objects to and from JSON objects with the keys id, date, parts and isSticky,
 * using Moshi. The delegate adapters for the value types are fetched once from the Moshi instance
 * when the adapter is built. fromJson walks the object key by key and records in a bit mask which
 * of the four constructor parameters were present. When all four appear, the primary constructor
 * is called directly. Otherwise the Kotlin synthetic defaults constructor is found by reflection,
 * cached in a volatile field, and given the mask so that missing parameters take their declared
 * defaults.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostItem>() {
  @Volatile
  private var constructorCache: Constructor<PostItem>? = null

  /**
   * The index order here drives the when branches in fromJson: 0 is id, 1 is date, 2 is parts and
   * 3 is isSticky.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "parts", "isSticky")

  /**
   * This adapter serves both the id and the date fields, since both are nullable strings.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val partsAdapter: JsonAdapter<List<PostHolder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostHolder::class.java),
      emptySet(), "postHolders")

  private val isStickyAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSticky")

  override fun fromJson(reader: JsonReader): PostItem {
    var localConstructorCache: Constructor<PostItem>? = constructorCache
    reader.beginObject()
    var id: String? = null
    var date: String? = null
    var postHolders: List<PostHolder>? = null
    var isSticky: Boolean? = false
    // Each key that is present clears its bit, and a bit left set tells the defaults constructor
    // to use that parameter's default. For example, if id, date and parts are present but isSticky
    // is absent, the mask becomes -1 & ~1 & ~2 & ~4 = 0xfffffff8.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, both name and value, so extra fields do not stop decoding.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          date = idAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          postHolders = partsAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // An explicit JSON null for isSticky is rejected because the field is a primitive
          // Boolean; when the key is simply absent, the default is used instead.
          isSticky = isStickyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSticky",
              "isSticky", reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are all cleared, so every key was seen; the 0xfffffff8
    // example above goes to the reflective branch instead.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PostItem(
          id = id,
          date = date,
          postHolders = postHolders,
          isSticky = isSticky!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructorCache = this.constructorCache
      if (localConstructorCache == null) {
        // The signature mirrors the synthetic constructor: the four parameters, then the int mask,
        // then the marker type, which is passed as null.
        localConstructorCache = PostItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, MutableList::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructorCache
      }
      localConstructorCache.newInstance(
          id,
          date,
          postHolders,
          isSticky,
          mask,
          null
      )
    }
  }

  /**
   * Writes the four keys in a fixed order, and the nullable id and date are handed to the delegate
   * as they are.
   */
  override fun toJson(writer: JsonWriter, value_: PostItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("date")
    idAdapter.toJson(writer, value_.date)
    writer.name("parts")
    partsAdapter.toJson(writer, value_.postHolders)
    writer.name("isSticky")
    isStickyAdapter.toJson(writer, value_.isSticky)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("PostItem").append(')')
  }
}
