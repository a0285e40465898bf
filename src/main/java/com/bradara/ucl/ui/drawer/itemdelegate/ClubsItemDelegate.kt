/*
 * Contributes the CLUBS factory to the Dagger map of navigation item factories. Its delegates work
 * through the teams hub opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The CLUBS menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class ClubsItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.CLUBS)
    fun provide(teamsHubOpener: TeamsHubOpener): NavigationItemFactory = object : NavigationItemFactory {
        // Every call makes a new delegate from the possibly null entry and the teams hub opener
        // held by this factory.
        override fun createItemDelegate(entry: MenuEntry?) = ClubsItemDelegateProvide1CreateItemDelegate1(entry, teamsHubOpener)
    }
}
