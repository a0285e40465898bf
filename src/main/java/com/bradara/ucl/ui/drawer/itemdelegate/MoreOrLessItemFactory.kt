/*
 * Creates a MoreOrLessItemDelegate for each menu entry it receives. Every delegate shares this
 * factory's settings helper and game opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class MoreOrLessItemFactory(
        private val settingsHelper: SettingsHelperV2,
        private val gameOpener: GameOpener
) : NavigationItemFactory {
    override fun createItemDelegate(menuEntry: MenuEntry?): NavigationItemDelegate? {
        // A null entry gives null, not a delegate. A non-null entry always gives a new
        // MoreOrLessItemDelegate, because nothing is cached.
        return menuEntry?.let { MoreOrLessItemDelegate(it, settingsHelper, gameOpener) }
    }

}
