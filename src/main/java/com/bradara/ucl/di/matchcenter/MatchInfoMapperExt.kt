/*
 * Turns a match's data into the match-info screen model: a kick-off string formatted for the
 * current locale, stadium details, optional weather, referee sections and a round title.
 * buildMatchInfo reads everything from matchData and calls createRefereeSection once for the main
 * referee and once for each of four other groups of officials. createRefereeSection filters
 * officials by role and folds the matches into one title and entry, or returns null so that empty
 * groups drop out.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PersonRoleModel
import com.bradara.feature.match.ui.data.legacy.RefereeDataModel
import com.bradara.feature.match.ui.data.legacy.WeatherConditionModel
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import java.text.SimpleDateFormat

/**
 * Builds match info (kick-off, round, stadium, weather, referees) for the current locale.
 */
fun MatchWrapper.buildMatchInfo(
        stadiumPlaceholder: Int,
        showStadiumImage: Boolean,
        showWeatherInfo: Boolean,
        isKnockOutStage: Boolean
): MatchInfoComponentData {
    val stadium = matchData.stadium
    val weather = matchData.weatherCondition
    val referees = matchData.referees

    // The date part always comes from resolveKickOffDateTime. The time is added after a dash only
    // when kickOffDateTime is set, so a match without an exact time shows just the weekday and
    // date.
    val kickOffDate = buildString {
        val locale = LanguageHelper.locale
        append(SimpleDateFormat("EEEE, d MMM yyyy", locale).format(matchData.resolveKickOffDateTime()))

        if (matchData.kickOffDateTime != null) {
            append(" - ")
            append(SimpleDateFormat("HH:mm", LanguageHelper.locale).format(matchData.resolveKickOffDateTime()))

        }
    }

    // Built even when the stadium is missing, in which case name, city and image are all null.
    val stadiumInfo = MatchInfoComponentData.StadiumInfoUiModel(
            stadiumName = stadium?.name,
            stadiumCity = stadium?.city,
            stadiumImage = stadium?.stadiumImageUrl,
            stadiumPlaceholder = stadiumPlaceholder,
            showStadiumImage = showStadiumImage
    )

    // Weather is null unless the caller asks for it and the match has weather data. A condition
    // outside the listed ones gets a null icon through the else branch.
    val weatherInfo = if (showWeatherInfo && weather != null) {
        MatchInfoComponentData.WeatherInfoUiModel(
                weatherIcon = when (weather.weatherCondition) {
                    WeatherConditionModel.CLOUDY,
                    WeatherConditionModel.CLOUDY_NIGHT -> R.drawable.ic_weather_cloudy
                    WeatherConditionModel.PARTLY_CLOUDY -> R.drawable.ic_weather_partly_cloudy
                    // PARTLY_CLOUDY_NIGHT gets the cloudy-night icon, while CLOUDY_NIGHT above
                    // shares the plain cloudy one.
                    WeatherConditionModel.PARTLY_CLOUDY_NIGHT -> R.drawable.ic_weather_cloudy_night
                    WeatherConditionModel.RAIN -> R.drawable.ic_weather_rain
                    WeatherConditionModel.SNOW -> R.drawable.ic_weather_snow
                    WeatherConditionModel.STORMY -> R.drawable.ic_weather_stormy
                    WeatherConditionModel.SUNNY -> R.drawable.ic_weather_sunny
                    WeatherConditionModel.CLEAR_NIGHT -> R.drawable.ic_weather_clear_night
                    WeatherConditionModel.FOGGY -> R.drawable.ic_weather_foggy
                    else -> null
                },
                weatherTemperature = weather.temperature?.let {
                    // The temperature is shown with a trailing º sign, formatted for the current
                    // locale.
                    String.format(LanguageHelper.locale, "%d\u00BA", it)
                },
                weatherDescription = weather.weatherDisplayText,
                weatherCondition = MatchInfoComponentData.WeatherInfoUiModel.WeatherConditionUiModel(
                        pitchConditionName = weather.pitchConditionDisplayText,
                        humidity = weather.humidity,
                        windSpeed = weather.windSpeed)
        )
    } else null

    // Takes at most one official with the REFEREE role, the first in list order, because
    // createRefereeSection trims that exact role list to one entry. It is null when no referee is
    // listed.
    val mainReferee = createRefereeSection(referees, R.string.core_lib_referee, listOf(PersonRoleModel.REFEREE))

    // LinkedHashMap keeps insertion order, so sections appear as assistants, fourth official, VAR,
    // then VAR assistants. Sections with no matching officials are left out.
    val allRefereesUiModel = LinkedHashMap<MatchInfoComponentData.RefereeTitle, MatchInfoComponentData.RefereeInfoUiModel>().apply {
        createRefereeSection(referees, R.string.core_lib_assistant_referees, listOf(PersonRoleModel.ASSISTANT_REFEREE_ONE, PersonRoleModel.ASSISTANT_REFEREE_TWO))?.let {
            this[it.first] = it.second
        }

        createRefereeSection(referees, R.string.core_lib_fourth_official, listOf(PersonRoleModel.FOURTH_OFFICIAL))?.let {
            this[it.first] = it.second
        }

        createRefereeSection(referees, R.string.core_lib_video_assistant_referee, listOf(PersonRoleModel.VIDEO_ASSISTANT_REFEREE))?.let {
            this[it.first] = it.second
        }

        // All four VAR-assistant roles share one title, so any mix of them is joined into a single
        // entry.
        createRefereeSection(referees, R.string.core_lib_video_assistant_referee_assistants, listOf(
                PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE,
                PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE,
                PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO,
                PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE),
        )?.let {
            this[it.first] = it.second
        }
    }

    // The competition name is passed only for knockout matches and is null otherwise. Parts are
    // separated by a comma and a space.
    val roundTitle = ContextStringUtil.buildRoundTitle(
        matchData.round,
        matchData.legNumber,
        matchData.matchday,
        ", ",
        matchData.competitionName.takeIf { isKnockOutStage }
    )

    return MatchInfoComponentData(
            stadiumInfo = stadiumInfo,
            weatherInfo = weatherInfo,
            refereeInfo = MatchInfoComponentData.MatchInfoReferees(
                    mainReferee = mainReferee,
                    otherReferees = allRefereesUiModel
            ),
            matchRoundName = roundTitle,
            matchKickOffDateTime = kickOffDate
    )

}

/**
 * The officials whose role is in personRoleModel, in input order, under one title (the main
 * referee section takes only the first). A section of one official shows its name and country; a
 * section of several shows each name with its country in brackets, one after the other, as the
 * screen holds one entry a title. Returns null when the list is null or nothing matches.
 */
fun createRefereeSection(
        refereeDataModels: List<RefereeDataModel>?,
        title: Int,
        personRoleModel: List<PersonRoleModel>
): Pair<MatchInfoComponentData.RefereeTitle, MatchInfoComponentData.RefereeInfoUiModel>? {
    // A null list is treated as empty, and an empty result returns null at once. The trim to one
    // entry applies only when the role list equals exactly listOf(REFEREE), so a list holding
    // REFEREE together with other roles keeps every match.
    val section = (refereeDataModels?.filter { it.role in personRoleModel } ?: emptyList())
        .let { if (personRoleModel == listOf(PersonRoleModel.REFEREE)) it.take(1) else it }
        .takeIf { it.isNotEmpty() }
        ?: return null
    // For example, two assistants named A and B with country codes X and Y give the name text "A
    // (X), B (Y)" and a null country field. A lone official keeps the name and country in separate
    // fields.
    val sectionContent = if (section.size == 1) {
        MatchInfoComponentData.RefereeInfoUiModel(null, section.first().displayName, section.first().countryCode)
    } else {
        MatchInfoComponentData.RefereeInfoUiModel(
            null,
            section.joinToString(", ") { "${it.displayName} (${it.countryCode})" },
            null
        )
    }
    // The title holds only the string resource id; its first field is left null, as are the first
    // fields of the entries above.
    return MatchInfoComponentData.RefereeTitle(null, title) to sectionContent
}
