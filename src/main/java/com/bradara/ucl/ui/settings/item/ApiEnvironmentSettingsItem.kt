/*
 * Builds a selector entry listing every API environment by name, with the entry named "PROD"
 * preselected and the selection routed to the given handler.
 */
package com.bradara.ucl.ui.settings.item

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.App
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.network.misc.Environment
import com.bradara.ucl.ui.settings.DebugSettingsHandler

@StabilityInferred(parameters = 1)
class ApiEnvironmentSettingsItem(
  val app: App,
  val onApiEnvironmentSelected: DebugSettingsHandler
) : BaseSettingsItem(
  title = "App Environment (adjustable)"
) {
  init {
    // Each environment's name fills both name fields of the switcher item, and -1 is passed as the
    // third argument.
    val competitionSwitcherItems = Environment.entries.map { environment ->
      CompetitionSwitcherItem(
        environment.name,
        environment.name,
        -1
      )
    } as ArrayList<CompetitionSwitcherItem>

    // The preselected entry is always PROD; the app's current environment is not read here.
    val prodCompetitionSwitcherItem = competitionSwitcherItems
      .firstOrNull { item ->
        item.competitionName == "PROD"
      }

    // If no entry is named "PROD", selectorData stays null and the item shows no selector.
    if (prodCompetitionSwitcherItem != null) {
      selectorData = SelectorData(
        selectorItems = competitionSwitcherItems,
        selectedItem = prodCompetitionSwitcherItem,
        onItemSelected = onApiEnvironmentSelected
      )
    }
  }

  companion object
}
