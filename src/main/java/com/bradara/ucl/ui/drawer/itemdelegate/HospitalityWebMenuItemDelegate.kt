/*
 * Backs a hospitality drawer entry that opens a web page rather than a screen. navigateTo tracks
 * the click, reads the entry type's content from SettingsHelperV2, localizes its web link and
 * opens it in a custom tab.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.LinkHelper

class HospitalityWebMenuItemDelegate(private val menuEntry: MenuEntry?, private val settingsHelper: SettingsHelperV2, private val linkHelper: LinkHelper) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    /**
     * No fragment is built here; the item acts only through navigateTo.
     */
    override fun createFragment(createNew: Boolean): Fragment? {
        return null
    }

    override fun getOrder(): Int {
        return R.drawable.ic_hospitality
    }


    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        menuEntry?.let {
            // Tracking happens before the lookup, so the click is counted even when no link
            // exists.
            trackClick(competitionTrackingName)
            val content = settingsHelper.getContent(it.type, null)
            val link = content?.webLink.getLocalized()
            // Empty and null links open nothing. The null check also lets link pass as a non-null
            // String.
            if (!TextUtils.isEmpty(link) && link != null) {
                linkHelper.openInCustomTab(link, null)
            }

        }
    }
}
