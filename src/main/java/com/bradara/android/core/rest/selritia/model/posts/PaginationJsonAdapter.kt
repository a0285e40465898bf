/*
 * Converts Pagination to and from a JSON object with one optional "nextUrl" key, skipping any
 * other key. Because nextUrl has a default, fromJson picks either the plain constructor or a
 * cached default-argument constructor, depending on whether the key appeared.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
@StabilityInferred(parameters = 0)
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nextUrl")

  private val nextUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "nextUrl")

  @Volatile
  private var cachedConstructor: Constructor<Pagination>? = null

  override fun fromJson(reader: JsonReader): Pagination {
    var nextUrl: String? = null
    // Bit 0 stands for nextUrl and is cleared once the key is read.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nextUrl = nextUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // If the key is present, even as null, the plain constructor runs. If it is absent, mask0
    // stays -1, and the reflective constructor sees bit 0 set and uses the default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return Pagination(nextUrl = nextUrl)
    }
    // The constructor is looked up once and kept in the volatile field for later calls.
    val localConstructor: Constructor<Pagination> = this@PaginationJsonAdapter.cachedConstructor
      ?: Pagination::class.java.getDeclaredConstructor(String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this@PaginationJsonAdapter.cachedConstructor = it }
    return localConstructor.newInstance(nextUrl, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Pagination?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextUrl")
    nextUrlAdapter.toJson(writer, value.nextUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Pagination)"
}
