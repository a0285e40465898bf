/*
 * Maps a round-details object to and from DrawAPIModel.Round.RoundDetails; the object holds id,
 * mode, team count, translations, order in competition and phase. All six properties are required
 * and non-null. fromJson throws a JsonDataException for a null value as soon as it is read, and
 * for an absent key only once the object is closed. Nested values go through adapters for the
 * mode, translations and phase types, all taken from the same Moshi instance, and toJson writes
 * the keys in the same order as options.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrawAPIModel_Round_RoundDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.RoundDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "mode", "teamCount",
      "translations", "orderInCompetition", "phase")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val modeAdapter: JsonAdapter<DrawAPIModel.Round.RoundDetails.Mode> =
      moshi.adapter(DrawAPIModel.Round.RoundDetails.Mode::class.java, emptySet(), "mode")

  /**
   * This Int adapter also reads and writes orderInCompetition, so a change to it affects both
   * fields.
   */
  private val teamCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "teamCount")

  private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.RoundDetails.Translations> =
      moshi.adapter(DrawAPIModel.Round.RoundDetails.Translations::class.java, emptySet(),
      "translations")

  /**
   * phase uses the group's Phase type, so rounds and groups read phase values through the same
   * type.
   */
  private val phaseAdapter: JsonAdapter<DrawAPIModel.Round.Result.Group.Phase> =
      moshi.adapter(DrawAPIModel.Round.Result.Group.Phase::class.java, emptySet(), "phase")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.RoundDetails {
    var id: String? = null
    var mode: DrawAPIModel.Round.RoundDetails.Mode? = null
    var teamCount: Int? = null
    var translations: DrawAPIModel.Round.RoundDetails.Translations? = null
    var orderInCompetition: Int? = null
    var phase: DrawAPIModel.Round.Result.Group.Phase? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
        2 -> teamCount = teamCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamCount",
            "teamCount", reader)

        3 -> translations = translationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("translations", "translations", reader)

        // Index 4 is orderInCompetition, the fifth name in options, decoded with teamCountAdapter
        // because both are plain Ints.
        4 -> orderInCompetition = teamCountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderInCompetition", "orderInCompetition", reader)

        5 -> phase = phaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phase", "phase",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name; without it,
          // the value would be left in front of the next selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both orderInCompetition and phase are absent, the
    // error names orderInCompetition.
    return DrawAPIModel.Round.RoundDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        teamCount = teamCount ?: throw Util.missingProperty("teamCount", "teamCount", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader),
        orderInCompetition = orderInCompetition ?: throw
            Util.missingProperty("orderInCompetition", "orderInCompetition", reader),
        phase = phase ?: throw Util.missingProperty("phase", "phase", reader)
    )
  }

  /**
   * This adapter rejects null itself, so callers that must write null wrap it with nullSafe(), as
   * the message says.
   */
  override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.RoundDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("mode")
    modeAdapter.toJson(writer, value_.mode)
    writer.name("teamCount")
    teamCountAdapter.toJson(writer, value_.teamCount)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.name("orderInCompetition")
    teamCountAdapter.toJson(writer, value_.orderInCompetition)
    writer.name("phase")
    phaseAdapter.toJson(writer, value_.phase)
    writer.endObject()
  }

  /**
   * 53 = 21 prefix characters + 31 for the type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.RoundDetails").append(')')
    }
}
