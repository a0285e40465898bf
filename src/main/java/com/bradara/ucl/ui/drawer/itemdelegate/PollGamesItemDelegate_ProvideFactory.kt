/*
 * Dagger Factory for the poll-games provider: newInstance hands the module and the
 * PollGamesRepository to provide and returns the PollGamesNavigationItemFactory, storing nothing.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.pollgames.api.repository.PollGamesRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class PollGamesItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * JvmStatic makes this callable as a plain static method from Java.
     */
    @JvmStatic
    public fun newInstance(module: PollGamesItemDelegate, repository: PollGamesRepository):
        PollGamesNavigationItemFactory = module.provide(repository)
  }
}
