/*
 * Converts one team entry of the coefficients data between JSON and TeamApiDataModel; the JSON key
 * member maps to the property team. member and seasonRankings are required and non-null, while
 * competition and overallRanking may be absent. fromJson tracks which of those two it saw in a bit
 * mask. When both were seen it calls the primary constructor directly. Otherwise it finds the
 * Kotlin synthetic default constructor by reflection, caches it, and passes the mask so the
 * missing ones take their declared defaults. toJson always writes all four keys in a fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoefficientsApiDataModel_Data_TeamApiDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel>() {
  private val teamOptions: JsonReader.Options = JsonReader.Options.of("competition", "member",
      "overallRanking", "seasonRankings")

  private val competitionAdapter: JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel>
      = moshi.adapter(CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel::class.java,
      emptySet(), "competition")

  private val teamInfoAdapter: JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel>
      = moshi.adapter(CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel::class.java,
      emptySet(), "team")

  private val overallRankingAdapter: JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel>
      = moshi.adapter(CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel::class.java,
      emptySet(), "overallRanking")

  private val seasonRankingsAdapter:
      JsonAdapter<List<CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel::class.java),
      emptySet(), "seasonRankings")

  /**
   * Volatile, so a constructor stored by one thread is visible to others. Concurrent first calls
   * may each look it up before one is stored.
   */
  @Volatile
  private var cachedConstructor: Constructor<CoefficientsApiDataModel.Data.TeamApiDataModel>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(${"CoefficientsApiDataModel.Data.TeamApiDataModel"})"

  override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Data.TeamApiDataModel {
    var competition:
        CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel? = null
    var team: CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel? = null
    var overallRanking:
        CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel? = null
    var seasonRankings:
        List<CoefficientsApiDataModel.Data.TeamApiDataModel.SeasonRankingApiDataModel>? = null

    // All bits start set. Bit 0 stands for competition and bit 2 for overallRanking, and each is
    // cleared when its key appears. Bits 1 and 3 belong to required parameters and stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(teamOptions)) {
        0 -> {
          competition = competitionAdapter.fromJson(reader)
          // A JSON null here still clears the bit, so an explicit null is passed to the
          // constructor rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      // Errors use the property name team alongside the JSON name member, so messages show both.
      1 -> team = teamInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "member", reader)
        2 -> {
          overallRanking = overallRankingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> seasonRankings = seasonRankingsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("seasonRankings", "seasonRankings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional properties present: no defaults needed, use the primary constructor.
    return if (mask0 == 0xfffffffa.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CoefficientsApiDataModel.Data.TeamApiDataModel(
          competition = competition,
          team = team ?: throw Util.missingProperty("team", "member", reader),
          overallRanking = overallRanking,
          seasonRankings = seasonRankings ?: throw Util.missingProperty("seasonRankings", "seasonRankings",
              reader)
      )
    } else {
      // The parameter types are the four properties followed by the Int mask and the marker type,
      // which is the shape of the synthetic constructor. getDeclaredConstructor runs only while no
      // constructor is cached.
      val localConstructor: Constructor<CoefficientsApiDataModel.Data.TeamApiDataModel> =
          this.cachedConstructor ?:
          CoefficientsApiDataModel.Data.TeamApiDataModel::class.java.getDeclaredConstructor(
          CoefficientsApiDataModel.Data.TeamApiDataModel.CompetitionApiDataModel::class.java,
          CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel::class.java,
          CoefficientsApiDataModel.Data.TeamApiDataModel.OverallRankingApiDataModel::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.cachedConstructor = it
          }
      // Required values are checked while the arguments are built, so a missing member or
      // seasonRankings surfaces as missingProperty rather than a reflective failure. The trailing
      // null fills the marker slot.
      localConstructor.newInstance(
          competition,
          team ?: throw Util.missingProperty("team", "member", reader),
          overallRanking,
          seasonRankings ?: throw Util.missingProperty("seasonRankings", "seasonRankings", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: CoefficientsApiDataModel.Data.TeamApiDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competition")
    competitionAdapter.toJson(writer, value.competition)
    writer.name("member")
    teamInfoAdapter.toJson(writer, value.team)
    writer.name("overallRanking")
    overallRankingAdapter.toJson(writer, value.overallRanking)
    writer.name("seasonRankings")
    seasonRankingsAdapter.toJson(writer, value.seasonRankings)
    writer.endObject()
  }
}
