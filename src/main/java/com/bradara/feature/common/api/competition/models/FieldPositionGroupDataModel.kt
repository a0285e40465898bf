/*
 * Describes squad players grouped by one field position, with the position's display name;
 * FieldPositionModel mirrors PlayerFieldPosition entry for entry so a group's position can come
 * from a player's.
 */
package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

/**
 * The players of a squad who play in one field position, with the position's name.
 */
interface FieldPositionGroupDataModel {
    val fieldPosition: FieldPositionModel
    val fieldPositionName: String
    val players: List<SquadPlayerDataModel>

    enum class FieldPositionModel {
        GOALKEEPER,
        DEFENDER,
        MIDFIELDER,
        FORWARD;

        companion object {
            /**
             * The when has no else branch, so any new PlayerFieldPosition value needs its own
             * branch here before this compiles.
             */
            fun fromFieldPosition(fieldPosition: PlayerFieldPosition): FieldPositionModel = when (fieldPosition) {
                PlayerFieldPosition.GOALKEEPER -> GOALKEEPER
                PlayerFieldPosition.DEFENDER -> DEFENDER
                PlayerFieldPosition.MIDFIELDER -> MIDFIELDER
                PlayerFieldPosition.FORWARD -> FORWARD
            }
        }
    }
}
