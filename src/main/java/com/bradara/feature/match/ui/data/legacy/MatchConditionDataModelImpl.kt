/*
 * Parcelable holder of weather and pitch conditions for a match; every field is nullable, so any
 * of them may be absent.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchConditionDataModelImpl(
    val humidity: Int?,
    val windSpeed: Int?,
    val temperature: Int?,
    val weatherDisplayText: String?,
    val weatherCondition: WeatherConditionModel?,
    val pitchConditionDisplayText: String?
): MatchConditionDataModel, Parcelable {

    companion object
}
