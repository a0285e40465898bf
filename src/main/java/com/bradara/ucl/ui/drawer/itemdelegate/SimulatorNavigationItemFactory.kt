/*
 * Creates one SimulatorNavigationItem per menu entry, null entries included, sharing the opener
 * and competition switcher given at construction.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class SimulatorNavigationItemFactory(
  private val simulatorOpener: SimulatorOpener,
  private val competitionSwitcher: CompetitionSwitcher
) : NavigationItemFactory{
  /**
   * The item reads the selected competition only when a fragment is created, so items made here
   * follow competition changes without being rebuilt.
   */
  override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
    return SimulatorNavigationItem(entry, simulatorOpener, competitionSwitcher)
  }
}
