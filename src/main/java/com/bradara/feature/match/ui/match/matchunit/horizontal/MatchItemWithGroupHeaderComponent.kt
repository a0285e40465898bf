package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * theme is applied with UefaTheme and also passed down, so HorizontalMatchItemContent receives it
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
    UefaTheme(theme) {
        HorizontalMatchItemContent(
            theme = theme,
            header = header,
            secondaryTranslation = secondaryTranslation,
            item = item,
            onMatchClick = onMatchClick,
            translations = translations,
        )
    }
}
