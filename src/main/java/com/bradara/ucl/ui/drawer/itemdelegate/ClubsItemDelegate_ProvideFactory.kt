/*
 * Dagger Factory typed for NavigationItemFactory, for the clubs menu entry. createProvider takes
 * the ClubsItemDelegate and the teams hub opener and returns a ClubsItemDelegateProvide1 built
 * from the opener alone.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ClubsItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun createProvider(delegate: ClubsItemDelegate,
        teamsHubOpener: TeamsHubOpener): ClubsItemDelegateProvide1 {
      return ClubsItemDelegateProvide1(teamsHubOpener)
    }
  }
}
