/*
 * Immutable UI state for a match information card: one holder bundles the stadium, optional
 * weather, referee, round and kick-off values, and nested models describe each section. The title
 * and timezone note default to string resources, so callers pass them only to override.
 */
package com.bradara.feature.match.ui.matchinfo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradara.euro2016.R
import java.util.LinkedHashMap

data class MatchInfoComponentData(
    @StringRes val titleResId: Int = R.string.core_lib_match_info_card_title,
    val stadiumInfo: StadiumInfoUiModel,
    val weatherInfo: WeatherInfoUiModel?,
    val refereeInfo: MatchInfoReferees,
    val matchRoundName: String?,
    val matchKickOffDateTime: String?,
    @StringRes val timezoneInfo: Int = R.string.core_Lib_match_info_times_shown_local_time
) {
    data class StadiumInfoUiModel(
        val stadiumName: String?,
        val stadiumCity: String?,
        val stadiumImage: String?,
        @DrawableRes val stadiumPlaceholder: Int,
        val showStadiumImage: Boolean
    )

    data class WeatherInfoUiModel(
        @DrawableRes val weatherIcon: Int?,
        val weatherTemperature: String?,
        val weatherDescription: String?,
        val weatherCondition: WeatherConditionUiModel
    ) {
        data class WeatherConditionUiModel(
            val pitchConditionName: String?,
            val humidity: Int?,
            val windSpeed: Int?
        )
    }

    /**
     * The main referee is a nullable pair kept apart from the rest. Because otherReferees is a
     * LinkedHashMap, entries keep insertion order, and a repeated equal RefereeTitle replaces the
     * earlier entry instead of adding a second one.
     */
    data class MatchInfoReferees(
        val mainReferee: Pair<RefereeTitle, RefereeInfoUiModel>?,
        val otherReferees: LinkedHashMap<RefereeTitle, RefereeInfoUiModel>
    )
    data class RefereeTitle(
        val refereeTitle: String?,
        @StringRes val refereeFallbackTitleResId: Int
    )

    data class RefereeInfoUiModel(
        val refereeImage: String?,
        val refereeName: String?,
        val refereeCountry: String?
    )

}
