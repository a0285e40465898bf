/*
 * Converts CalendarPlaceholderCaveat to and from JSON with Moshi. The constructor looks up one
 * delegate adapter per field shape once, and both directions reuse them. fromJson reads the object
 * in a single pass, matching keys against options by index and handing each value to its delegate,
 * then builds the data class. toJson writes all eight keys in a fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Language

class CalendarPlaceholderCaveatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarPlaceholderCaveat>() {
  /**
   * The order is significant: selectName returns the position of the matched key, and the fromJson
   * cases 0 to 7 depend on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "rounds",
      "titleLink", "descriptionLink", "type", "activeFromMatchday", "activeUntilMatchday")

  private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      String::class.java), emptySet(), "title")

  /**
   * Uses the same Map type as the title adapter, but is declared nullable, so a null description
   * is kept while a null title is rejected in fromJson.
   */
  private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      String::class.java), emptySet(), "description")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rounds")

  /**
   * Shared by titleLink and descriptionLink, since both have the same nullable Link type.
   */
  private val nullableLinkAdapter: JsonAdapter<CalendarPlaceholderCaveat.Link?> =
      moshi.adapter(CalendarPlaceholderCaveat.Link::class.java, emptySet(), "titleLink")

  private val typeAdapter: JsonAdapter<CalendarPlaceholderCaveat.Type> =
      moshi.adapter(CalendarPlaceholderCaveat.Type::class.java, emptySet(), "type")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CalendarPlaceholderCaveat").append(')') }

  /**
   * Each local starts as null to mean "not seen". After the loop, a missing title or type throws
   * missingProperty, while missing lists fall back to empty. For example, an object with only a
   * title map and "type":"MD" yields empty rounds and matchday lists with null links.
   */
  override fun fromJson(reader: JsonReader): CalendarPlaceholderCaveat {
    var title: Map<Language, String>? = null
    var description: Map<Language, String>? = null
    var rounds: List<String>? = null
    var titleLink: CalendarPlaceholderCaveat.Link? = null
    var descriptionLink: CalendarPlaceholderCaveat.Link? = null
    var type: CalendarPlaceholderCaveat.Type? = null
    var activeFromMatchday: List<String>? = null
    var activeUntilMatchday: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with unexpectedNull, which is distinct from the
        // key being absent.
        0 -> title = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> description = nullableMapOfLanguageStringAdapter.fromJson(reader)
        2 -> rounds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounds",
            "rounds", reader)
        3 -> titleLink = nullableLinkAdapter.fromJson(reader)
        4 -> descriptionLink = nullableLinkAdapter.fromJson(reader)
        5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // The list keys may be omitted, but an explicit null is an error.
        6 -> activeFromMatchday = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activeFromMatchday", "activeFromMatchday", reader)
        7 -> activeUntilMatchday = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activeUntilMatchday", "activeUntilMatchday", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so unknown nested objects or arrays are
          // consumed whole and the reader stays aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values come from the parsed locals, and the list defaults repeat the data class defaults.
    return CalendarPlaceholderCaveat(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        rounds = rounds ?: emptyList(),
        titleLink = titleLink,
        descriptionLink = descriptionLink,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        activeFromMatchday = activeFromMatchday ?: emptyList(),
        activeUntilMatchday = activeUntilMatchday ?: emptyList()
    )
  }

  /**
   * Every key is written, even when its value is null. Whether null description or link pairs
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CalendarPlaceholderCaveat?)  {
    if (value_ == null) {
      // A null top-level value is not written as JSON null and is rejected instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    mapOfLanguageStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableMapOfLanguageStringAdapter.toJson(writer, value_.description)
    writer.name("rounds")
    listOfStringAdapter.toJson(writer, value_.rounds)
    writer.name("titleLink")
    nullableLinkAdapter.toJson(writer, value_.titleLink)
    writer.name("descriptionLink")
    nullableLinkAdapter.toJson(writer, value_.descriptionLink)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("activeFromMatchday")
    listOfStringAdapter.toJson(writer, value_.activeFromMatchday)
    writer.name("activeUntilMatchday")
    listOfStringAdapter.toJson(writer, value_.activeUntilMatchday)
    writer.endObject()
  }
}
