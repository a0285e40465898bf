/*
 * One callback type does two jobs, chosen by case. Case 0 passes the selected switcher item's
 * competitionName to the selector's onItemSelected. Any other case reads the argument as a toolbar
 * action and runs the stored lambda only for BACK. A data or argument type that does not match its
 * case throws on the cast.
 */
package com.bradara.ucl.ui.settings

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.ucl.ui.settings.item.BaseSettingsItem

class SettingsActionHandler(private val data: Any, private val case: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (case) {
            0 -> (data as BaseSettingsItem.SelectorData).onItemSelected((p1 as CompetitionSwitcherItem).competitionName)
            else -> when (p1 as ToolbarActionType) {
                ToolbarActionType.BACK -> (data as () -> Unit)()
                else -> {}
            }
        }
    }
}
