/*
 * Contributes the PODCAST entry to the map of navigation item factories, keyed through
 * @NavigationItemKey; the settings helper and the podcast opener are injected into the provider,
 * and every item this factory creates shares them.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The PODCAST menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class PodcastNavigationItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.PODCAST)
    fun provide(settingsHelperV2: SettingsHelperV2, podcastOpener: PodcastOpener): NavigationItemFactory = object : NavigationItemFactory {
        // Each call builds a new PodcastNavigationItem, and the menu entry goes through unchanged,
        // null included, so what a null entry means is left to the item.
        override fun createItemDelegate(entry: MenuEntry?) = PodcastNavigationItem(entry, settingsHelperV2, podcastOpener)
    }
}
