/*
 * Holds one competition round read from JSON and presents it through RoundDataModel, mapping the
 * raw mode, modeDetail and translations fields to the model's mode, modeType and localized names.
 * isValid, equals, hashCode and toString work from those derived values, not from the raw
 * translations. So two teasers whose translation maps differ but whose localized names match can
 * still compare equal. Ordering uses orderInCompetition alone.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.asLanguageMap
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.match.ui.data.legacy.RoundDataModel
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.RoundModeTypeModel
import com.bradara.feature.match.ui.data.legacy.RoundTypeModel
import kotlinx.parcelize.Parcelize

// Only the empty constructor takes part in parcelling; the body properties come back with their defaults.
@Deprecated("")
@Parcelize @JsonClass(generateAdapter = true) open class RoundTeaser() :
Parcelable, Validatable, Comparable<RoundTeaser?>, RoundDataModel {
  @Json(name = "id")
  var id: String? = null
  @Json(name = "mode")
  var roundMode: Round.Mode? = null
  @Json(name = "modeDetail")
  var modeDetail: Round.ModeDetail? = null
  @Json(name = "translations")
  var translations: Round.Translations? = null
  /**
   * The JSON adapter keeps this Int.MAX_VALUE default when the key is absent, so compareTo puts
   * such a round after one with order 0 through Int.MAX_VALUE - 1.
   */
  @Json(name = "orderInCompetition")
  var orderInCompetition: Int = Int.MAX_VALUE
  @Json(name = "active")
  var active: Boolean = false
  @Json(name = "phase")
  var competitionPhase: CompetitionPhaseModel? = null

  /**
   * Both names fall back to empty strings, so a teaser without translations hands
   * Validator.nonEmpty an empty string for them.
   */
  final override fun isValid(): Boolean {
    return Validator.nonEmpty(id) && Validator.nonNull(roundMode) && Validator.nonEmpty(displayName) && Validator.nonEmpty(displayShortName)
  }
  final override val roundType: RoundTypeModel? get() = null
  /**
   * Only KNOCK_OUT and GROUP map directly; any other value, including a null roundMode, reports
   * FINAL.
   */
  final override val mode: RoundModeModel get() = when(roundMode) {
    Round.Mode.KNOCK_OUT -> RoundModeModel.KNOCK_OUT
    Round.Mode.GROUP -> RoundModeModel.GROUP
    else -> RoundModeModel.FINAL
  }
  /**
   * Unlike mode, a null modeDetail stays null instead of taking a default.
   */
  final override val modeType: RoundModeTypeModel? get() = when(modeDetail) {
    Round.ModeDetail.GROUP -> RoundModeTypeModel.GROUP
    Round.ModeDetail.KNOCK_OUT_ONE_LEG -> RoundModeTypeModel.KNOCK_OUT_ONE_LEG
    Round.ModeDetail.KNOCK_OUT_TWO_LEGS -> RoundModeTypeModel.KNOCK_OUT_TWO_LEGS
    null -> null
  }
  /**
   * Resolves the name map through getLocalized; with no translations the result is an empty
   * string, never null.
   */
  final override val displayName: String get() = translations?.let { it.name.asLanguageMap().getLocalized() } ?: ""
  val displayShortName: String get() = translations?.let { it.shortName.asLanguageMap().getLocalized() } ?: ""
  final override val phase: CompetitionPhaseModel? get() = competitionPhase
  /**
   * Orders by subtraction, e.g. orders 3 and 5 give -2; a null other counts as order 0, so the
   * result is this round's own order.
   */
  final override fun compareTo(other: RoundTeaser?): Int = orderInCompetition - (other?.orderInCompetition ?: 0)

  /**
   * Compares derived values (modeType and the localized names) instead of modeDetail and
   * translations, and leaves out roundType; hashCode must mix the same set.
   */
  final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoundTeaser) return false
    if (active != other.active) return false
    if (id != other.id) return false
    if (roundMode != other.roundMode) return false
    if (modeType != other.modeType) return false
    if (displayName != other.displayName) return false
    if (displayShortName != other.displayShortName) return false
    if (orderInCompetition != other.orderInCompetition) return false
    return competitionPhase == other.competitionPhase
  }

  /**
   * Nulls hash to 0 and active to 1 or 0, each step multiplied by 31.
   */
  final override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (roundMode?.hashCode() ?: 0)
    result = 31 * result + (modeType?.hashCode() ?: 0)
    result = 31 * result + displayName.hashCode()
    result = 31 * result + displayShortName.hashCode()
    result = 31 * result + orderInCompetition
    result = 31 * result + if (active) 1 else 0
    result = 31 * result + (competitionPhase?.hashCode() ?: 0)
    return result
  }

  final override fun toString(): String =
    "RoundTeaser{id=$id, mode=$roundMode, modeType=$modeType, displayName='$displayName', " +
      "displayShortName='$displayShortName', orderInCompetition=$orderInCompetition, active=$active, " +
      "phase=$competitionPhase}"
}
