/*
 * Implements FieldPositionGroupDataModel with one field position, its display name and a mutable
 * ArrayList of squad players.
 */
package com.bradara.feature.common.api.competition.models

data class FieldPositionGroupDataModelImpl(
    override val fieldPosition: FieldPositionGroupDataModel.FieldPositionModel,
    override val fieldPositionName: String,
    override val players: ArrayList<SquadPlayerDataModel>
) : FieldPositionGroupDataModel {
    companion object
}
