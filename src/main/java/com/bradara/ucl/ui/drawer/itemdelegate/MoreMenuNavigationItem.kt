/*
 * Bottom-navigation item for the more menu: it builds its own fixed MenuEntry at construction
 * instead of taking one, and its fragment comes from MoreMenuOpener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class MoreMenuNavigationItem(context: Context, private val moreMenuOpener: MoreMenuOpener) :
    NavigationItemDelegate() {

    /**
     * Built once per instance; every Language maps to the one string read from the context now, so
     * all languages share that title and a later locale change isn't picked up.
     */
    private val entry = MenuEntry(
        enabled = true,
        type = CoreContent.Type.MORE_MENU,
        competitionId = "GENERAL",
        title = Language.values().associateBy({ it }, { context.getString(R.string.bottom_navigation_more) })
    )

    override fun getEntry(): MenuEntry = entry

    override fun createFragment(isNewEntry: Boolean): Fragment? {
        return moreMenuOpener.build()
    }

    override fun getCount(): Int = R.drawable.ic_bottom_nav_more_active

    override fun getOrder(): Int = R.drawable.ic_bottom_nav_more
}
