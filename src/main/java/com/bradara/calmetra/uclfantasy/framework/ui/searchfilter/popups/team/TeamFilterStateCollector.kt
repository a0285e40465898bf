/*
 * Applies each TeamFilterUiState to the enabled state of the select-all and clear buttons, then
 * passes the state to the dialog's setTeamListData to refresh the rows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import kotlinx.coroutines.flow.FlowCollector

class TeamFilterStateCollector(
    private val dialog: TeamFilterBottomSheetDialog
) : FlowCollector<TeamFilterUiState> {
    override suspend fun emit(value: TeamFilterUiState) {
        dialog.binding.tvSelectAll.setEnabledWithAlpha(value.isSelectAllCTAEnabled)
        dialog.binding.tvClear.setEnabledWithAlpha(value.isClearCTAEnabled)
        dialog.setTeamListData(value)
    }
}
