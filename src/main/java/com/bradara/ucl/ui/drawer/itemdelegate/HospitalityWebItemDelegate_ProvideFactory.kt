/*
 * Builds the web hospitality NavigationItemFactory from a static companion method. It forwards a
 * LinkHelper and a SettingsHelperV2 to HospitalityWebItemDelegate.provide.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.ucl.helper.LinkHelper

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HospitalityWebItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * The LinkHelper comes first and the settings helper second, the reverse of the menu
     * delegate's constructor order after its entry.
     */
    @JvmStatic
    fun provide(
      delegate: HospitalityWebItemDelegate,
      linkHelper: LinkHelper,
      settingsHelper: SettingsHelperV2
    ): NavigationItemFactory = delegate.provide(linkHelper, settingsHelper)
  }
}
