/*
 * Maps SIMULATOR_V2 to a SimulatorNavigationItemFactory that holds the simulator opener and the
 * competition switcher; unlike most providers here it returns a named factory class rather than an
 * anonymous object, so how entries become items is decided in that class.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The SIMULATOR_V2 menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class SimulatorItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.SIMULATOR_V2)
    fun provide(simulatorOpener: SimulatorOpener, competitionSwitcher: CompetitionSwitcher): NavigationItemFactory =
        SimulatorNavigationItemFactory(simulatorOpener, competitionSwitcher)
}
