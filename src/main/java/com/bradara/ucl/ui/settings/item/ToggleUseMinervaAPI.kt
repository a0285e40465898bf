/*
 * A settings item that offers each UseMinervaAPI entry as a selector choice. It preselects the
 * entry matching the current Boolean and sends picks to the given callback.
 */
package com.bradara.ucl.ui.settings.item

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem

class ToggleUseMinervaAPI(
    val getUseMinervaAPI: () -> Boolean?,
    val onMinervaAPIUseSelected: (CompetitionSwitcherItem) -> Unit,
) : BaseSettingsItem("Use Minerva API (adjustable)") {

    companion object {}

    init {
        // Each enum name fills both of the first two fields of its switcher item.
        val interestingSettings = UseMinervaAPI.entries.mapTo(ArrayList()) { CompetitionSwitcherItem(it.name, it.name, -1) }
        interestingSettings.firstOrNull {
            // true maps to ALWAYS, false to NEVER and null to DEFAULT. If no item matches,
            // selectorData is left unset.
            it.competitionName == when (getUseMinervaAPI.invoke()) {
                true -> UseMinervaAPI.ALWAYS.name
                false -> UseMinervaAPI.NEVER.name
                else -> UseMinervaAPI.DEFAULT.name
            }
        }?.also { current ->
            this@ToggleUseMinervaAPI.selectorData = SelectorData(interestingSettings, current, onMinervaAPIUseSelected)
        }
    }
}
