/*
 * Builds UI models for the your-matches settings section: translated texts resolved per
 * competition, and a last-update label paired with a colour chosen by how old the update is.
 */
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

fun ECLanguageService.toSettingTranslations(
    competitionId: String,
    data: UserData?
): EcYourMatchesUiModel.EcSettingTranslations {
    val settingNotLoggedIn =
        resolveTranslation(competitionId, ECStrings.EC_SETTING_NOT_LOGGED_IN)
    val loginButton =
        resolveTranslation(competitionId, ECStrings.LOGIN_BUTTON)

    // The empty message is filled only when an email is known, and the email replaces every "%s"
    // in the translation. With null data or a null email it ends up as an empty string.
    val completeLoggedInText = data?.emailAddress?.let { email ->
        resolveTranslation(competitionId, ECStrings.EC_SETTINGS_YOUR_MATCHES_EMPTY)
            .replace("%s", email)
    }.orEmpty()

    return EcYourMatchesUiModel.EcSettingTranslations(
        notLoggedInMessage = settingNotLoggedIn,
        loginButtonText = loginButton,
        emptyMessage = completeLoggedInText
    )
}

fun Date.toLastUpdateTimeModel(
    context: Context,
    theme: Theme
): EcYourMatchesUiModel.LastUpdateTimeModel {
    return EcYourMatchesUiModel.LastUpdateTimeModel(
        time = formatTimeAgo(context),
        color = Calendar.getInstance().let { nowCalendar ->
            val lastUpdateCalendar = Calendar.getInstance().apply { time = this@toLastUpdateTimeModel }
            // The millisecond difference is divided down to whole hours, so the result is
            // truncated. 11h59m gives 11 and keeps text01, while exactly 12h gives 12. A future
            // date gives a negative value and also keeps text01.
            val hours = ((nowCalendar.timeInMillis - lastUpdateCalendar.timeInMillis) / DateUtils.HOUR_IN_MILLIS).toInt()

            // Updates at least 12 hours old are shown in a different colour
            if (hours >= 12) theme.colors.support.support03 else theme.colors.neutral.text01
        }
    )
}
