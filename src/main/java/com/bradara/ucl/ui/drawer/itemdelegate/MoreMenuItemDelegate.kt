/*
 * Adds the MORE_MENU factory to the Dagger map of navigation item factories. Its item is built
 * from the application context and the more menu opener alone, with nothing taken from a menu
 * entry.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import com.bradara.feature.core.navigation.MoreMenuOpener
import dagger.hilt.android.qualifiers.ApplicationContext
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The MORE_MENU menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class MoreMenuItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.MORE_MENU)
    fun provide(@ApplicationContext context: Context, moreMenuOpener: MoreMenuOpener): NavigationItemFactory = object : NavigationItemFactory {
        // The entry is ignored, so every call, with or without an entry, gives a new but identical
        // item built from the same context and opener.
        override fun createItemDelegate(entry: MenuEntry?) = MoreMenuNavigationItem(context, moreMenuOpener)
    }
}
