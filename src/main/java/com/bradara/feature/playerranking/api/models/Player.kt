/*
 * Holds one player's id, context entries, optional team, localized name maps and primary position,
 * and resolves the field position label for the current language.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
data class Player(
  val id: String,
  val context: List<Context>,
  val team: Team?,
  val shortNames: Map<String, String>?,
  val names: Map<String, String>?,
  val primaryPosition: PositionData.Position,
  val fieldPositionDisplayName: Map<String, String>?
) {
  /**
   * Recomputed on every read: the string-keyed map becomes a Language-keyed map, and an empty
   * string is returned when no localized value is found.
   */
  val localizedFieldPositionDisplayName: String
    get() {
      val positionNames = Validator.buildValidEnumMap(fieldPositionDisplayName, Language::class.java)
      return LanguageHelper.getLocalized(positionNames) ?: ""
    }
}
