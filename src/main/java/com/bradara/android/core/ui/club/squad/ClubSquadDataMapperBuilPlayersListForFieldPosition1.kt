/*
 * Predicate that is true for a position group whose fieldPosition equals the one given at
 * construction, so a list of groups can be filtered down to that position.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel.FieldPositionModel

class ClubSquadDataMapperBuilPlayersListForFieldPosition1(val fieldPosition: FieldPositionModel) : Function1<FieldPositionGroupDataModel, Boolean> {
    override fun invoke(it: FieldPositionGroupDataModel) = it.fieldPosition == fieldPosition
}
