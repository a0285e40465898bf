/*
 * Backs the navigation entry for followed teams: it returns the menu entry it was given and, when
 * a fragment is needed, gets one from a lazily resolved opener set up for the your-teams usage.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.models.NavigationItemDelegate
import dagger.Lazy

/**
 * Dependencies arrive as Dagger Lazy values, so none is created until get() is first called on it,
 * and repeated calls return the same instance.
 */
class YourClubsMenuItemDelegate(
    private val menuEntry: MenuEntry,
    private val landeLiaOpenerProvider: Lazy<LandeLiaOpener>,
    private val rsRepositoryProvider: Lazy<RSRepository>,
    private val competitionSwitcherProvider: Lazy<CompetitionSwitcher>,
) : NavigationItemDelegate() {

    private val iconRes = R.drawable.ic_bottom_nav_following
    private val activeIconRes = R.drawable.ic_bottom_nav_following_active

    override fun getOrder(): Int = iconRes
    override fun getCount(): Int = activeIconRes

    override fun getEntry(): MenuEntry = menuEntry

    /**
     * The expanded flag is ignored, so every call passes the same arguments to the opener.
     */
    override fun createFragment(expanded: Boolean): Fragment {
        // A bottom navigation tab: the profile icon shows (a directly opened screen hides it).
        return landeLiaOpenerProvider.get().getLandeLiaFragment(
            usage = LandeLiaUsage.YOUR_TEAMS,
            hideProfileIcon = false,
            hasBottomNavigation = true,
            fromBottomNavigation = true,
            gender = null
        )
    }
}
