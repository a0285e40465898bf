/*
 * Holds the squad players for one field position with that position's translations, read and
 * written by FieldPositionGroupJsonAdapter.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

@JsonClass(generateAdapter = true)
data class FieldPositionGroup(
    val fieldPosition: PlayerFieldPosition,
    val players: List<SquadPlayer>,
    val translations: FieldPositionGroupTranslations
)
