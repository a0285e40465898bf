/*
 * Contributes the factory for ABOUT_COMPETITION to the Dagger map of navigation item factories,
 * keyed by menu entry type. The map can hold only one binding per key, so this type can be
 * registered nowhere else.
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
 * The ABOUT_COMPETITION menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class AboutCompetitionItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.ABOUT_COMPETITION)
    fun provide(settingsHelper: SettingsHelperV2, articleDetailOpener: ArticleDetailOpener): NavigationItemFactory = object : NavigationItemFactory {
        // Passes the nullable entry through unchanged. The settings helper and article opener are
        // the ones captured by this factory object, so every delegate it makes shares them.
        override fun createItemDelegate(entry: MenuEntry?) = AboutCompetitionItemDelegateProvide1CreateItemDelegate1(entry, settingsHelper, articleDetailOpener)
    }
}
