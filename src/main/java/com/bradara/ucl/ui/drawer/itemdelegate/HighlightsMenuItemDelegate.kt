/*
 * Backs a drawer entry that opens the matches screen on the fixtures-and-results tab for the
 * competition named by its menu entry. It first looks up that competition's code through
 * CompetitionGetterHelper.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.menu.models.NavigationItemDelegate

class HighlightsMenuItemDelegate(private val menuEntry: MenuEntry?,
                                 private val competitionGetterHelper: CompetitionGetterHelper,
                                 private val matchesOpener: MatchesOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    override fun createFragment(createNew: Boolean): Fragment? {
        // A null entry or a null competition id skips the block and yields null. A lookup that
        // finds no competition still builds the fragment, just with a null code.
        menuEntry?.competitionId?.let {
            val competitionCode = competitionGetterHelper.getCompetitionByContextId(it)?.competitionCode

            // Because let is inline, this returns from createFragment itself, passing the context
            // id together with the code resolved from it.
            return matchesOpener.createMatchesFragment(it, competitionCode, null, true, MatchesTab.FIXTURES_AND_RESULTS)
        }
        return null
    }

    /**
     * Kept as a field and returned from getOrder, so the order value equals this drawable's
     * resource id.
     */
    private val iconDrawable: Int = R.drawable.ic_channel_highlights

    override fun getOrder(): Int {
        return iconDrawable
    }
}
