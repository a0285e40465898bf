package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchDate
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations

/** The date line of an upcoming match footer: its friendly date, else its date. */
@Composable
internal fun FooterContent(data: UpcomingFooterData) = FooterDate(data.matchDate)

/** The date line of a lineups footer. */
@Composable
internal fun FooterContent(data: LineupsFooterData) = FooterDate(data.matchDate)

/** The date line of a live updates footer. */
@Composable
internal fun FooterContent(data: LiveUpdatesFooterData) = FooterDate(data.matchDate)

@Composable
private fun FooterDate(matchDate: MatchDate) {
    Text(
        text = matchDate.friendlyDate?.resolveComposable() ?: matchDate.date.orEmpty(),
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.xs_130_System,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** A tinted label telling what the match screen holds now (line-ups, live updates). */
@Composable
internal fun ViewMatchScreenButton(label: String) {
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
            .background(UefaTheme.colors.brand.accent01.copy(alpha = 0.1f))
            .padding(horizontal = UefaTheme.sizes.spacing.xs2),
        text = label,
        color = UefaTheme.colors.brand.accent01,
        style = UefaTheme.typography.xs2_110_SystemSemi,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** The upcoming footer's call to action; a tap opens the match. */
@Composable
internal fun ViewMatchScreen(data: UpcomingFooterData, onMatchClick: () -> Unit) {
    if (data.ctaText.isNotEmpty()) {
        Text(
            modifier = Modifier.clickable(onClick = onMatchClick),
            text = data.ctaText.resolveComposable(),
            color = UefaTheme.colors.brand.accent01,
            style = UefaTheme.typography.xs2_110_SystemSemi,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** The live minute, in the live colour. */
@Composable
internal fun FooterMatchMinute(minute: String) {
    Text(text = minute, color = UefaTheme.colors.brand.live, style = UefaTheme.typography.xs_130_SystemSemi, maxLines = 1)
}

/** The watch-live chip while the match streams live; a given onClick makes it tappable. */
@Composable
internal fun FooterGoalPlayState(isLive: Boolean, onClick: (() -> Unit)?, translations: MatchItemTranslations?) {
    if (isLive) {
        val text = translations?.watchLive ?: stringResource(R.string.core_lib_club_overview_match_header_live)
        if (onClick != null) {
            Box(Modifier.clickable(onClick = onClick)) { PlayStateFooter(text) }
        } else {
            PlayStateFooter(text)
        }
    }
}
