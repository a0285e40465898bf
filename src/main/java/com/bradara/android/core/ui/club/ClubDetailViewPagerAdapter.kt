/*
 * Supplies the club detail pager with one fragment per Tab value, each built fresh in getItem and
 * given the Bundle of its FragmentArgs builder. Count, titles and fragments all read the same tabs
 * list, so they stay in step. Only the overview fragment gets a click handler: it passes a clicked
 * Tab to ClubDetailTabSelectionListener and ignores click data of any other type.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
 */
package com.bradara.android.core.ui.club

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.android.core.ui.club.group.ClubGroupFragment
import com.bradara.android.core.ui.club.group.ClubGroupFragmentBuilder
import com.bradara.android.core.ui.club.matches.ClubMatchesFragment
import com.bradara.android.core.ui.club.matches.ClubMatchesFragmentBuilder
import com.bradara.android.core.ui.club.overview.ClubOverviewFragment
import com.bradara.android.core.ui.club.overview.ClubOverviewFragmentBuilder
import com.bradara.android.core.ui.club.squad.ClubSquadFragment
import com.bradara.android.core.ui.club.squad.ClubSquadFragmentBuilder
import com.bradara.android.core.ui.club.stats.ClubMeldeVioFragment
import com.bradara.android.core.ui.club.stats.ClubMeldeVioFragmentBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.TeamDataModel
import kotlinx.parcelize.Parcelize

/**
 * The club detail pages. The tabs are in Tab order, so a tab's position is its ordinal, and
 * onTabSelected takes a position (the overview's cards ask for a tab through it).
 */
class ClubDetailViewPagerAdapter(
    val context: Context,
    val state: ClubDetailState,
    val trackingBundle: Bundle,
    manager: FragmentManager,
    val teamDataModel: TeamDataModel,
    val onTabSelected: (Int) -> Unit,
) : CrashFixedFragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Parcelable, so a Tab can travel in a Bundle or saved state. Declaration order sets the page
     * order: GROUP is ordinal 2 and so the third page.
     */
    @Parcelize
    enum class Tab(@StringRes val title: Int) : Parcelable {
        OVERVIEW(R.string.core_lib_club_detail_tab_overview),
        MATCHES(R.string.core_lib_club_detail_tab_matches),
        GROUP(R.string.core_lib_club_detail_tab_group),
        SQUAD(R.string.core_lib_club_detail_tab_squad),
        STATISTICS(R.string.core_lib_club_detail_tab_statistics),
    }

    /**
     * Tab.entries holds all five values in declaration order, so getCount returns 5 and reordering
     * the enum reorders the pages.
     */
    val tabs: List<Tab> = Tab.entries

    override fun getCount() = tabs.size

    /**
     * Reads the string through the context on each call. A position outside 0..4 throws from the
     * list lookup.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].title)

    /**
     * The when covers every Tab, so a new enum value does not compile until it gets a fragment
     * here.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        // Each builder is new and has no options set, so every page starts from its default
        // arguments.
        Tab.OVERVIEW -> ClubOverviewFragment().also { fragment ->
            fragment.arguments = ClubOverviewFragmentBuilder().arguments
            // The listener wraps this adapter and is called as a function of Tab below, so it
            // receives only a Tab taken from the click data.
            val tabSelection = ClubDetailTabSelectionListener(this)
            // The overview's stats and squad cards hand over the tab that they open.
            fragment.clickHandler = { data -> (data as? Tab)?.let(tabSelection) }
        }
        Tab.MATCHES -> ClubMatchesFragment().also { it.arguments = ClubMatchesFragmentBuilder().arguments }
        Tab.GROUP -> ClubGroupFragment().also { it.arguments = ClubGroupFragmentBuilder().arguments }
        // The squad and statistics builders expose their Bundle as args instead of arguments.
        Tab.SQUAD -> ClubSquadFragment().also { it.arguments = ClubSquadFragmentBuilder().args }
        Tab.STATISTICS -> ClubMeldeVioFragment().also { it.arguments = ClubMeldeVioFragmentBuilder().args }
    }
}
