/*
 * Shows two buttons that send a test notification through the view model, and only once both
 * teams, both scores and a player are selected. The five values are read from one state snapshot
 * and also serve as the key for the block that holds the buttons. Each click passes only the
 * selectOnlineImages flag, so the view model must already hold the current selections when a
 * button is pressed.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeState
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeViewModel

@Composable
internal fun ActionButtonsSection(
    vm: GoalCelebrationDebugComposeViewModel,
    state: State<GoalCelebrationDebugComposeState>,
) {
    // Reading state.value during composition subscribes this composable to the state, so any
    // change to the selections recomposes the section.
    val homeTeam      = state.value.selectedhomeTeam
    val awayTeam      = state.value.selectedawayTeam
    val homeScore     = state.value.selectedHomeTeamScore
    val awayScore     = state.value.selectedAwayTeamScore
    val player        = state.value.selectedPlayer

    // The buttons are only shown once teams, scores and player are all selected.
    key(homeTeam, awayTeam, homeScore, awayScore, player) {
        // If any value is null, nothing is emitted and the section takes no space, so a partly
        // filled form shows no buttons.
        if (homeTeam != null && awayTeam != null && homeScore != null && awayScore != null && player != null) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The two buttons differ only in the selectOnlineImages flag; the view model supplies the
                // selected teams, scores and player.
                PrimaryButton(
                    text = "Show placeholder",
                    onClick = { vm.sendTestNotification(selectOnlineImages = true) },
                )
                // Fixed 15 dp gap between the two buttons, which are centred by the column's
                // horizontal alignment.
                Spacer(modifier = Modifier.height(15.dp))
                PrimaryButton(
                    text = "Show player",
                    onClick = { vm.sendTestNotification(selectOnlineImages = false) },
                )
            }
        }
    }
}
