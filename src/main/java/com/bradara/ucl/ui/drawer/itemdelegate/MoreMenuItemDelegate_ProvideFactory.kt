/*
 * Dagger Factory for the more-menu provider: newInstance forwards the module, a Context and the
 * MoreMenuOpener to provide and returns the MoreMenuNavigationItemFactory it builds, unchanged.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class MoreMenuItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Static, so callers need no Factory instance, and this class holds no state between calls.
     */
    @JvmStatic
    public fun newInstance(
      module: MoreMenuItemDelegate,
      context: Context,
      moreMenuOpener: MoreMenuOpener
    ): MoreMenuNavigationItemFactory = module.provide(context, moreMenuOpener)
  }
}
