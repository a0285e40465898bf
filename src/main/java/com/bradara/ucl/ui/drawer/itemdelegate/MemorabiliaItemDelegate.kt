/*
 * Hilt module in the singleton component that adds a NavigationItemFactory to a Dagger map
 * multibinding under the MEMORABILIA key, built from the injected in-app browser opener and
 * settings helper.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
class MemorabiliaItemDelegate {

    /**
     * Unscoped, so Dagger runs this again for each map it builds; the factory constructor takes
     * the settings helper first, the reverse of this method's parameters.
     */
    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.MEMORABILIA)
    fun provide(
        inAppBrowserOpener: InAppBrowserOpener,
        settingsHelperV2: SettingsHelperV2
    ): NavigationItemFactory = MemorabiliaNavigationItemFactory(settingsHelperV2, inAppBrowserOpener)
}
