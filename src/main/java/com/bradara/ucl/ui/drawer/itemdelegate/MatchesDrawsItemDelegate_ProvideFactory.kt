/*
 * Creates the matches NavigationItemFactory from a static companion method. That method passes a
 * MatchesOpener to MatchesDrawsItemDelegate.provide.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MatchesDrawsItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * Only the opener is forwarded; unlike the highlights provider, no CompetitionGetterHelper is
     * involved.
     */
    @JvmStatic
    fun provide(delegate: MatchesDrawsItemDelegate, matchesOpener: MatchesOpener):
        NavigationItemFactory = delegate.provide(matchesOpener)
  }
}
