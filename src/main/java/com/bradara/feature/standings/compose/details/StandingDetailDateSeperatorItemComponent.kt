/*
 * Renders the date label that separates groups of standing-detail rows. It reads the header
 * model's date and picks a relative word for today, yesterday or tomorrow. Any other date is
 * spelled out in full. The label is drawn as small neutral text inside a padded column.
 */
package com.bradara.feature.standings.compose.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel
import java.text.SimpleDateFormat

@Composable
internal fun DateSeparatorItem(item: StandingDateHeaderModel) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(UefaTheme.sizes.spacing.s)) {
        val currentDate = item.date

        // Today is checked first, then yesterday, then tomorrow, and the first match wins. Other
        // dates use the pattern "EEEE, d MMMM yyyy": full weekday name, day with no leading zero,
        // full month name and four-digit year. Names come from LanguageHelper.locale.
        val dateText = when {
            DateTimeHelper.isToday(currentDate) -> context.getString(R.string.core_lib_match_card_today)
            DateTimeHelper.isYesterday(currentDate) -> context.getString(R.string.core_lib_article_time_yesterday)
            DateTimeHelper.isTomorrow(currentDate) -> context.getString(R.string.core_lib_match_card_tomorrow)
            else -> SimpleDateFormat(
                "EEEE, d MMMM yyyy",
                LanguageHelper.locale
            ).format(currentDate)
        }

        Text(
            text = dateText,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_System,
        )
    }
}
