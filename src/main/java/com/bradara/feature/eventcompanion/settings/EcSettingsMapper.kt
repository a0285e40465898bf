package com.bradara.feature.eventcompanion.settings

import android.content.Context
import android.text.format.DateUtils
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.date.formatTimeAgo
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import java.util.Calendar
import java.util.Date

fun toSettingTranslations(
    ecLanguageService: ECLanguageService,
    competitionId: String,
    data: UserData?
): EcYourMatchesUiModel.EcSettingTranslations {
    val settingNotLoggedIn =
        ecLanguageService.resolveTranslation(competitionId, ECStrings.EC_SETTING_NOT_LOGGED_IN)
    val loginButton =
        ecLanguageService.resolveTranslation(competitionId, ECStrings.LOGIN_BUTTON)

    // Without a signed-in email the text is an empty string rather than null; every "%s" in the
    // translation is replaced by the address.
    val completeLoggedInText = data?.emailAddress?.let { email ->
        ecLanguageService.resolveTranslation(competitionId, ECStrings.EC_SETTINGS_YOUR_MATCHES_EMPTY)
            .replace("%s", email)
    }.orEmpty()

    return EcYourMatchesUiModel.EcSettingTranslations(
        settingNotLoggedIn = settingNotLoggedIn,
        loginButton = loginButton,
        completeLoggedInText = completeLoggedInText
    )
}

fun toLastUpdateTimeModel(
    lastUpdateDate: Date,
    context: Context,
    theme: Theme
): EcYourMatchesUiModel.LastUpdateTimeModel {
    return EcYourMatchesUiModel.LastUpdateTimeModel(
        lastUpdateText = formatTimeAgo(context, lastUpdateDate),
        lastUpdateColor = Calendar.getInstance().let { nowCalendar ->
            val lastUpdateCalendar = Calendar.getInstance().apply { time = lastUpdateDate }
            // Division truncates toward zero, so 11 h 59 min gives 11 and the colour changes only
            // after a full 12 hours. A future date gives a negative count.
            val hours = ((nowCalendar.timeInMillis - lastUpdateCalendar.timeInMillis) / DateUtils.HOUR_IN_MILLIS).toInt()

            // Updates at least 12 hours old are shown in a different colour
            if (hours >= 12) theme.colors.raw.warning else theme.colors.sizes.primary
        }
    )
}
