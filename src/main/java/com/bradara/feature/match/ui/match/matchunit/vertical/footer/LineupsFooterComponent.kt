/*
 * Builds the lineups footer of a vertical match unit: the data goes to FooterContent in the top
 * slot, and the label goes to ViewMatchScreenButton in the bottom slot.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.runtime.Composable
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalFooter

@Composable
internal fun LineupsFooter(
    data: LineupsFooterData,
    linupsLabel: String
) {
    MatchUnitVerticalFooter(
        topContent = {
            FooterContent(
                data = data
            )
        },
        bottomContent = {
            ViewMatchScreenButton(linupsLabel)
        }
    )
}
