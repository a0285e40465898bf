/*
 * Provides the history NavigationItemFactory through a static method. It hands a HistoryHubOpener
 * to HistoryItemDelegate.provide and returns the result.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * Only one collaborator is forwarded, the same opener type that HistoryMenuItemDelegate takes.
     */
    @JvmStatic
    fun provide(delegate: HistoryItemDelegate, historyHubOpener: HistoryHubOpener):
        NavigationItemFactory = delegate.provide(historyHubOpener)
  }
}
