/*
 * Adds the factory that serves the GAMING_HUB entry type to the Dagger map of navigation item
 * factories. Its delegate gets the link navigation handler and the settings helper.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The GAMING_HUB menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class CalmeTraItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.GAMING_HUB)
    fun provide(linkNavigationHandler: LinkNavigationHandler, settingsHelper: SettingsHelperV2): NavigationItemFactory = object : NavigationItemFactory {
        // The arguments are positional and come in a different order from provide's parameters:
        // the entry first, then the settings helper, then the link handler. Keep them matched to
        // the delegate's constructor.
        override fun createItemDelegate(entry: MenuEntry?) = CalmeTraMenuItemDelegate(entry, settingsHelper, linkNavigationHandler)
    }
}
