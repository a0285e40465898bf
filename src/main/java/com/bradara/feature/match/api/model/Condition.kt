package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Weather and pitch at a match; every key may be missing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Condition(
    val humidity: Int?,
    val pitchCondition: PitchCondition?,
    val temperature: Int?,
    val translations: Translations?,
    val weatherCondition: WeatherCondition?,
    val windSpeed: Int?
) : Parcelable {

    enum class PitchCondition {
        GOOD,
        AVERAGE,
        POOR
    }

    enum class WeatherCondition {
        CLEAR_NIGHT,
        CLOUDY,
        CLOUDY_NIGHT,
        FOGGY,
        HAIL,
        PARTLY_CLOUDY,
        PARTLY_CLOUDY_NIGHT,
        RAIN,
        SNOW,
        STORMY,
        SUNNY,
        WINDY
    }

    /** Names of the pitch and weather conditions by language code. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val pitchConditionName: Map<String, String>?,
        val weatherConditionName: Map<String, String>?
    ) : Parcelable
}
