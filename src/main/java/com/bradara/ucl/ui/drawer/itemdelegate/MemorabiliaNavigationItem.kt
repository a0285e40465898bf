package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.ui.webview.InAppBrowserFragment

class MemorabiliaNavigationItem(
    private val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val inAppBrowserOpener: InAppBrowserOpener
) : NavigationItemDelegate(){
    override fun getEntry() = entry

    /**
     * Returns null if the entry is null, there is no settings content for its type, or the content
     * has no web link for the current language or an empty one.
     */
    override fun createFragment(isNewEntry: Boolean): Fragment? {
        return entry?.let {
            val content =
                settingsHelper.getContent(it.type, null)
            // An empty link counts as absent, so no browser fragment is built for it.
            content?.webLink.getLocalized()?.takeIf { link -> link.isNotEmpty() }?.let { link ->
                inAppBrowserOpener.createInAppBrowserFragment(link, true, true)
            }
        }
    }

    override fun getOrder(): Int = R.drawable.ic_drawer_memorabilia

    override fun getIconRes(): Int? = R.drawable.ic_launch
}
