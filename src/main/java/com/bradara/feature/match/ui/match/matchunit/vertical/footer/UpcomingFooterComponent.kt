/*
 * Builds the upcoming-match footer of a vertical match unit: FooterContent renders the data on
 * top, and below it ViewMatchScreen gets the same data together with the onMatchClick callback.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.runtime.Composable
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalFooter

@Composable
internal fun UpcomingFooter(
    data: UpcomingFooterData,
    onMatchClick: () -> Unit
) {
    MatchUnitVerticalFooter(
        topContent = {
            FooterContent(
                data = data
            )
        },
        bottomContent = {
            ViewMatchScreen(
                data = data,
                onMatchClick = onMatchClick
            )
        }
    )
}
