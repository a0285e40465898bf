/*
 * Holds a team's country code, id, optional localized names and required logos, as read from JSON
 * by TeamJsonAdapter.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
data class Team(
  val countryCode: String,
  val id: String,
  val names: Map<String, String>?,
  val logos: Map<String, String>,
) {

  /**
   * Filters names into a Language-keyed map; a null pick from LanguageHelper becomes an empty
   * string.
   */
  fun getLocalizedName(): String =
      LanguageHelper.getLocalized(Validator.buildValidEnumMap(names, Language::class.java)).orEmpty()
}
