/*
 * Wraps the group standings card component in a Material card whose background is the theme's
 * first elevation colour. The caller's modifier sizes the card, while the inner component gets an
 * empty Modifier plus the navigation handler.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCardComponent
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

@Composable
internal fun MatchCard(
    modifier: Modifier,
    standingsItem: GroupStandingUIModel,
    standingsNavigation: StandingsNavigation,
) {
    Card(
        modifier = modifier,
        backgroundColor = UefaTheme.colors.elevation.elevation01,
        content = { GroupStandingsCardComponent(Modifier, standingsItem, navigation = standingsNavigation) },
    )
}
