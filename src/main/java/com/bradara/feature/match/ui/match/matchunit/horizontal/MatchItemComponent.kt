package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.horizontal.UefaHorizontalMatchItemComponent
import com.bradara.android.core.component.ui.compose.horizontal.WatchLiveProvider
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * Maps a MatchItem onto the shared horizontal match component inside the given theme. Draw
 * selection is always off here, with a count of "0".
 */
@Composable
fun MatchItemComponent(
    modifier: Modifier = Modifier,
    theme: Theme,
    item: MatchItem,
    selected: Boolean,
    onMatchClick: (MatchItem) -> Unit,
    translations: MatchItemTranslations? = null
) {
    UefaTheme(theme) {
        UefaHorizontalMatchItemComponent(
            modifier = modifier,
            homeTeamFlagUrl = item.homeTeamFlag,
            homeTeamName = item.homeTeamName,
            awayTeamFlagUrl = item.awayTeamFlag,
            awayTeamName = item.awayTeamName,
            venue = item.venue,
            stats = item.stats,
            sortedEvents = item.sortedEvents,
            onMatchClick = { onMatchClick(item) },
            isLive = item.isLive,
            competition = item.competition,
            date = item.date,
            time = item.time,
            watchLive = item.watchLive.map {
                // Providers are copied field by field, and an empty list stays empty.
                WatchLiveProvider(
                    name = it.name,
                    logoUrl = it.logoUrl,
                    url = it.url
                )
            },
            selected = selected,
            translations = translations?.let {
                // Built only when translations is non-null. A null value is passed on as null.
                com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations(
                    noDataAvailable = it.noDataAvailable,
                    watchHighlights = it.watchHighlights,
                    watchLive = it.watchLive,
                    liveUpdates = it.liveUpdates,
                    lineUps = it.lineUps,
                    goal = it.goal,
                    emptyMessage = it.emptyMessage,
                    live = it.live,
                )
            },
            isDrawSelection = false,
            selectionCount = "0"
        )
    }
}
