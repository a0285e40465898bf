package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

/**
 * One match row of a list: the match unit of matchItem drawn in the given theme, as the matches
 * list draws its match items. A tap anywhere on the unit reports the match id, or null when the id
 * is not a number.
 */
@Composable
fun matchItemComponent(
    modifier: Modifier = Modifier,
    theme: Theme,
    matchItem: MatchItem,
    translations: MatchItemTranslations? = null,
    onClick: (matchId: Int?) -> Unit,
) {
    provideTheme(theme) {
        MatchUnit(
            modifier = modifier,
            data = matchItem.matchUnitData,
            translations = translations,
            onMatchClick = { onClick(matchItem.id.toIntOrNull()) },
        )
    }
}
