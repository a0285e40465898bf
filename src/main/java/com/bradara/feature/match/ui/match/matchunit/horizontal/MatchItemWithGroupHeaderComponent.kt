package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * theme is applied with provideTheme and also passed down, so HorizontalMatchItemContent receives it
 * both as a value and through UefaTheme.
 */
@Composable
fun MatchItemWithGroupHeaderComponent(
    theme: Theme,
    item: MatchItem,
    header: HeaderItem,
    translations: MatchItemTranslations,
    secondaryTranslation: Boolean,
    onMatchClick: (MatchItem) -> Unit,
) {
    provideTheme(theme) {
        HorizontalMatchItemContent(
            theme = theme,
            matchItem = item,
            header = header,
            translations = translations,
            showGroupHeader = secondaryTranslation,
            onClick = { onMatchClick(item) },
        )()
    }
}
