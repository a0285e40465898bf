package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.ui.article.ArticleDetailFragment

/**
 * Menu item created by [AboutAppItemDelegate] that opens the about app screen.
 * This implementation uses the [ArticleDetailFragment], filling in the article tag from the settings content of the entry's type.
 */
class AboutAppItemDelegateProvide1CreateItemDelegate1(private val entry: MenuEntry?, private val settingsHelper: SettingsHelperV2, private val articleDetailOpener: ArticleDetailOpener) :
    NavigationItemDelegate() {
    override fun getCount(): Int = R.drawable.ic_bottom_nav_information_active

    override fun getEntry(): MenuEntry? = entry

    override fun getOrder(): Int = R.drawable.ic_bottom_nav_information

    /**
     * Returns null when the entry is null. A missing settings content for the entry's type gives
     * the builder a null article tag instead of stopping the build.
     */
    override fun createFragment(isSelected: Boolean): Fragment? {
        return entry?.let {
            // The tag is looked up on every call, not when the item is constructed.
            val params = ArticleDetailParams.Builder()
                .apply { tag = settingsHelper.getContent(it.type, null)?.articleTag }.build()

            articleDetailOpener.createFragment(params)
        }
    }
}
