package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Drawer item with no screen of its own. Selecting it opens a web link that settings returns for
 * the entry's type.
 */
class CalmeTraMenuItemDelegate(private val menuEntry: MenuEntry?, private val settingsHelper: SettingsHelperV2, private val linkHandler: LinkNavigationHandler) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    override fun getIconRes(): Int? = R.drawable.ic_launch

    override fun createFragment(createNew: Boolean): Fragment? {
        return null
    }

    override fun getOrder(): Int {
        return R.drawable.ic_drawer_play
    }


    /**
     * With a null entry, nothing is tracked or opened. The click is tracked before the lookup, so
     * it counts even when no link is found; a link missing for the current language opens nothing.
     */
    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        menuEntry?.let {
            trackClick(competitionTrackingName)
            val content = settingsHelper.getContent(it.type, null)
            val link = content?.webLink.getLocalized() ?: return@let
            linkHandler.navigateToLink(link, TrackingParams(link, null))

        }
    }
}
