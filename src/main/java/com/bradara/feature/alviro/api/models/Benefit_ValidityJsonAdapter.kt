/*
 * Converts a Benefit.Validity to and from a JSON object whose six keys are all optional. fromJson
 * fills one local per key through the options table and skips unknown keys. After endObject it
 * builds the Validity, with null for anything absent or read as null. toJson writes all six keys
 * back in table order. Dates, nested locations and the string list go to adapters that the
 * supplied Moshi resolves.
 */
package com.bradara.feature.alviro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

public class Benefit_ValidityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Benefit.Validity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backOfThePass", "cardinality",
      "from", "places", "to", "matchId")

  private val backOfThePassAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "backOfThePass")

  /**
   * javaObjectType selects the boxed Integer adapter, so a JSON null cardinality reads as null
   * rather than failing as it would for a primitive int. A fractional number such as 1.5 still
   * fails.
   */
  private val cardinalityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "cardinality")

  /**
   * The adapter comes from whatever Date adapter the supplied Moshi has registered.
   * AlviRoAPIModule_ProvideMoshiFactory registers an RFC 3339 one. Both "from" and "to" use it.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "from")

  /**
   * Each element goes through whatever adapter the supplied Moshi resolves for Benefit.Location.
   */
  private val placesAdapter: JsonAdapter<List<Benefit.Location>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Benefit.Location::class.java), emptySet(), "places")

  private val matchIdAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "matchId")

  public override fun toString(): String = "GeneratedJsonAdapter(Benefit.Validity)"

  public override fun fromJson(reader: JsonReader): Benefit.Validity {
    var backOfThePass: Map<String, String>? = null
    var cardinality: Int? = null
    var from: Date? = null
    var places: List<Benefit.Location>? = null
    var to: Date? = null
    var matchId: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> backOfThePass = backOfThePassAdapter.fromJson(reader)
        1 -> cardinality = cardinalityAdapter.fromJson(reader)
        2 -> from = dateAdapter.fromJson(reader)
        3 -> places = placesAdapter.fromJson(reader)
        4 -> to = dateAdapter.fromJson(reader)
        5 -> matchId = matchIdAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // No field is required and none is compared with another, so any mix of keys yields a
    // Validity; an empty object {} gives every property null.
    return Benefit.Validity(
        backOfThePass = backOfThePass,
        cardinality = cardinality,
        from = from,
        places = places,
        to = to,
        matchId = matchId
    )
  }

  /**
   * All six names are written even when their values are null; the writer's serializeNulls setting
   * decides whether those appear as null or are left out.
   */
  public override fun toJson(writer: JsonWriter, value_: Benefit.Validity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backOfThePass")
    backOfThePassAdapter.toJson(writer, value_.backOfThePass)
    writer.name("cardinality")
    cardinalityAdapter.toJson(writer, value_.cardinality)
    writer.name("from")
    dateAdapter.toJson(writer, value_.from)
    writer.name("places")
    placesAdapter.toJson(writer, value_.places)
    writer.name("to")
    dateAdapter.toJson(writer, value_.to)
    writer.name("matchId")
    matchIdAdapter.toJson(writer, value_.matchId)
    writer.endObject()
  }
}
