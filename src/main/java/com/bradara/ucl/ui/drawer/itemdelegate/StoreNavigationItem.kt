/*
 * The store menu item opens a web page rather than showing content in place. getIconRes supplies
 * the launch drawable, and navigateTo reads the settings content for the entry's type once, then
 * picks either the device browser or a custom tab.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.LinkHelper

class StoreNavigationItem(private val entry: MenuEntry?,
                          private val settingsHelper: SettingsHelperV2,
                          private val linkHelper: LinkHelper) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = entry

    override fun getOrder(): Int = R.drawable.ic_drawer_store

    override fun getIconRes(): Int? = R.drawable.ic_launch

    // The store opens as a link in navigateTo, never as a fragment
    override fun createFragment(isDrawerMode: Boolean): Fragment? = entry?.let {
        val link = settingsHelper.getContent(it.type, null)?.webLink.getLocalized()
        if (link != null) {
            TextUtils.isEmpty(link)
        }
        null
    }

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // With no entry nothing happens, not even click tracking. Otherwise the click is tracked
        // before any link is resolved, so it is counted even when no URL is configured.
        entry?.let {
            trackClick(competitionTrackingName)
            val content = settingsHelper.getContent(it.type, null)
            // A localized device-browser URL takes priority. After openLink, this return leaves
            // navigateTo itself, so the custom tab below is skipped.
            content?.openInDeviceBrowser.getLocalized()?.let { url ->
                linkHelper.openLink(url, null, true)
                return
            }
            // As a fallback, the localized web link opens in a custom tab, tracked with the link
            // and the entry's localized title.
            content?.webLink.getLocalized()?.let { link ->
                linkHelper.openInCustomTab(link, TrackingParams(link, LanguageHelper.getLocalized(it.title)))
            }
        }
    }


}
