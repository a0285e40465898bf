/*
 * Simulator menu item whose fragment is built for the currently selected competition, read from
 * CompetitionSwitcher on each createFragment call, not from the menu entry.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class SimulatorNavigationItem(
  private val menuEntry: MenuEntry?,
  private val simulatorOpener: SimulatorOpener,
  private val competitionSwitcher: CompetitionSwitcher
) : NavigationItemDelegate() {
  override fun getEntry(): MenuEntry? {
    return menuEntry
  }

  override fun createFragment(isNewEntry: Boolean): Fragment? {
    val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
    // Requires the selected competition to have a competition id; a null id throws
    // NullPointerException here.
    return simulatorOpener.getSimulatorFragment(competitionId!!)
  }

  override fun getOrder(): Int {
    return R.drawable.ic_drawer_simulator
  }
}
