/*
 * Converts JSON objects to and from Refresh using Moshi's streaming reader and writer. fromJson
 * matches each key against the options table, reads both values through one shared String adapter
 * and skips any other key. A bitmask records whether grant_type appeared, and that decides between
 * the plain constructor and a reflective defaults constructor, which is looked up once and cached.
 * toJson always writes both keys.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class Refresh(
 *   val refreshToken: String,
 *   val grantType: String = "refresh_token",
 * )
 * ```
 */
public class RefreshJsonAdapter(moshi: Moshi) : JsonAdapter<Refresh>() {
  /**
   * The positions here are the indices selectName returns, so 0 is refresh_token and 1 is
   * grant_type; reordering them breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token", "grant_type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "refreshToken")

  /**
   * Cached across calls; if two threads race, the reflective lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<Refresh>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Refresh)"

  override fun fromJson(reader: JsonReader): Refresh {
    reader.beginObject()
    var refreshToken: String? = null
    var grantType: String? = null
    // Bit 1 is cleared once grantType has been read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
        1 -> {
          grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType", "grant_type", reader)
          // -3 is -1 with bit 1 (value 2) cleared, so the default for grantType will not be
          // applied.
          mask0 = -3
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values were read, so the ordinary constructor is enough; a missing refreshToken still
    // throws here.
    if (mask0 == -3) {
      return Refresh(
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
          grantType = grantType as String
          )
    }
    // Use the defaults constructor so the missing grantType keeps its default value
    val localConstructor = this.constructorRef ?: Refresh::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With mask0 still -1, bit 1 is set, so the synthetic constructor ignores the null grantType
    // and uses its default; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
        grantType,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: Refresh?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grantType)
    writer.endObject()
  }
}
