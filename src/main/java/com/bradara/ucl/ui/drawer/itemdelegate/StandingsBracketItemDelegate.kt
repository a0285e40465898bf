package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The STANDINGS_BRACKET menu entry's item. Installed in the singleton component, with the other
 * navigation items, because NavigationItemProvider, which reads them, is a singleton.
 */
@Module
@InstallIn(SingletonComponent::class)
class StandingsBracketItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.STANDINGS_BRACKET)
    fun provide(standingsOpener: StandingsOpener): NavigationItemFactory =
        StandingsBracketNavigationItemFactory(standingsOpener)
}
