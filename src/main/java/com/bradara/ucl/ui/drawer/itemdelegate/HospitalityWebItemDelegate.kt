/*
 * Adds the HOSPITALITY_WEB factory to the Dagger map of navigation item factories. Its delegates
 * need the link helper and the settings helper.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.ucl.helper.LinkHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The HOSPITALITY_WEB menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class HospitalityWebItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.HOSPITALITY_WEB)
    fun provide(linkHelper: LinkHelper, settingsHelper: SettingsHelperV2): NavigationItemFactory = object : NavigationItemFactory {
        // The settings helper comes before the link helper here, the reverse of provide's
        // parameters. The arguments are positional, so keep them matched to the delegate's
        // constructor.
        override fun createItemDelegate(entry: MenuEntry?) = HospitalityWebMenuItemDelegate(entry, settingsHelper, linkHelper)
    }
}
