/*
 * Holds the static newInstance that builds a BracketItemFactory from a settings helper and a game
 * opener. The result has the concrete type, not the NavigationItemFactory interface.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GHGameNavigationItemDelegate_ProvideBracketFactory : Factory<NavigationItemFactory> {

    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }


    companion object {
        /**
         * The delegate argument does not reach the new factory; only settingsHelper and gameOpener
         * do. Each call creates a separate BracketItemFactory.
         */
        @JvmStatic
        fun newInstance(delegate: GHGameNavigationItemDelegate, settingsHelper: SettingsHelperV2, gameOpener: GameOpener): BracketItemFactory {
            return BracketItemFactory(settingsHelper, gameOpener)
        }
    }
}
