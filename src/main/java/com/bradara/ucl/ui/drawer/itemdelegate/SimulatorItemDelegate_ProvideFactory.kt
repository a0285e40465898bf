/*
 * Dagger Factory for the simulator provider: newInstance passes the module, SimulatorOpener and
 * CompetitionSwitcher to provide and returns the SimulatorNavigationItemFactory it builds,
 * unchanged.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class SimulatorItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Arguments keep provide's order, opener before switcher.
     */
    @JvmStatic
    public fun newInstance(
      module: SimulatorItemDelegate,
      simulatorOpener: SimulatorOpener,
      competitionSwitcher: CompetitionSwitcher
    ): SimulatorNavigationItemFactory = module.provide(simulatorOpener, competitionSwitcher)
  }
}
