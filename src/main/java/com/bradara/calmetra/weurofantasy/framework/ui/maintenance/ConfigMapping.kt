/*
 * Gives display names for fragment tag strings; the transfer filter entry takes its key from that
 * fragment's TAG constant, and the other keys are literal class names.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.maintenance

import com.bradara.calmetra.weurofantasy.framework.ui.searchfilter.TransferSearchFilterFragment

/**
 * Mutable HashMap, so lookups by tag are unordered and a missing tag returns null from get.
 */
val maintenanceConfigMapping = hashMapOf(
    Pair("OverviewFragment", "Overview"),
    Pair("MyTeamFragment", "My team"),
    Pair("HomeMatchesFragment", "Matches"),
    Pair("LeagueHomeFragment", "League"),
    Pair("StandingComposableFragment", "Leaderboard"),
    Pair("LeagueSettingsFragment", "Leagues setting"),
    Pair("OtherUserTeamFragment", "Other user team"),
    Pair("TransferTeamFragment", "Transfer"),
    Pair("TransferSummaryFragment", "Transfer Summary"),
    Pair(TransferSearchFilterFragment.TAG, "Transfer Filter"),
    Pair("SubstituteTeamFragment", "Substitution"),
    Pair("MatchDetailComposeFragment", "Match details"),
    Pair("SquadSelectionFragment", "Squad selection"),
    Pair("TransferHistoryFragment", "Transfers history"),
    Pair("ComposePointSummaryFragment", "Points history"),

    )
