/*
 * Contributes the SKILLS content type to the navigation factory map; the videos opener and the
 * settings helper are injected into the provider, and the anonymous factory closes over both, so
 * every item it makes shares them.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The SKILLS menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class SkillsNavigationItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.SKILLS)
    fun provide(videosOpener: VideosOpener, settingsHelperV2: SettingsHelperV2): NavigationItemFactory = object : NavigationItemFactory {
        // The item takes its arguments as entry, opener, then settings helper, the reverse of the
        // provider's own parameter order; a null entry is not filtered out.
        override fun createItemDelegate(entry: MenuEntry?) = SkillsNavigationItem(entry, videosOpener, settingsHelperV2)
    }
}
