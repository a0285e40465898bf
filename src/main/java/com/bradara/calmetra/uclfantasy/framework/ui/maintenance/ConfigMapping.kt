package com.bradara.calmetra.uclfantasy.framework.ui.maintenance

import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment

/**
 * UCL Fantasy Screen Name for Maintenance Config
 */
val maintenanceConfigMapping = hashMapOf(
    "OverviewFragment" to "Overview",
    "MyTeamFragment" to "My team",
    "HomeMatchesFragment" to "Matches",
    "LeagueHomeFragment" to "League",
    "StandingComposableFragment" to "Leaderboard",
    "LeagueSettingsFragment" to "Leagues setting",
    "OtherUserTeamFragment" to "Other user team",
    "TransferTeamFragment" to "Transfer",
    "TransferSummaryFragment" to "Transfer Summary",
    TransferSearchFilterFragment.TAG to "Transfer Filter",
    "SubstituteTeamFragment" to "Substitution",
    "MatchDetailComposeFragment" to "Match details",
    "SquadSelectionFragment" to "Squad selection",
    "TransferHistoryFragment" to "Transfers history",
    "ComposePointSummaryFragment" to "Points history"
)
