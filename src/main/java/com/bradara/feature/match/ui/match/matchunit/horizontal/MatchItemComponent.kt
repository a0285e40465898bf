package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * One match of a list drawn in the given theme: the built match row ([matchItemComponent], the
 * match unit of the item's matchUnitData). A tap reports the item. The built unit has no selected
 * look, so [selected] draws nothing different.
 */
@Composable
fun MatchItemComponent(
    modifier: Modifier = Modifier,
    theme: Theme,
    item: MatchItem,
    selected: Boolean,
    onMatchClick: (MatchItem) -> Unit = {},
    translations: MatchItemTranslations? = null
) {
    matchItemComponent(
        modifier = modifier,
        theme = theme,
        matchItem = item,
        translations = translations,
        onClick = { onMatchClick(item) },
    )
}
