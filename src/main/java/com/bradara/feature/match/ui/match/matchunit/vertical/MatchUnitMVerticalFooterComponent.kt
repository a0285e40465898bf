/*
 * Picks and lays out the footer of a vertical match unit. MatchUnitFooterContent dispatches on the
 * runtime type of the footer data, sending each type to one footer composable. Only the upcoming
 * and match-status footers receive the click callback. Each label takes the translations' value
 * first, and the bundled string when translations or that field is null.
 * MatchUnitMVerticalFooterComponent is a shared row that puts one slot at the start and one at the
 * end.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.match.ui.data.AvailableStreamingFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.AvailableStreamingFooterDataComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LineupsFooter
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LiveMinuteFooter
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LiveUpdatesFooter
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.UpcomingFooter

/**
 * The footer column at the end of a vertical match unit, chosen by the footer type; the labels come
 * from the translations when given, else from the bundled strings. Other footer types draw nothing.
 */
@Composable
fun MatchUnitFooterContent(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitFooterData,
    translations: MatchItemTranslations?,
    onMatchClick: () -> Unit
) {
    // The box sets the drawn footer at the start edge, centred vertically, in whatever area the
    // caller's modifier gives it.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // The first matching branch wins, so order matters only if one footer class extends
        // another. The live footer gets displayGoalMessage as isLive and isStreamingLive as
        // isEnabled, and its minute is resolved to text during composition. For example, with
        // translations null the lineups footer shows core_lib_lineup_starting_eleven; with
        // translations whose lineUps is set, it shows that text.
        when (data) {
            is LiveFooterData -> LiveMinuteFooter(
                isLive = data.displayGoalMessage,
                minute = data.minute.resolveComposable(),
                isEnabled = data.isStreamingLive,
                translations = translations
            )
            is UpcomingFooterData -> UpcomingFooter(data = data, onMatchClick = onMatchClick)
            is LineupsFooterData -> LineupsFooter(
                data = data,
                linupsLabel = translations?.lineUps ?: stringResource(R.string.core_lib_lineup_starting_eleven)
            )
            is LiveUpdatesFooterData -> LiveUpdatesFooter(
                data = data,
                liveUpdatesLabel = translations?.liveUpdates ?: stringResource(R.string.core_lib_live_reporting)
            )
            is MatchStatusFooterData -> postFooter(data.status, data.text, data.ctaText, onMatchClick)
            is WatchHighlightsFooterData -> watchHighlightsFooter(
                data = data,
                textButton = translations?.watchHighlights ?: stringResource(R.string.core_lib_match_card_watch_highlights)
            )
            is AvailableStreamingFooterData -> AvailableStreamingFooterDataComponent(data)
            else -> Unit
        }
    }
}

/** A footer row with its text in the middle and an optional action at the end. */
@Composable
fun MatchUnitMVerticalFooterComponent(
    centerContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit
) {
    // SpaceBetween puts the two slots at opposite ends of the full width. If rightContent emits
    // nothing, the single remaining child sits at the start edge, not in the middle.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This slot is emitted first, so it lands at the start edge despite its name.
        centerContent()
        rightContent()
    }
}
