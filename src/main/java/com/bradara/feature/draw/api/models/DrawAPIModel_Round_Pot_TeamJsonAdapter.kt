/*
 * Maps a team object between JSON and DrawAPIModel.Round.Pot.Team, the element type of the pot's
 * teams list. Ten keys are matched by index into the name table. Eight of them are required and
 * rejected when null or absent, while teamCode and countryCode accept JSON null and may be left
 * out. The string and boolean adapters are each shared across several fields, translations use the
 * team's own Translations type, and writing emits all ten names in the table's order.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Pot_TeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Round.Pot.Team>() {
  /**
   * The index of each name selects a branch in fromJson, 0 for id through 9 for typeIsNational;
   * reordering here without reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "logoUrl", "mediumLogoUrl",
      "bigLogoUrl", "isPlaceHolder", "internationalName", "teamCode", "translations", "countryCode",
      "typeIsNational")

  /**
   * Serves all five required string fields; its results still need the null checks below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used for both isPlaceHolder and typeIsNational.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPlaceHolder")

  /**
   * Same String type as stringAdapter, declared nullable so teamCode and countryCode can hold
   * null.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "teamCode")

  private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.Team.Translations> =
      moshi.adapter(DrawAPIModel.Round.Pot.Team.Translations::class.java, emptySet(), "translations")

  override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.Team {
    var id: String? = null
    var logoUrl: String? = null
    var mediumLogoUrl: String? = null
    var bigLogoUrl: String? = null
    // Boxed so that null can mean not yet seen; a missing isPlaceHolder is an error and never
    // defaults to false.
    var isPlaceHolder: Boolean? = null
    var internationalName: String? = null
    var teamCode: String? = null
    var translations: DrawAPIModel.Round.Pot.Team.Translations? = null
    var countryCode: String? = null
    var typeIsNational: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          logoUrl = stringAdapter.fromJson(reader)
          if (logoUrl == null) {
            throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
          }
        }
        2 -> {
          mediumLogoUrl = stringAdapter.fromJson(reader)
          if (mediumLogoUrl == null) {
            throw Util.unexpectedNull("mediumLogoUrl", "mediumLogoUrl", reader)
          }
        }
        3 -> {
          bigLogoUrl = stringAdapter.fromJson(reader)
          if (bigLogoUrl == null) {
            throw Util.unexpectedNull("bigLogoUrl", "bigLogoUrl", reader)
          }
        }
        4 -> {
          isPlaceHolder = booleanAdapter.fromJson(reader)
          if (isPlaceHolder == null) {
            throw Util.unexpectedNull("isPlaceHolder", "isPlaceHolder", reader)
          }
        }
        5 -> {
          internationalName = stringAdapter.fromJson(reader)
          if (internationalName == null) {
            throw Util.unexpectedNull("internationalName", "internationalName", reader)
          }
        }
        6 -> {
          // teamCode and countryCode are optional: there is no null check, and an absent key
          // leaves them null in the result.
          teamCode = optionalStringAdapter.fromJson(reader)
        }
        7 -> {
          translations = translationsAdapter.fromJson(reader)
          if (translations == null) {
            throw Util.unexpectedNull("translations", "translations", reader)
          }
        }
        8 -> {
          countryCode = optionalStringAdapter.fromJson(reader)
        }
        9 -> {
          // Required like isPlaceHolder; a JSON false is kept, and only null or absence fails.
          typeIsNational = booleanAdapter.fromJson(reader)
          if (typeIsNational == null) {
            throw Util.unexpectedNull("typeIsNational", "typeIsNational", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys of any shape, including nested objects or arrays, are consumed whole so
          // the loop stays on key boundaries.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so a team missing both logoUrl and
    // typeIsNational reports logoUrl.
    return DrawAPIModel.Round.Pot.Team(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        mediumLogoUrl = mediumLogoUrl ?: throw Util.missingProperty("mediumLogoUrl",
            "mediumLogoUrl", reader),
        bigLogoUrl = bigLogoUrl ?: throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader),
        isPlaceHolder = isPlaceHolder ?: throw Util.missingProperty("isPlaceHolder",
            "isPlaceHolder", reader),
        internationalName = internationalName ?: throw Util.missingProperty("internationalName",
            "internationalName", reader),
        teamCode = teamCode,
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader),
        countryCode = countryCode,
        typeIsNational = typeIsNational ?: throw Util.missingProperty("typeIsNational",
            "typeIsNational", reader)
    )
  }

  /**
   * Emits ten names in table order; teamCode and countryCode go through the nullable string
   * adapter, so their null values are handed to it rather than rejected here.
   */
  override fun toJson(writer: JsonWriter, value: DrawAPIModel.Round.Pot.Team?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("mediumLogoUrl")
    stringAdapter.toJson(writer, value.mediumLogoUrl)
    writer.name("bigLogoUrl")
    stringAdapter.toJson(writer, value.bigLogoUrl)
    writer.name("isPlaceHolder")
    booleanAdapter.toJson(writer, value.isPlaceHolder)
    writer.name("internationalName")
    stringAdapter.toJson(writer, value.internationalName)
    writer.name("teamCode")
    optionalStringAdapter.toJson(writer, value.teamCode)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("countryCode")
    optionalStringAdapter.toJson(writer, value.countryCode)
    writer.name("typeIsNational")
    booleanAdapter.toJson(writer, value.typeIsNational)
    writer.endObject()
  }

  /**
   * 49 is 21 for the prefix, 27 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DrawAPIModel.Round.Pot.Team").append(')') }
}
