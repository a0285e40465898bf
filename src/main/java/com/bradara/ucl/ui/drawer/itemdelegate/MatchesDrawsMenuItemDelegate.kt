/*
 * Backs the matches bottom-navigation entry. It opens the fixtures-and-results tab with no
 * competition set, and getCount and getOrder supply the active and plain icon ids.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.menu.models.NavigationItemDelegate

class MatchesDrawsMenuItemDelegate(private val menuEntry: MenuEntry?, private val matchesOpener: MatchesOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    private val iconDrawable: Int = R.drawable.ic_bottom_nav_matches
    override fun getCount(): Int = R.drawable.ic_bottom_nav_matches_active

    override fun createFragment(createNew: Boolean): Fragment? {
        // Passes null for the first three arguments and false for the fourth. The highlights item
        // instead passes its entry's competition id, its code and true. createFragment never reads
        // the entry.
        return matchesOpener.createMatchesFragment(null, null, null, false, MatchesTab.FIXTURES_AND_RESULTS)
    }

    override fun getOrder(): Int {
        return iconDrawable
    }

}
