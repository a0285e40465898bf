/*
 * Creates the hospitality NavigationItemFactory. A static provide passes the HospitalityHubOpener
 * to HospitalityItemDelegate.provide and returns its result without change.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HospitalityItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * The opener type matches the one HospitalityMenuItemDelegate calls to build its hub fragment.
     */
    @JvmStatic
    fun provide(delegate: HospitalityItemDelegate, hospitalityHubOpener: HospitalityHubOpener):
        NavigationItemFactory = delegate.provide(hospitalityHubOpener)
  }
}
