/*
 * A tickets menu item that shows an article detail screen for the article tag configured in the
 * settings content of the entry's type. It looks up that content each time a fragment is
 * requested.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.menu.models.NavigationItemDelegate

class TicketsNavigationItem(private val entry: MenuEntry?,
                            private val settingsHelper: SettingsHelperV2,
                            private val articleDetailOpener: ArticleDetailOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = entry
    override fun getOrder(): Int = R.drawable.ic_bottom_bar_tickets
    override fun getCount(): Int = R.drawable.ic_bottom_bar_tickets_active
    /**
     * No entry means no fragment. Otherwise the params carry the tag, which is null when no
     * content exists for that type, and they always hide the banner.
     */
    override fun createFragment(isDrawerMode: Boolean): Fragment? = entry?.let {
        val params = ArticleDetailParams.Builder().apply {
            tag = settingsHelper.getContent(it.type, null)?.articleTag
            hideBanner = true
        }.build()
        articleDetailOpener.createFragment(params)
    }

}
