/*
 * A top scorer menu item that opens the top scorer screen for the competition currently selected
 * in the core configuration.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.topscorer.TopScorerOpener

class TopScorerNavigationItem(
    private val menuEntry: MenuEntry?,
    private val topScorerOpener: TopScorerOpener
) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry
    override fun getOrder(): Int = R.drawable.ic_top_scorer_menu

    override fun createFragment(isDrawerMode: Boolean): Fragment {
        // The competition comes from the global switcherCompetition, not from the menu entry.
        // orEmpty turns a null id into an empty string, so a fragment is always requested.
        val competitionId = UefaCoreConfiguration.getInstance().switcherCompetition.competitionId
        return topScorerOpener.createTopScorerFragment(competitionId.orEmpty())
    }

}
