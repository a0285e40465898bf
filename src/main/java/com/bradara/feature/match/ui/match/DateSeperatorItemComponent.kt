/*
 * Draws a date separator row for a match list, with a single-line, ellipsized title and an
 * optional calendar call-to-action button that hands a value back to the caller.
 * DateGroupHeaderItem turns a header's date into a relative label (today, yesterday or tomorrow)
 * or a full localized date, and passes the header's season year as the button value.
 * DateRangeGroupHeaderItem uses the header's toString as the title and never gets a button.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.android.core.component.ui.compose.buttons.PrimaryTextButton
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DateRangeGroupHeader
import java.text.SimpleDateFormat

@Composable
fun DateSeperatorItem(
    title: String,
    showCompetitionHeaders: Boolean,
    value: String?,
    onClick: ((String) -> Unit)?
) {
    val paddingTop = UefaTheme.sizes.spacing.xl
    // The bottom gap depends on whether competition headers follow this row.
    val paddingBottom = if (showCompetitionHeaders) {
        UefaTheme.sizes.spacing.m
    } else {
        UefaTheme.sizes.spacing.s
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingTop, bottom = paddingBottom),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill true makes the title take the remaining width, so a long title
        // ellipsizes instead of pushing the button out.
        Text(
            title,
            modifier = Modifier.weight(1f, true),
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UefaTheme.typography.l_130_SystemBold.copy(lineHeight = UefaTheme.sizes.lineHeight.s_110),
        )
        // The button appears only when both are non-null, and the click reports the captured value
        // unchanged.
        if (value != null && onClick != null) {
            Spacer(Modifier.width(UefaTheme.sizes.spacing.l))
            PrimaryTextButton(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(id = R.string.multimatchliveblog_calendar_cta),
                iconResId = R.drawable.ic_arrow
            ) {
                onClick(value)
            }
        }
    }
}

@Composable
fun DateGroupHeaderItem(
    item: DateGroupHeader,
    onClick: ((String) -> Unit)?
) {
    val context = LocalContext.current
    val format = item.date
    // The checks run in order and the first match wins. Any other date falls back to the weekday,
    // day, full month name and four-digit year in the preferred locale.
    val title = when {
        DateTimeHelper.isToday(format) -> context.getString(R.string.core_lib_match_card_today)
        DateTimeHelper.isYesterday(format) -> context.getString(R.string.core_lib_article_time_yesterday)
        DateTimeHelper.isTomorrow(format) -> context.getString(R.string.core_lib_match_card_tomorrow)
        else -> SimpleDateFormat("EEEE, d MMMM yyyy", LocalePreferences.getLocale()).format(format)
    }
    DateSeperatorItem(title, item.displayCompetitionHeaders, item.seasonYear, onClick)
}

@Composable
fun DateRangeGroupHeaderItem(
    item: DateRangeGroupHeader,
    onClick: ((String) -> Unit)?
) {
    // Competition-header padding is off and the value is null, so the button never shows even when
    // onClick is given.
    DateSeperatorItem(item.toString(), false, null, onClick)
}
