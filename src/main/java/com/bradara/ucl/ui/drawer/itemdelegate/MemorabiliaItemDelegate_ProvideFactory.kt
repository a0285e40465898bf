/*
 * Dagger Factory for the memorabilia provider: newInstance passes the module and both dependencies
 * straight to provide and returns the NavigationItemFactory it builds, keeping nothing between
 * calls.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class MemorabiliaItemDelegate_ProvideFactory :
  Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Arguments follow provide's order, browser opener before settings helper, not the order of
     * the factory's constructor.
     */
    @JvmStatic
    public fun newInstance(
      module: MemorabiliaItemDelegate,
      inAppBrowserOpener: InAppBrowserOpener,
      settingsHelperV2: SettingsHelperV2
    ): NavigationItemFactory =
        module.provide(inAppBrowserOpener, settingsHelperV2)
  }
}
