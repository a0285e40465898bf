/*
 * Reads and writes StatisticV2 as a JSON object with the keys name, value, unit and
 * averagePerMatch, matched by their position in the options list. fromJson requires name and value
 * and leaves unit and averagePerMatch nullable. It tracks in a bit mask whether "unit" was seen,
 * and uses that to choose between the ordinary constructor and a reflective one that applies
 * unit's default.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatisticV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "unit",
      "averagePerMatch")

  /**
   * Both "name" and "value" use this adapter because both are non-null strings; unit has a
   * separate nullable adapter.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  private val unitAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "unit")

  private val averagePerMatchAdapter: JsonAdapter<AveragePerMatch?> =
      moshi.adapter<AveragePerMatch?>(AveragePerMatch::class.java, emptySet(), "averagePerMatch")

  /**
   * The constructor is looked up once, when first needed, and then reused; the field is volatile
   * so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<StatisticV2>? = null

  public override fun fromJson(reader: JsonReader): StatisticV2 {
    var name: String? = null
    var value_: String? = null
    var unit: String? = null
    var averagePerMatch: AveragePerMatch? = null
    // With all bits set, every parameter that has a default is still missing; clearing bit 2
    // (0xfffffffb) marks unit, the third constructor parameter, as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

        1 -> value_ = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)

        2 -> {
          unit = unitAdapter.fromJson(reader)
          // $mask 0xfffffffb
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        // averagePerMatch has no default, so it touches no mask bit; if its key is absent it stays
        // null.
        3 -> averagePerMatch = averagePerMatchAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"Goals","value":"12","unit":"g"} leaves the mask at 0xfffffffb and
    // takes this path, while omitting "unit" leaves it at -1 and falls through.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StatisticV2(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        unit = unit,
        averagePerMatch = averagePerMatch,
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StatisticV2> = this.constructorRef ?:
        StatisticV2::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, AveragePerMatch::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor to replace unit with its default of null; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
      name ?: throw Util.missingProperty("name", "name", reader),
      value_ ?: throw Util.missingProperty("value__", "value", reader),
      unit,
      averagePerMatch,
      mask0,
      null
    )
  }

  /**
   * Writes all four keys in a fixed order, passing unit and averagePerMatch to their nullable
   * adapters even when they are null.
   */
  public override fun toJson(writer: JsonWriter, value: StatisticV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("value")
    nameAdapter.toJson(writer, value.value)
    writer.name("unit")
    unitAdapter.toJson(writer, value.unit)
    writer.name("averagePerMatch")
    averagePerMatchAdapter.toJson(writer, value.averagePerMatch)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StatisticV2").append(')')
    }
}
