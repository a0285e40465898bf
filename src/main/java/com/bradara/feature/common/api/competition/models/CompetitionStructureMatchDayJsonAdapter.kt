/*
 * Converts a CompetitionStructureMatchDay to and from a JSON object through Moshi. id, roundId and
 * sequenceNumber share one String adapter and must be present and non-null. The two dates share
 * one Date adapter, and status, type and translations each have their own adapter; all five may be
 * null or absent. fromJson gathers keys in any order into locals and constructs the object only
 * after endObject, while toJson emits all eight keys in declaration order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class CompetitionStructureMatchDayJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionStructureMatchDay>() {
  /**
   * selectName returns the position in this list, 0 to 7, which the when branches in fromJson
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dateFrom", "dateTo",
      "roundId", "sequenceNumber", "status", "type", "translations")

  /**
   * Shared by id, roundId and sequenceNumber, so sequenceNumber is kept as a string rather than
   * parsed as a number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The accepted date format depends on the Date adapter registered with the Moshi instance, and
   * it is the same for dateFrom and dateTo.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "dateFrom")

  private val statusAdapter: JsonAdapter<CompetitionStructureMatchDay.Status?> =
      moshi.adapter(CompetitionStructureMatchDay.Status::class.java, emptySet(), "status")

  private val typeAdapter: JsonAdapter<CompetitionStructureMatchDay.Type?> =
      moshi.adapter(CompetitionStructureMatchDay.Type::class.java, emptySet(), "type")

  private val translationsAdapter: JsonAdapter<CompetitionStructureMatchDay.Translations?> =
      moshi.adapter(CompetitionStructureMatchDay.Translations::class.java, emptySet(), "translations")

  override fun fromJson(reader: JsonReader): CompetitionStructureMatchDay {
    var id: String? = null
    var dateFrom: Date? = null
    var dateTo: Date? = null
    var roundId: String? = null
    var sequenceNumber: String? = null
    var status: CompetitionStructureMatchDay.Status? = null
    var type: CompetitionStructureMatchDay.Type? = null
    var translations: CompetitionStructureMatchDay.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, an "id" key whose value is null fails right here with unexpectedNull, while
        // leaving id out fails only at construction with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> dateFrom = dateAdapter.fromJson(reader)
        2 -> dateTo = dateAdapter.fromJson(reader)
        3 -> roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId", "roundId", reader)
        4 -> sequenceNumber =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
        // How an unrecognised status value is handled is left to the adapter Moshi supplies for
        // Status.
        5 -> status = statusAdapter.fromJson(reader)
        6 -> type = typeAdapter.fromJson(reader)
        7 -> translations = translationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, even when
          // the skipped value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetitionStructureMatchDay(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        dateFrom = dateFrom,
        dateTo = dateTo,
        roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
        status = status,
        type = type,
        translations = translations
    )
  }

  override fun toJson(writer: JsonWriter, value: CompetitionStructureMatchDay?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("dateFrom")
    // Null dates and optional fields are still passed to their adapters, so each name is written,
    // and whether a null value appears depends on the writer's null serialization setting.
    dateAdapter.toJson(writer, value.dateFrom)
    writer.name("dateTo")
    dateAdapter.toJson(writer, value.dateTo)
    writer.name("roundId")
    stringAdapter.toJson(writer, value.roundId)
    writer.name("sequenceNumber")
    stringAdapter.toJson(writer, value.sequenceNumber)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CompetitionStructureMatchDay").append(')')
  }
}
