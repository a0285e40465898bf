package com.bradara.feature.match.ui.data.legacy

/** The weather at a match, as the key of its image. */
enum class WeatherConditionModel {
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
