/*
 * Binds, from a Hilt module installed in the singleton component, the navigation item factory
 * stored under the FANTASY content type in the map of factories keyed by content type.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The FANTASY menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class FantasyNavigationItemDelegate {

    /**
     * Each call builds a FantasyItemFactory from the four injected dependencies. The map key
     * annotation decides which navigation entry uses it, so a second binding under the same key
     * would clash.
     */
    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.FANTASY)
    fun provideFantasy(
        uiResources: UefaUiResourcesProvider<CoreUiResources>,
        competitionSwitcher: CompetitionSwitcher,
        settingsHelper: SettingsHelperV2,
        gameOpener: GameOpener,
    ): NavigationItemFactory = FantasyItemFactory(competitionSwitcher, uiResources, settingsHelper, gameOpener)
}
