/*
 * Lays out three player cards in a centred row, with the middle card drawn larger and given a
 * thicker border. Each card shows the player's image, name, points label and captain flag. The
 * preview fills all three slots with dummy players.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.getDummy
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Renders the row in the IDE preview without real data.
 */
@Preview
@Composable
fun PreviewThreePlayerView() {
    // getDummy() is called three times, so each slot gets its own dummy player object.
    ThreePlayerView(
        getDummy(),
        getDummy(),
        getDummy()
    )
}

/**
 * The caller chooses which player appears in each slot, and only the middle slot is emphasised.
 * All three titles use the same bold XS2 style in the text01 colour.
 */
@Composable
fun ThreePlayerView(
    leftPlayer: FCPlayer,
    middlePlayer: FCPlayer,
    rightPlayer: FCPlayer,
) {
    // fillMaxWidth combined with Center arrangement centres the three cards as a group.
    // CenterVertically lines up the smaller side cards with the middle of the taller middle card.
    // The 24.dp top padding spaces the row from the content above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both side cards share the 1.5.dp border and XSB subtext, so the row is symmetric around
        // the middle card. A null displayName shows as an empty label, and isCaptain is set only
        // when the flag equals 1.
        PlayerInfoVerticalCard(
            title = leftPlayer.displayName ?: "",
            desc = leftPlayer.points.withPointsLabel(),
            titleStyle = Theme.typography.XS2.copy(
                color = Theme.colors.neutral.text01,
                fontWeight = FontWeight(700)
            ),
            descStyle = Theme.typography.XSB.copy(
                color = Theme.colors.neutral.text01,
                fontWeight = FontWeight(700)
            ),
            imageUrl = leftPlayer.playerImageUrl,
            borderWidth = 1.5.dp,
            isLarge = false,
            isCaptain = leftPlayer.isCaptain == 1
        )
        // Fixed 18.dp gap between the left and middle cards.
        Spacer(modifier = Modifier.width(18.dp))

        // Only the middle card gets a centring Box, the wider 2.dp border, the larger SB
        // subtext and isLarge = true.
        Box(contentAlignment = Alignment.Center) {
            PlayerInfoVerticalCard(
                title = middlePlayer.displayName ?: "",
                desc = middlePlayer.points.withPointsLabel(),
                titleStyle = Theme.typography.XS2.copy(
                    color = Theme.colors.neutral.text01,
                    fontWeight = FontWeight(700)
                ),
                descStyle = Theme.typography.SB.copy(
                    color = Theme.colors.neutral.text01,
                    fontWeight = FontWeight(700)
                ),
                imageUrl = middlePlayer.playerImageUrl,
                borderWidth = 2.dp,
                isLarge = true,
                isCaptain = middlePlayer.isCaptain == 1
            )
        }

        // Uses the same 18.dp as the left gap, so the middle card stays centred.
        Spacer(modifier = Modifier.width(18.dp))
        // Mirrors the left card's settings so the right side matches it.
        PlayerInfoVerticalCard(
            title = rightPlayer.displayName ?: "",
            desc = rightPlayer.points.withPointsLabel(),
            titleStyle = Theme.typography.XS2.copy(
                color = Theme.colors.neutral.text01,
                fontWeight = FontWeight(700)
            ),
            descStyle = Theme.typography.XSB.copy(
                color = Theme.colors.neutral.text01,
                fontWeight = FontWeight(700)
            ),
            imageUrl = rightPlayer.playerImageUrl,
            borderWidth = 1.5.dp,
            isLarge = false,
            isCaptain = rightPlayer.isCaptain == 1
        )
    }
}
