/*
 * Converts Error to and from a JSON object with "type" and "message" keys, skipping any other
 * keys. While reading, a bit mask records whether "type" appeared. If it did, the plain
 * constructor runs. If not, a reflected default-arguments constructor, cached after its first
 * lookup, supplies the default for type.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Error>() {
  /**
   * Indices 0 and 1 here must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

  /**
   * One nullable string adapter serves both fields, so JSON null is accepted for either.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Set on the first read that lacks "type". It is volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Error>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Error)"

  override fun fromJson(reader: JsonReader): Error {
    var type: String? = null
    var message: String? = null
    // All bits start set. Clearing bit 0 records that "type" was present, even if its value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> message = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"type":"a","message":"b"} leaves mask0 at 0xfffffffe, while {"message":"b"}
    // leaves it at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return Error(
          type = type,
          message = message
      )
    }
    // "type" was absent: let the default-arguments constructor supply its default
    val localConstructor: Constructor<Error> = constructorRef ?:
        Error::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask tells the constructor which parameters to default, and the final null fills the
    // marker parameter.
    return localConstructor.newInstance(type, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
