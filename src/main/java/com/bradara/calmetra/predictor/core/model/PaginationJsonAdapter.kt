/*
 * Maps a pagination block to and from JSON. The block holds four snake_case integer counters and a
 * nested links object, which is converted by the Links adapter that moshi supplies. fromJson fills
 * local slots as keys arrive in any order and skips unknown keys. Only after the closing brace
 * does it require all five to be present. toJson writes the same five keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  /**
   * Positions 0 to 4 map to the when branches in fromJson. Reordering these names without the
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "per_page",
      "current_page", "last_page", "links")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total")

  /**
   * Links is resolved through moshi, so whatever adapter moshi holds for it decides how the nested
   * object is read and written.
   */
  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(), "links")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(Pagination)") }

  public override fun fromJson(reader: JsonReader): Pagination {
    var total: Int? = null
    var perPage: Int? = null
    var currentPage: Int? = null
    var lastPage: Int? = null
    var links: Links? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and the value of an unknown key keeps the loop aligned on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        // The first argument is the Kotlin property name and the second is the JSON key, so errors
        // report both perPage and per_page.
        1 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page", reader)
        2 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page",
            reader)

        3 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
        // links is required. An explicit null throws here at once, whereas an absent key throws
        // missingProperty after endObject.
        4 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
      }
    }
    reader.endObject()
    // No range checks are made, so a total of 0 or a current_page above last_page is returned as
    // given. Every field must have been seen, and the first missing one in this order throws.
    return Pagination(
      total = total ?: throw Util.missingProperty("total", "total", reader),
      perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
      currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
      lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
      links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("last_page")
    intAdapter.toJson(writer, value_.lastPage)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
