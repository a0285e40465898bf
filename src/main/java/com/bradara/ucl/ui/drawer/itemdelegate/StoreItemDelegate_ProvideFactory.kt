/*
 * Exposes a static newProvider that builds a new StoreNavigationItemFactory on each call. It
 * receives the link helper before the settings helper but passes them to the constructor the other
 * way round, with the settings helper first.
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
class StoreItemDelegate_ProvideFactory : Factory<NavigationItemFactory?> {
    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun newProvider(
            instance: StoreItemDelegate,
            linkHelper: LinkHelper,
            settingsHelper: SettingsHelperV2
        ): StoreNavigationItemFactory {
            return StoreNavigationItemFactory(settingsHelper, linkHelper)
        }
    }
}
