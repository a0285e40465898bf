/*
 * Contributes the HIGHLIGHTS factory to the Dagger map of navigation item factories. Its delegates
 * need both the competition getter and the matches opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.configuration.CompetitionGetterHelper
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
 * The HIGHLIGHTS menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class HighlightsItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.HIGHLIGHTS)
    fun provide(matchesOpener: MatchesOpener, competitionGetterHelper: CompetitionGetterHelper): NavigationItemFactory = object : NavigationItemFactory {
        // The delegate takes the competition helper before the opener, the reverse of provide's
        // parameter order. The arguments are positional, so keep that order.
        override fun createItemDelegate(entry: MenuEntry?) = HighlightsMenuItemDelegate(entry, competitionGetterHelper, matchesOpener)
    }
}
