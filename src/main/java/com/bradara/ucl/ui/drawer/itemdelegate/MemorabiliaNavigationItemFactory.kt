/*
 * Builds one MemorabiliaNavigationItem per menu entry, giving each item the settings helper and
 * browser opener this factory received at construction.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class MemorabiliaNavigationItemFactory(
    private val settingsHelper: SettingsHelperV2,
    private val inAppBrowserOpener: InAppBrowserOpener
) : NavigationItemFactory {
    /**
     * A null entry still yields an item, whose createFragment then returns null.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate
            = MemorabiliaNavigationItem(entry, settingsHelper, inAppBrowserOpener)
}
