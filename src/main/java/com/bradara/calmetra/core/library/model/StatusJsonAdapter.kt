/*
 * Reads and writes Status as a JSON object with an optional "success" key. fromJson tracks in a
 * bitmask whether the key was seen; if it was, the plain constructor is called, and if not, a
 * reflectively found constructor lets Kotlin apply the default of false.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class StatusJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<Status>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

  @Volatile
  private var constructorRef: Constructor<Status>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "Status" + ')'

  override fun fromJson(reader: JsonReader): Status {
    // All bits start set, and bit 0 is cleared when success is read. For example, {} leaves -1,
    // while {"success":true} gives -2, which equals 0xfffffffe.
    var mask0 = -1
    var success = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are present
      return Status(success)
    } else {
      // Set mask bits make this constructor use the declared defaults; the lookup is stored in the
      // @Volatile field so the reflection usually runs only once.
      val localConstructor: Constructor<Status> = this.constructorRef
          ?: Status::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(success, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Status?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
