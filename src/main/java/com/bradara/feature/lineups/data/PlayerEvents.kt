package com.bradara.feature.lineups.data

import com.bradara.feature.common.datamodels.lineup.CardEventData
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData

/**
 * A player's substitutions, cards and goals; goals is null when the player has none.
 */
data class PlayerEvents(
    val substitutions: ArrayList<SubstitutionEventData>,
    val cards: ArrayList<CardEventData>,
    val goals: PlayerGoals?
)
