/*
 * Registers the MATCHES_DRAWS factory in the Dagger map of navigation item factories. Its
 * delegates work through the matches opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The MATCHES_DRAWS menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchesDrawsItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.MATCHES_DRAWS)
    fun provide(matchesOpener: MatchesOpener): NavigationItemFactory = object : NavigationItemFactory {
        // A new delegate for each entry, null included. All of them share the one matches opener
        // held by this factory.
        override fun createItemDelegate(entry: MenuEntry?) = MatchesDrawsMenuItemDelegate(entry, matchesOpener)
    }
}
