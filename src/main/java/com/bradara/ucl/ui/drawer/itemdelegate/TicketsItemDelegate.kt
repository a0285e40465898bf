/*
 * Maps TICKETS to a factory whose items get an article detail opener, not a tickets-specific one,
 * together with the settings helper; both are injected into the provider and shared by every item
 * this factory builds.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The TICKETS menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class TicketsItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.TICKETS)
    fun provide(articleDetailOpener: ArticleDetailOpener, settingsHelper: SettingsHelperV2): NavigationItemFactory = object : NavigationItemFactory {
        // The item takes entry, settings helper, then opener, an order that differs from the
        // provider's own parameters.
        override fun createItemDelegate(entry: MenuEntry?) = TicketsNavigationItem(entry, settingsHelper, articleDetailOpener)
    }
}
