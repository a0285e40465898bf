/*
 * Converts League objects to and from JSON objects with Moshi. Reading walks the keys once, keeps
 * each value in a local, and records in a bit mask which of the eight optional string fields
 * appeared. Translations is the only field that must be present and non-null. When every optional
 * field was seen, League is built directly. Otherwise a cached reflective constructor receives the
 * mask so that the omitted fields take their defaults. Writing emits all nine keys in a fixed
 * order.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LeagueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<League>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; a key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "countryCode", "id",
      "region", "sex", "sportsType", "teamCategory", "translations", "type")

  /**
   * One nullable adapter serves all eight string fields, so a JSON null for any of them is
   * accepted and stored as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "age")

  private val translationsAdapter: JsonAdapter<Translations> =
      moshi.adapter(Translations::class.java, emptySet(), "translations")

  /**
   * Set on the first reflective read and reused afterwards; volatile so that a constructor stored
   * by one thread is seen by the others.
   */
  @Volatile
  private var cachedConstructor: Constructor<League>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("League").append(')')
      }

  override fun fromJson(reader: JsonReader): League {
    var age: String? = null
    var countryCode: String? = null
    var id: String? = null
    var region: String? = null
    var sex: String? = null
    var sportsType: String? = null
    var teamCategory: String? = null
    var translations: Translations? = null
    var type: String? = null
    // Starts with every bit set, and each optional field clears its own bit when its key is read,
    // even if the value is null. Bits 0 to 6 belong to age through teamCategory and bit 8 belongs
    // to type; bit 7 sits at the position of translations and is never cleared.
    var `mask`: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values, including nested objects, are dropped without affecting
          // the mask.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          age = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xfffffffe.toInt()
        }
        1 -> {
          countryCode = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xfffffffd.toInt()
        }
        2 -> {
          id = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xfffffffb.toInt()
        }
        3 -> {
          region = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xfffffff7.toInt()
        }
        4 -> {
          sex = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xffffffef.toInt()
        }
        5 -> {
          sportsType = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xffffffdf.toInt()
        }
        6 -> {
          teamCategory = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xffffffbf.toInt()
        }
        7 -> {
          translations = translationsAdapter.fromJson(reader)
          // An explicit null for translations fails as soon as it is read, while an absent key is
          // only reported after the object ends.
          if (translations == null) {
            throw Util.unexpectedNull("translations", "translations", reader)
          }
        }
        8 -> {
          type = stringAdapter.fromJson(reader)
          `mask` = `mask` and 0xfffffeff.toInt()
        }
        else -> {
          
        }
      }
    }
    reader.endObject()
    // 0xfffffe80 has bit 7 and the bits above 8 set and all others clear, which happens only when
    // all eight optional keys were read. For example, input holding just age and translations
    // leaves the mask at 0xfffffffe, so the reflective path runs.
    if (`mask` == 0xfffffe80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (translations == null) {
        throw Util.missingProperty("translations", "translations", reader)
      }
      return League(
          age = age,
          countryCode = countryCode,
          id = id,
          region = region,
          sex = sex,
          sportsType = sportsType,
          teamCategory = teamCategory,
          translations = translations,
          type = type
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<League> = this.cachedConstructor ?:
        League::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Translations::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    if (translations == null) {
      throw Util.missingProperty("translations", "translations", reader)
    }
    // The trailing null fills the marker parameter, and the set bits in mask tell the constructor
    // which arguments to replace with their defaults.
    return localConstructor.newInstance(
        age,
        countryCode,
        id,
        region,
        sex,
        sportsType,
        teamCategory,
        translations,
        type,
        `mask`,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: League?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null; whether a null is actually emitted
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("age")
    stringAdapter.toJson(writer, value.age)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("sex")
    stringAdapter.toJson(writer, value.sex)
    writer.name("sportsType")
    stringAdapter.toJson(writer, value.sportsType)
    writer.name("teamCategory")
    stringAdapter.toJson(writer, value.teamCategory)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
