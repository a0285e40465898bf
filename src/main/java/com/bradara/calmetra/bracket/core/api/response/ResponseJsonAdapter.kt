package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.Meta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class ResponseJsonAdapter<T : Any>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Response<T>>() {
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

  /**
   * Both data and error may be null, so a response can carry either one, both or neither.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter<T?>(types[0], emptySet(), "data")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter<Error?>(
      Error::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<Response<T>>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }

  public override fun fromJson(reader: JsonReader): Response<T> {
    var data: T? = null
    var error: Error? = null
    // Bit 0 tracks "data" and bit 2 tracks "error"; bit 1 is meta, never read, so it keeps its
    // default. A cleared bit means the value came from JSON rather than from the default.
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
          // Clears bit 2. After both keys, -1 and 0xfffffffe and 0xfffffffb gives 0xfffffffa.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa means both keys were present. With only "data" the mask stays at 0xfffffffe, and
    // the defaults constructor fills in meta and error.
    return if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Response(
          data = data,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor =  this.constructorRef ?:
            (Response::class.java.getDeclaredConstructor(Object::class.java, Meta::class.java,
                Error::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<Response<T>>).also {
            this.constructorRef = it }
      localConstructor.newInstance(
          data,
          null,
          error,
          mask0,
          /* DefaultConstructorMarker */ null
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
