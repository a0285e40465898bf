/*
 * Reads and writes Response objects as JSON objects with the keys data and error. The payload
 * adapter comes from Moshi using the single type argument supplied for T, and the Error adapter is
 * set up next to it. While reading, a bit mask records which keys appeared. When both appeared,
 * the plain constructor is used; otherwise a defaults constructor, found by reflection, fills in
 * the absent fields. Writing always emits both keys.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName",
    "RemoveRedundantQualifierName", "ObjectPropertyName", "ObjectPropertyNaming",
    "UnnecessaryOptInAnnotation")
internal class ResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<Response<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

  private val nullableTAdapter: JsonAdapter<T?> = run {
    // The types array must hold exactly one entry, the argument for T; any other count throws
    // IllegalArgumentException when the adapter is built.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
    val type = types[0]
    moshi.adapter(type, emptySet(), "data")
  }

  private val errorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(),
      "error")

  @Volatile
  private var cachedConstructor: Constructor<Response<T>>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Response)"

  public override fun fromJson(reader: JsonReader): Response<T> {
    var data: T? = null
    var error: Error? = null
    // Each set bit marks a parameter still to be defaulted: bit 0 is data and bit 1 is error. With
    // both keys present, -1 with bits 0 and 1 cleared gives -4. With only data present it stays
    // -2, so error falls back to its null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableTAdapter.fromJson(reader)
          // $mask is inverted.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          error = errorAdapter.fromJson(reader)
          // $mask is inverted.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      Response(data, error)
    } else {
      // The constructor is looked up once and kept in the volatile field, so later calls reuse it.
      val localConstructor: Constructor<Response<T>> = this.cachedConstructor ?:
          @Suppress("UNCHECKED_CAST")
          (Response::class.java.getDeclaredConstructor(Object::class.java, Error::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Response<T>>).also {
        this.cachedConstructor = it
      }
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
    nullableTAdapter.toJson(writer, value_.data)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
