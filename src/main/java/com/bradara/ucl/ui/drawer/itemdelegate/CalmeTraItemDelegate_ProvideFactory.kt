/*
 * Exposes a static entry point that builds a NavigationItemFactory. It hands a
 * LinkNavigationHandler and a SettingsHelperV2 to CalmeTraItemDelegate.provide and returns the
 * result unchanged.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CalmeTraItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provide(
      delegate: CalmeTraItemDelegate,
      linkNavigationHandler: LinkNavigationHandler,
      settingsHelper: SettingsHelperV2
    ): NavigationItemFactory = delegate.provide(linkNavigationHandler, settingsHelper)
  }
}
