/*
 * Wraps a UEFA_TV menu entry as a navigation item. Its inactive and active icons come from the
 * resources of the entry's competition, and its fragment is created by the UefaTvOpener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.presentation.main.UefaTvOpener

/**
 * The UEFA_TV menu entry's item, created by [UefaTvItemDelegate].
 */
class UefaTvNavigationItem(
    private val menuEntry: MenuEntry,
    uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    competitionId: String,
    private val opener: UefaTvOpener
) : NavigationItemDelegate() {

    /**
     * The factory passes an empty id when the entry has no competition, and the lookup receives
     * that empty id as is.
     */
    private val iconRes = (uiResourcesProvider.getResourcesForCompetition(competitionId) as CoreUiResources).getUefaTvInactiveIcon()
    private val activeIconRes = (uiResourcesProvider.getResourcesForCompetition(competitionId) as CoreUiResources).getUefaTvActiveIcon()

    override fun getOrder(): Int = iconRes
    override fun getCount(): Int = activeIconRes

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(switchProfile: Boolean): Fragment {
        // The opener gets the negated flag, so switchProfile true passes false.
        return opener.createUefaTvFragment(switchProfile.not())
    }
}
