/*
 * Converts a team between its JSON object form and a Team value, in both directions, using Moshi.
 * Reading walks the object's keys once and matches each against a fixed name list. Each value goes
 * to a child adapter chosen by its type, and results are held in nullable locals. Only after the
 * object closes are the required fields checked and the Team built. Writing emits all fourteen
 * keys in the same order, and the child adapters are made once per instance from the given Moshi
 * and reused on every call.
 */
package com.bradara.feature.common.api.competition.models.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Confederation

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
  /**
   * selectName returns a key's position in this list, so the numbers in fromJson's when branches
   * depend on this exact order; inserting a name shifts every later index. Keys not in the list
   * yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "internationalName",
      "countryCode", "translations", "bigLogoUrl", "mediumLogoUrl", "logoUrl", "isPlaceHolder",
      "teamCode", "typeIsNational", "confederationType", "typeTeam", "teamTypeDetail",
      "competitionId")

  /**
   * One String adapter serves every required string field (id, bigLogoUrl, mediumLogoUrl, logoUrl,
   * teamCode, typeTeam, teamTypeDetail); the caller turns a null from it into an error.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared nullable String adapter for internationalName, countryCode and competitionId, whose
   * null values are kept as they are.
   */
  private val internationalNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "internationalName")

  private val translationsAdapter: JsonAdapter<TeamTranslations?> =
      moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")

  /**
   * Used for both isPlaceHolder and typeIsNational.
   */
  private val isPlaceHolderAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPlaceHolder")

  private val confederationAdapter: JsonAdapter<Confederation?> =
      moshi.adapter(Confederation::class.java, emptySet(), "confederationType")

  override fun toString(): String = buildString(
      capacity = 26) {
      append("GeneratedJsonAdapter(Team)") }


  override fun fromJson(reader: JsonReader): Team {
    // Every local starts null, so once the loop ends a null means the key never appeared; the
    // required ones are checked after endObject.
    var id: String? = null
    var internationalName: String? = null
    var countryCode: String? = null
    var translations: TeamTranslations? = null
    var bigLogoUrl: String? = null
    var mediumLogoUrl: String? = null
    var logoUrl: String? = null
    var isPlaceHolder: Boolean? = null
    var teamCode: String? = null
    var typeIsNational: Boolean? = null
    var confederationType: Confederation? = null
    var typeTeam: String? = null
    var teamTypeDetail: String? = null
    var competitionId: String? = null


    reader.beginObject()
    // A key that appears twice overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.idAdapter.fromJson(reader)
          // A required key that is present but holds JSON null fails here, at the reader's current
          // path, rather than at the final missing-property check.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          internationalName = this.internationalNameAdapter.fromJson(reader)
        }

        2 -> {
          countryCode = this.internationalNameAdapter.fromJson(reader)
        }

        3 -> {
          translations = this.translationsAdapter.fromJson(reader)
        }

        4 -> {
          bigLogoUrl = this.idAdapter.fromJson(reader)
          if (bigLogoUrl == null) {
            throw Util.unexpectedNull("bigLogoUrl", "bigLogoUrl", reader)
          }
        }

        5 -> {
          mediumLogoUrl = this.idAdapter.fromJson(reader)
          if (mediumLogoUrl == null) {
            throw Util.unexpectedNull("mediumLogoUrl", "mediumLogoUrl", reader)
          }
        }

        6 -> {
          logoUrl = this.idAdapter.fromJson(reader)
          if (logoUrl == null) {
            throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
          }
        }

        7 -> {
          isPlaceHolder = this.isPlaceHolderAdapter.fromJson(reader)
          if (isPlaceHolder == null) {
            throw Util.unexpectedNull("isPlaceHolder", "isPlaceHolder", reader)
          }
        }

        8 -> {
          teamCode = this.idAdapter.fromJson(reader)
          if (teamCode == null) {
            throw Util.unexpectedNull("teamCode", "teamCode", reader)
          }
        }

        9 -> {
          typeIsNational = this.isPlaceHolderAdapter.fromJson(reader)
          if (typeIsNational == null) {
            throw Util.unexpectedNull("typeIsNational", "typeIsNational", reader)
          }
        }

        10 -> {
          confederationType = this.confederationAdapter.fromJson(reader)
        }

        11 -> {
          typeTeam = this.idAdapter.fromJson(reader)
          if (typeTeam == null) {
            throw Util.unexpectedNull("typeTeam", "typeTeam", reader)
          }
        }

        12 -> {
          teamTypeDetail = this.idAdapter.fromJson(reader)
          if (teamTypeDetail == null) {
            throw Util.unexpectedNull("teamTypeDetail", "teamTypeDetail", reader)
          }
        }

        13 -> {
          competitionId = this.internationalNameAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown keys are consumed together with their values and ignored, so extra fields do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run in a fixed order and only the first absent required field is reported: an
    // object lacking both bigLogoUrl and teamCode fails naming bigLogoUrl. The five optional
    // fields may stay null.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    else if (bigLogoUrl == null) {
      throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader)
    }
    else if (mediumLogoUrl == null) {
      throw Util.missingProperty("mediumLogoUrl", "mediumLogoUrl", reader)
    }
    else if (logoUrl == null) {
      throw Util.missingProperty("logoUrl", "logoUrl", reader)
    }
    else if (isPlaceHolder == null) {
      throw Util.missingProperty("isPlaceHolder", "isPlaceHolder", reader)
    }
    else if (teamCode == null) {
      throw Util.missingProperty("teamCode", "teamCode", reader)
    }
    else if (typeIsNational == null) {
      throw Util.missingProperty("typeIsNational", "typeIsNational", reader)
    }
    else if (typeTeam == null) {
      throw Util.missingProperty("typeTeam", "typeTeam", reader)
    }
    else if (teamTypeDetail == null) {
      throw Util.missingProperty("teamTypeDetail", "teamTypeDetail", reader)
    }
    else {
      // Every required local is non-null at this point, so Kotlin smart-casts them to non-null
      // types for the constructor.
      return Team(id, internationalName, countryCode, translations, bigLogoUrl, mediumLogoUrl,
          logoUrl, isPlaceHolder, teamCode, typeIsNational, confederationType, typeTeam,
          teamTypeDetail, competitionId)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    else {
      // Keys are written in the same order as the options list, each through the same child
      // adapter used for reading, so fromJson can read the output back into the same fields. Null
      // optional values go through the nullable adapters, and the writer's serializeNulls setting
      // decides whether those keys appear.
      writer.beginObject()
      writer.name("id")
      this.idAdapter.toJson(writer, value_.id)
      writer.name("internationalName")
      this.internationalNameAdapter.toJson(writer, value_.internationalName)
      writer.name("countryCode")
      this.internationalNameAdapter.toJson(writer, value_.countryCode)
      writer.name("translations")
      this.translationsAdapter.toJson(writer, value_.translations)
      writer.name("bigLogoUrl")
      this.idAdapter.toJson(writer, value_.bigLogoUrl)
      writer.name("mediumLogoUrl")
      this.idAdapter.toJson(writer, value_.mediumLogoUrl)
      writer.name("logoUrl")
      this.idAdapter.toJson(writer, value_.logoUrl)
      writer.name("isPlaceHolder")
      // The primitive flag is boxed because the child adapter takes a Boolean object.
      this.isPlaceHolderAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.isPlaceHolder))
      writer.name("teamCode")
      this.idAdapter.toJson(writer, value_.teamCode)
      writer.name("typeIsNational")
      this.isPlaceHolderAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.typeIsNational))
      writer.name("confederationType")
      this.confederationAdapter.toJson(writer, value_.confederationType)
      writer.name("typeTeam")
      this.idAdapter.toJson(writer, value_.typeTeam)
      writer.name("teamTypeDetail")
      this.idAdapter.toJson(writer, value_.teamTypeDetail)
      writer.name("competitionId")
      this.internationalNameAdapter.toJson(writer, value_.competitionId)
      writer.endObject()
    }
  }
}
