/*
 * Immutable value holding one field-position group: its position, its display name and the squad
 * players listed under it.
 */
package com.bradara.android.core.ui.club.squad.data

internal data class FieldPositionGroupDataModelImpl(
    override val fieldPosition: FieldPositionGroupDataModel.FieldPositionModel,
    override val fieldPositionName: String,
    override val players: List<SquadPlayerDataModel>
) : FieldPositionGroupDataModel {
    companion object
}
