/*
 * Turns a HomeOpener into the home NavigationItemFactory. A static companion method calls
 * HomeNavigationItemDelegate.provide and returns what it gives.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HomeNavigationItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * The opener is the same type HomeMenuItemDelegate uses to build the home feed fragment.
     */
    @JvmStatic
    fun provide(delegate: HomeNavigationItemDelegate, homeOpener: HomeOpener):
        NavigationItemFactory = delegate.provide(homeOpener)
  }
}
