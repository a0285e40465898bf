/*
 * Builds the tournament bracket NavigationItemFactory. The static provideTournamentBracket
 * forwards its settings helper and game opener to
 * GHGameNavigationItemDelegate.provideTournamentBracket and returns that value as is.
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
class GHGameNavigationItemDelegate_ProvideTournamentBracketFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * Takes the same three arguments as the quiz provider, so the two differ only in which
     * delegate method they call. No state is kept between calls.
     */
    @JvmStatic
    fun provideTournamentBracket(
      delegate: GHGameNavigationItemDelegate,
      settingsHelper: SettingsHelperV2,
      gameOpener: GameOpener
    ): NavigationItemFactory = delegate.provideTournamentBracket(settingsHelper, gameOpener)
  }
}
