/*
 * Converts Player to and from a JSON object with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per value type once, and several properties share a
 * delegate of the same type. fromJson matches each key against a fixed options list by index and
 * keeps the values in locals that start as null. It then builds a Player, failing if any of the
 * four non-null properties is absent or null. toJson writes every property under its key in one
 * fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot
import java.util.Date

class PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<Player>() {

  /**
   * selectName returns the position of a key in this list, so the order here must stay in step
   * with the when branches 0 to 16 in fromJson; a key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "imageUrl", "fieldPosition", "internationalName", "translations", "countryCode", "age",
      "birthDate", "deathDate", "height", "weight", "gender", "clubId", "clubJerseyNumber",
      "nationalJerseyNumber", "nationalTeamId", "preferredFoot")

  /**
   * Serves both id and internationalName; its String type does not stop fromJson returning null
   * for a JSON null, which the callers check.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by every nullable string property: imageUrl, countryCode, clubId, both jersey numbers
   * and nationalTeamId.
   */
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val fieldPositionAdapter: JsonAdapter<PlayerFieldPosition?> = moshi.adapter(PlayerFieldPosition::class.java, emptySet(), "fieldPosition")

  private val translationsAdapter: JsonAdapter<PlayerTranslations> = moshi.adapter(PlayerTranslations::class.java, emptySet(), "translations")

  /**
   * Requests the boxed Integer type so a JSON null can come back as null; the same delegate reads
   * and writes age, height and weight.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

  /**
   * Serves both birthDate and deathDate; how dates are parsed depends on the Date adapter
   * registered with the Moshi instance passed in.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "birthDate")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")

  private val preferredFootAdapter: JsonAdapter<PreferredFoot?> = moshi.adapter(PreferredFoot::class.java, emptySet(), "preferredFoot")

  override fun toString(): String = "GeneratedJsonAdapter(Player)"

  /**
   * Each local starts null so a key that never appears can be told apart at the end; if a key
   * repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Player {
    var id: String? = null
    var imageUrl: String? = null
    var fieldPosition: PlayerFieldPosition? = null
    var internationalName: String? = null
    var translations: PlayerTranslations? = null
    var countryCode: String? = null
    var age: Int? = null
    var birthDate: Date? = null
    var deathDate: Date? = null
    var height: Int? = null
    var weight: Int? = null
    var gender: Gender? = null
    var clubId: String? = null
    var clubJerseyNumber: String? = null
    var nationalJerseyNumber: String? = null
    var nationalTeamId: String? = null
    var preferredFoot: PreferredFoot? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails here at once with unexpectedNull,
          // while an absent key fails only after the object is read.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
        }
        2 -> {
          fieldPosition = fieldPositionAdapter.fromJson(reader)
        }
        3 -> {
          internationalName = idAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("internationalName", "internationalName", reader)
        }
        4 -> {
          translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
              "translations", reader)
        }
        5 -> {
          countryCode = imageUrlAdapter.fromJson(reader)
        }
        6 -> {
          age = integerAdapter.fromJson(reader)
        }
        7 -> {
          birthDate = dateAdapter.fromJson(reader)
        }
        8 -> {
          deathDate = dateAdapter.fromJson(reader)
        }
        9 -> {
          height = integerAdapter.fromJson(reader)
        }
        10 -> {
          weight = integerAdapter.fromJson(reader)
        }
        11 -> {
          gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "gender", reader)
        }
        12 -> {
          clubId = imageUrlAdapter.fromJson(reader)
        }
        13 -> {
          clubJerseyNumber = imageUrlAdapter.fromJson(reader)
        }
        14 -> {
          nationalJerseyNumber = imageUrlAdapter.fromJson(reader)
        }
        15 -> {
          nationalTeamId = imageUrlAdapter.fromJson(reader)
        }
        16 -> {
          preferredFoot = preferredFootAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent optional keys stay null, and an absent required key throws missingProperty. For
    // example, an object with id, internationalName and translations but no gender key reads
    // through to endObject and then fails on gender.
    return Player(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        fieldPosition = fieldPosition,
        internationalName = internationalName ?: throw Util.missingProperty("internationalName",
            "internationalName", reader),
        translations = translations ?: throw Util.missingProperty("translations",
            "translations", reader),
        countryCode = countryCode,
        age = age,
        birthDate = birthDate,
        deathDate = deathDate,
        height = height,
        weight = weight,
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        clubId = clubId,
        clubJerseyNumber = clubJerseyNumber,
        nationalJerseyNumber = nationalJerseyNumber,
        nationalTeamId = nationalTeamId,
        preferredFoot = preferredFoot
    )
  }

  /**
   * A null Player is rejected rather than written as JSON null; callers that need null must use
   * the nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: Player?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seventeen keys are written in the same order as options, including those with null
    // values; whether a null pair appears in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("fieldPosition")
    fieldPositionAdapter.toJson(writer, value_.fieldPosition)
    writer.name("internationalName")
    idAdapter.toJson(writer, value_.internationalName)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.name("countryCode")
    imageUrlAdapter.toJson(writer, value_.countryCode)
    writer.name("age")
    integerAdapter.toJson(writer, value_.age)
    writer.name("birthDate")
    dateAdapter.toJson(writer, value_.birthDate)
    writer.name("deathDate")
    dateAdapter.toJson(writer, value_.deathDate)
    writer.name("height")
    integerAdapter.toJson(writer, value_.height)
    writer.name("weight")
    integerAdapter.toJson(writer, value_.weight)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("clubId")
    imageUrlAdapter.toJson(writer, value_.clubId)
    writer.name("clubJerseyNumber")
    imageUrlAdapter.toJson(writer, value_.clubJerseyNumber)
    writer.name("nationalJerseyNumber")
    imageUrlAdapter.toJson(writer, value_.nationalJerseyNumber)
    writer.name("nationalTeamId")
    imageUrlAdapter.toJson(writer, value_.nationalTeamId)
    writer.name("preferredFoot")
    preferredFootAdapter.toJson(writer, value_.preferredFoot)
    writer.endObject()
  }
}
