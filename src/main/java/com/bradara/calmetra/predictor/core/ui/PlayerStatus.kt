/*
 * Shows a player's status icon, which reveals a plain tooltip with the status label when tapped.
 * Nothing is drawn when there is no player or the player has no icon. The icon is 16dp in small
 * mode and 20dp otherwise. Tapping is enabled only when a status label exists, and the tap
 * launches the suspending tooltip show call in a scope tied to this composition.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
internal fun PlayerStatus(player: Player?, modifier: Modifier = Modifier, small: Boolean = false) {
    val icon = player?.icon ?: return
    val playerAvatarSize = if (small) 16.dp else 20.dp
    // The label is resolved only when one is set, and its absence disables the click below.
    val playerStatusString = player.statusLabel?.let { stringResource(it) }
    val tooltipState = rememberTooltipState()
    val coroutineScope = rememberCoroutineScope()
    Box(modifier = modifier) {
        // The tooltip sits half the avatar size away from the icon, which is 8dp when small and
        // 10dp otherwise.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(
                spacingBetweenTooltipAndAnchor = playerAvatarSize / 2,
            ),
            tooltip = {
                PlainTooltip(
                    containerColor = Theme.colors.base.interactionCompl,
                    contentColor = Theme.colors.neutral.text01,
                ) {
                    Text(playerStatusString ?: "")
                }
            },
            state = tooltipState,
            focusable = false,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .clickableThemed(
                        false,
                        enabled = playerStatusString != null,
                        onClick = {
                            coroutineScope.launch {
                                // show suspends, so it has to run in a coroutine rather than
                                // directly in the click callback.
                                tooltipState.show(MutatePriority.Default)
                            }
                        },
                    )
                    .size(playerAvatarSize)
                    .shadow(Theme.shadows.elevation01),
            )
        }
    }
}
