/*
 * Renders one match inside a padded column: a group header built from header, then the match row,
 * both drawn with the same theme. showGroupHeader only toggles the header's subtitle. onClick goes
 * straight to the match row and may receive a null match id. As a data class implementing a
 * composable function, instances with equal fields compare equal.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

data class HorizontalMatchItemContent(
    private val theme: Theme,
    private val matchItem: MatchItem,
    private val header: HeaderItem,
    private val translations: MatchItemTranslations,
    private val showGroupHeader: Boolean,
    private val onClick: ((matchId: Int?) -> Unit),
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Start and end use the theme's medium spacing, the same value that separates consecutive
        // items, so the header and the match row share one side inset.
        Column(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.m,
            )
        ) {
            // Whether the group's subtitle shows is decided by showGroupHeader.
            groupHeaderComponent(
                modifier = Modifier.padding(
                    top = 0.dp,
                ),
                theme = theme,
                item = header,
                index = 0,
                showSubtitle = showGroupHeader,
            )
            // The bottom padding spaces out consecutive items.
            matchItemComponent(
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.m),
                theme = theme,
                matchItem = matchItem,
                onClick = onClick,
                translations = translations
            )
        }
    }
}
