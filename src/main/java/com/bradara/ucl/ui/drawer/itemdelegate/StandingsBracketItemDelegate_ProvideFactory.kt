/*
 * Builds the bracket menu's navigation item factory through a static newProvider. Each call wraps
 * the given StandingsOpener in a new StandingsBracketNavigationItemFactory and returns it typed as
 * that concrete class.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StandingsBracketItemDelegate_ProvideFactory : Factory<NavigationItemFactory?> {
    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun newProvider(
            instance: StandingsBracketItemDelegate,
            standingsOpener: StandingsOpener
        ): StandingsBracketNavigationItemFactory {
            return StandingsBracketNavigationItemFactory(standingsOpener)
        }
    }
}
