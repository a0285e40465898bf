/*
 * Holds the static newInstance that builds a FantasyItemFactory from a competition switcher, a UI
 * resources provider, a settings helper and a game opener. It returns the concrete
 * FantasyItemFactory type, not the NavigationItemFactory interface.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FantasyNavigationItemDelegate_ProvideFantasyFactory : Factory<NavigationItemFactory> {

    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {

        /**
         * Only the last four arguments reach FantasyItemFactory. competitionSwitcher moves to the
         * front because that is the constructor's order. Each call returns a new factory.
         */
        @JvmStatic
        fun newInstance(delegate: FantasyNavigationItemDelegate, uiResources: UefaUiResourcesProvider, competitionSwitcher: CompetitionSwitcher, settingsHelper: SettingsHelperV2, gameOpener: GameOpener): FantasyItemFactory {
            return FantasyItemFactory(competitionSwitcher, uiResources, settingsHelper, gameOpener)
        }
    }
}
