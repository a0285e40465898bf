/*
 * Provides the YOUR_CLUBS factory for the content-type map; unlike the other providers here it
 * takes its three dependencies as dagger.Lazy handles and gives those handles, not resolved
 * instances, to each YourClubsMenuItemDelegate it creates.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The YOUR_CLUBS menu entry's item. Its dependencies are resolved only when the item first needs
 * them; a null entry gives no item.
 */
@Module
@InstallIn(SingletonComponent::class)
class YourClubsNavigationItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.YOUR_CLUBS)
    fun provide(
        landeLiaOpener: Lazy<LandeLiaOpener>,
        rsRepository: Lazy<RSRepository>,
        competitionSwitcher: Lazy<CompetitionSwitcher>,
    ): NavigationItemFactory = object : NavigationItemFactory {
        // Every item from this factory shares the same three Lazy handles, so a dependency
        // resolved for one item is reached through the same handle by the others.
        override fun createItemDelegate(entry: MenuEntry?) =
            entry?.let { YourClubsMenuItemDelegate(it, landeLiaOpener, rsRepository, competitionSwitcher) }
    }
}
