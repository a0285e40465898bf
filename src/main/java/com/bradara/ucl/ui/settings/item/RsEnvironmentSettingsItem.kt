/*
 * Builds a selector entry over every RS environment by name, preselects the entry named "PROD" and
 * passes the selection to the given handler.
 */
package com.bradara.ucl.ui.settings.item

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.App
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.ucl.ui.settings.DebugSettingsHandler

@StabilityInferred(parameters = 1)
class RsEnvironmentSettingsItem(
  val app: App,
  val onRsEnvironmentSelected: DebugSettingsHandler
) : BaseSettingsItem(
  title = "RS Environment (adjustable)"
) {
  init {
    // Each environment's name is used for both name fields, and -1 is passed as the third
    // argument.
    val competitionSwitcherItems = RsEnvironment.entries.map { environment ->
      CompetitionSwitcherItem(
        environment.name,
        environment.name,
        -1
      )
    } as ArrayList<CompetitionSwitcherItem>

    // The preselected entry is chosen by name and is not taken from any stored setting.
    val prodCompetitionSwitcherItem = competitionSwitcherItems
      .firstOrNull { item ->
        item.competitionName == "PROD"
      }

    // Without a "PROD" entry, no selector data is set.
    if (prodCompetitionSwitcherItem != null) {
      selectorData = SelectorData(
        selectorItems = competitionSwitcherItems,
        selectedItem = prodCompetitionSwitcherItem,
        onItemSelected = onRsEnvironmentSelected
      )
    }
  }

  companion object
}
