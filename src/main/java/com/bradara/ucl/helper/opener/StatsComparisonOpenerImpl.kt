/*
 * Opens the stats comparison screen for two teams or two players. Both typed methods follow one
 * path: the first side's args go through the fragment builder, and the optional second side and
 * initial-selection flag become extra keys. A new fragment is then attached through the navigator.
 * The args-only entry point routes by subtype onto those methods with no second side.
 */
package com.bradara.ucl.helper.opener

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragmentBuilder

/**
 * Also the core navigation's opener, which the club and player stats screens call with the first
 * item only: the second side is then left to pick.
 */
class StatsComparisonOpenerImpl @Inject constructor(private val navigator: Navigator) : StatsComparisonOpener,
    com.bradara.feature.core.navigation.StatsComparisonOpener {
    override fun openStatsComparison(args: StatsComparisonArgs) {
        // Dispatches on the args subtype; the third parameter is not passed here, so it takes
        // whatever default the method's declaration gives it.
        when (args) {
            is StatsComparisonArgs.StatsComparisonTeamArgs -> openTeamComparison(args, null)
            is StatsComparisonArgs.StatsComparisonPlayerArgs -> openPlayerComparison(args, null)
        }
    }

    override fun openPlayerComparison(
        firstPlayer: StatsComparisonArgs.StatsComparisonPlayerArgs,
        secondArgs: StatsComparisonArgs.StatsComparisonPlayerArgs?,
        shouldOpenInitialSelection: Boolean?,
    ) {
        // Example: (firstPlayer, null, false) gives a bundle with the first player from the
        // builder, "shouldOpenInitialSelection" set to false and no "secondArgs". With a null flag
        // that key is absent, so the screen can tell not given apart from false.
        val args = StatsComparisonComposeFragmentBuilder(firstPlayer).mArguments
        if (secondArgs != null) {
            args.putParcelable("secondArgs", secondArgs)
        }
        if (shouldOpenInitialSelection != null) {
            args.putBoolean("shouldOpenInitialSelection", shouldOpenInitialSelection)
        }
        navigator.attachFragment(
            StatsComparisonComposeFragment().apply {
                arguments = args
            }
        )
    }

    override fun openTeamComparison(
        firstTeam: StatsComparisonArgs.StatsComparisonTeamArgs,
        secondArgs: StatsComparisonArgs.StatsComparisonTeamArgs?,
        shouldOpenInitialSelection: Boolean?,
    ) {
        // Uses the same extra keys as the player path, so the screen reads one set of keys
        // whichever subtype it gets.
        val args = StatsComparisonComposeFragmentBuilder(firstTeam).mArguments
        if (secondArgs != null) {
            args.putParcelable("secondArgs", secondArgs)
        }
        if (shouldOpenInitialSelection != null) {
            args.putBoolean("shouldOpenInitialSelection", shouldOpenInitialSelection)
        }
        navigator.attachFragment(
            StatsComparisonComposeFragment().apply {
                arguments = args
            }
        )
    }

}
