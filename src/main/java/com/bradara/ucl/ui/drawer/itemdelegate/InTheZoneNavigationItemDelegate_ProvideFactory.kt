/*
 * Maps an InTheZoneOpener to the In The Zone NavigationItemFactory. The static provide calls
 * InTheZoneNavigationItemDelegate.provide with it and returns the result.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class InTheZoneNavigationItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * No checks or state live here; each call goes straight to the delegate.
     */
    @JvmStatic
    fun provide(delegate: InTheZoneNavigationItemDelegate, inTheZoneOpener: InTheZoneOpener):
        NavigationItemFactory = delegate.provide(inTheZoneOpener)
  }
}
