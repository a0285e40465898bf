/*
 * Produces the highlights NavigationItemFactory from a static companion method. That method
 * forwards a MatchesOpener and a CompetitionGetterHelper to HighlightsItemDelegate.provide and
 * returns what it builds.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HighlightsItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * These are the same collaborator types HighlightsMenuItemDelegate takes to build its matches
     * fragment. They are passed through in declaration order without checks.
     */
    @JvmStatic
    fun provide(
      delegate: HighlightsItemDelegate,
      matchesOpener: MatchesOpener,
      competitionGetterHelper: CompetitionGetterHelper
    ): NavigationItemFactory = delegate.provide(matchesOpener, competitionGetterHelper)
  }
}
