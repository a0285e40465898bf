/*
 * Builds the live-updates footer of a vertical match unit: FooterContent renders the data in the
 * top slot, and ViewMatchScreenButton shows the given label in the bottom slot.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.runtime.Composable
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalFooter

@Composable
internal fun LiveUpdatesFooter(
    data: LiveUpdatesFooterData,
    liveUpdatesLabel: String
) {
    MatchUnitVerticalFooter(
        topContent = {
            FooterContent(
                data = data
            )
        },
        bottomContent = {
            ViewMatchScreenButton(liveUpdatesLabel)
        }
    )
}
