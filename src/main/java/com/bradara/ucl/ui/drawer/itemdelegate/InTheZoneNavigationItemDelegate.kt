/*
 * Contributes the IN_THE_ZONE factory to the Dagger map of navigation item factories. Its
 * delegates open the feature through the injected opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The IN_THE_ZONE menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class InTheZoneNavigationItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.IN_THE_ZONE)
    fun provide(inTheZoneOpener: InTheZoneOpener): NavigationItemFactory = object : NavigationItemFactory {
        // Each call makes a new delegate from the possibly null entry and the opener captured when
        // this factory was provided.
        override fun createItemDelegate(entry: MenuEntry?) = InTheZoneMenuItemDelegate(entry, inTheZoneOpener)
    }
}
