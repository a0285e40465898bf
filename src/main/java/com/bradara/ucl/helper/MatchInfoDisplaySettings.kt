/*
 * Three display flags for match info, produced by MatchInfoDisplaySettingsProvider.
 */
package com.bradara.ucl.helper

data class MatchInfoDisplaySettings(
    val showStadiumImage: Boolean,
    val showWeatherInfo: Boolean,
    val showCompetitionName: Boolean
)
