package com.torsano.ui.pager.components.playerActions

/**
 * A button in the story player's actions column.
 */
internal sealed class PlayerAction
