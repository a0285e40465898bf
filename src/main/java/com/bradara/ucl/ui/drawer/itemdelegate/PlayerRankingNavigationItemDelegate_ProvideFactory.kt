/*
 * Dagger Factory for the player-ranking provider: newInstance passes the module and
 * PlayerRankingOpener to provide and returns the PlayerRankingNavigationItemFactory it creates,
 * with no caching.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.playerranking.PlayerRankingOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class PlayerRankingNavigationItemDelegate_ProvideFactory :
  Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * JvmStatic exposes this as a static method on the class for Java callers.
     */
    @JvmStatic
    public fun newInstance(
      module: PlayerRankingNavigationItemDelegate,
      playerRankingOpener: PlayerRankingOpener
    ): PlayerRankingNavigationItemFactory = module.provide(playerRankingOpener)
  }
}
