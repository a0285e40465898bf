package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.calmetra.predictor.core.Framework

/**
 * Banner object
 */
@JsonClass(generateAdapter = true)
@Entity
data class Banner(
  @Json(name = "name")
  @Embedded
  val name: LanguageStruct,
  @Json(name = "type")
  @ColumnInfo
  val type: String,
  @Json(name = "position")
  @ColumnInfo
  @PrimaryKey
  val position: String
) {

  /**
   * Positions
   *
   * @property value the serialized position
   */
  enum class Positions(val value: String) {
    /**
     * These strings match the serialized position, which is also the Room primary key, so one
     * banner is stored per position.
     */
    TOP("top"),
    BOTTOM("bottom")
  }

  /**
   * Types
   *
   * @property value the serialized type
   */
  enum class Types(val value: String) {
    GOOGLE("google_adsense")
  }

  /**
   * Get Ad Unit Id
   *
   * @return the ad unit id for the configured language, English by default
   */
  fun getAdUnitId(): String {
    // Any language other than the six listed, including an unset one, falls back to English.
    return when (Framework.config("language")) {
      "de" -> name.de
      "es" -> name.es
      "fr" -> name.fr
      "it" -> name.it
      "pt" -> name.pt
      "ru" -> name.ru
      else -> name.en
    }
  }

}
