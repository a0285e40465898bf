/*
 * Pager adapter that shows one page for each entry in its tabs list and picks each page's title
 * and fragment from the tab type. Match stats pages get the competition id, team id and player
 * details, while season stats pages get only the competition id and player details.
 */
package com.bradara.android.core.ui.player

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.android.core.ui.player.PlayerDetailFragment.Tab
import com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment
import com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragmentBuilder
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragmentBuilder
import com.bradara.euro2016.R

class PlayerDetailViewPagerAdapter(
    val context: Context,
    val playerDetails: PlayerDetailsModel,
    val teamId: String?,
    manager: FragmentManager,
    val competitionId: String,
) : CrashFixedFragmentStatePagerAdapter(manager) {

    /**
     * Starts empty, so the pager has no pages until a caller adds tabs, and the order of this list
     * is the page order.
     */
    val tabs = ArrayList<Tab>()

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence {
        return when (tabs[position]) {
            Tab.MATCH_STATS -> context.getString(R.string.match_stats)
            Tab.SEASON_STATS -> context.getString(R.string.season_stats)
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (tabs[position]) {
            // requireNotNull throws IllegalArgumentException when teamId is null and this tab is
            // built.
            Tab.MATCH_STATS -> PlayerMatchStatsFragmentBuilder(competitionId, requireNotNull(teamId), playerDetails).build()
            Tab.SEASON_STATS -> PlayerSeasonStatsFragmentBuilder(competitionId, playerDetails).build()
        }
    }
}
