/*
 * Reads and writes the LegContext JSON object with Moshi. It tracks through a bit mask whether
 * "number" was present. Depending on that, it calls the plain constructor or a reflected defaults
 * constructor, which it finds once and caches.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllMatchesTeaser_LegContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllMatchesTeaser.LegContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number")

  private val numberAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "number")

  @Volatile
  private var cachedConstructor: Constructor<AllMatchesTeaser.LegContext>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AllMatchesTeaser.LegContext").append(')')
   }

  override fun fromJson(reader: JsonReader): AllMatchesTeaser.LegContext {
    var number: Int? = null
    // Every bit starts set, which tells the defaults constructor to use defaults for all
    // parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and still counts as present.
          number = numberAdapter.fromJson(reader)
          // Clearing bit 0 marks number as supplied. {"number": 2} leaves the mask at 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit 0 means "number" was read; otherwise the defaults constructor fills it in.
    if (mask0 == 0xfffffffe.toInt()) {
      return AllMatchesTeaser.LegContext(
        number = number,
      )
    }
    val localConstructor: Constructor<AllMatchesTeaser.LegContext>? = this.cachedConstructor
    // The defaults constructor takes number, the int mask and the marker, in that order. It is
    // looked up only when the cache is empty.
    val constructor: Constructor<AllMatchesTeaser.LegContext> = localConstructor ?:
        AllMatchesTeaser.LegContext::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // For {} the mask stays -1, so bit 0 is set and number takes its declared default of null.
    val result: AllMatchesTeaser.LegContext = constructor.newInstance(number, mask0, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AllMatchesTeaser.LegContext?) {
    // Null input is rejected instead of written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    numberAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
