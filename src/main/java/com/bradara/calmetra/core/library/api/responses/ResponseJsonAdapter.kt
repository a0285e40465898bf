/*
 * Converts Response<T> to and from JSON, reading data with the adapter Moshi gives for T and error
 * with the Error adapter. fromJson tracks in a bit mask which keys appeared. If either key is
 * missing, it calls the defaults constructor through reflection so the declared defaults apply.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("PrivatePropertyName")
public class ResponseJsonAdapter<T : Any>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<Response<T>>() {
  /**
   * types must hold exactly one entry, the actual type argument for T, since the data adapter is
   * built from types[0].
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  private val nullableErrorAdapter: JsonAdapter<Error?> =
      moshi.adapter(Error::class.java, emptySet(), "error")

  /**
   * Caches the reflective constructor after its first lookup; volatile so a reference stored by
   * one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Response<T>>? = null

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Response)") }

  public override fun fromJson(reader: JsonReader): Response<T> {
    var data: T? = null
    var error: Error? = null
    // All bits start set, meaning use the default; bit 0 is cleared when data is read and bit 1
    // when error is read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present the mask is 0xfffffffc, that is -4, and the plain constructor is
    // used; with only data present the mask stays -2, bit 1 still set, so the defaults constructor
    // fills error with its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Response<T>(
          data = data,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Response<T>> = this.constructorRef ?:
          (Response::class.java.getDeclaredConstructor(Object::class.java, Error::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Response<T>>)
          .also { this.constructorRef = it }
      // The arguments follow the defaults constructor's layout: the two values, the mask, and a
      // null for the marker parameter.
      localConstructor.newInstance(
          data,
          error,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Response<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
