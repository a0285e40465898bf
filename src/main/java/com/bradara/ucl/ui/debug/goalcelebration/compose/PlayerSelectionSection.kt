/*
 * Shows the player picker only when there are players to choose from. The field label comes from
 * buildPlayerLabel, and the dropdown passes the pick to onPlayerSelected. The caller then supplies
 * the new selectedPlayer, which restarts the keyed block.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.bradara.ucl.ui.debug.goalcelebration.PlayerSelectorData

@Composable
internal fun PlayerSelectionSection(
    availablePlayers: List<PlayerSelectorData>?,
    selectedPlayer: PlayerSelectorData?,
    onPlayerSelected: (PlayerSelectorData) -> Unit,
) {

    // The section is recreated whenever the selected player changes.
    key(selectedPlayer) {
        // A null or empty list renders nothing at all, not even the field.
        if (!availablePlayers.isNullOrEmpty()) {
            // Because this sits inside key(selectedPlayer), the remembered flag is created again
            // after each new pick, so the menu starts closed.
            val dropdownToggleState = remember { mutableStateOf(false) }
            val playerLabel = buildPlayerLabel(selectedPlayer)
            LabeledTextField(
                expandedState = dropdownToggleState,
                labelText     = "Player",
                contentText   = playerLabel,
            )
            SelectionDropdown(
                mExpanded          = dropdownToggleState,
                items              = availablePlayers,
                onItemSelected     = { onPlayerSelected(it) },
                displayNameBuilder = { "${it.name} - ${it.id}" },
            )
        }
    }

}

/**
 * Gives "name - id", the same format as the dropdown rows, or the prompt text when no player is
 * selected.
 */
internal fun buildPlayerLabel(player: PlayerSelectorData?): String =
    player?.run { "$name - $id" } ?: "Select a player"
