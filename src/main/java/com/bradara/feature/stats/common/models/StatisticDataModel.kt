/*
 * Gives each statistic a type, a name and a value, plus a default formatter chosen by type. The
 * formatter uses the locale from LanguageHelper.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.stats.common.models.Type.*
import java.text.NumberFormat

interface StatisticDataModel {
  val type: Type
  val displayName: String
  val value: Float
  val numericValue: Double?

  fun formatValue(): String {
    // A new NumberFormat is created on each call, so setting maximumFractionDigits below never
    // carries over between calls.
    val numberFormat = NumberFormat.getInstance(LanguageHelper.locale)

    return when (type) {
      passes_accuracy,
      cross_accuracy,
      ball_possession -> { // return formatted % values
        // Example: passes_accuracy 83.6 is rounded to no decimals and becomes "84%"; top_speed
        // 32.47 keeps one decimal and becomes "32.5".
        numberFormat.maximumFractionDigits = 0
        numberFormat.format(value) + "%"
      }
      top_speed, distance_covered -> {
        numberFormat.maximumFractionDigits = 1
        numberFormat.format(value)
      }
      minutes_played_official, played_time -> {
        numberFormat.maximumFractionDigits = 0
        numberFormat.format(value) + "'"
      }
      else -> { // backup case return formatted floats values
        numberFormat.maximumFractionDigits = 0
        numberFormat.format(value)
      }
    }
  }
}
