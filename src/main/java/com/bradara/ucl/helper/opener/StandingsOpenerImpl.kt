/*
 * Creates standings screens: the standings hub, either returned to the caller or attached with
 * optional filters, and the detail screen for one group. Arguments come from the fragment
 * builders, and each optional value is added as an extra key only when it is non-null. Every open
 * method attaches a new fragment through the navigator after its arguments are set.
 */
package com.bradara.ucl.helper.opener

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.ucl.ui.standings.AllStandingsHubFragment
import com.bradara.ucl.ui.standings.AllStandingsHubFragmentBuilder
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragmentBuilder

class StandingsOpenerImpl @Inject constructor(private val navigator: Navigator) : StandingsOpener {
    /**
     * Returns the hub without attaching it, so the caller decides where it goes; resetTab is
     * passed into the builder's arguments.
     */
    override fun getStandingsHub(resetTab: Boolean): AllStandingsHubFragment {
        val arguments = AllStandingsHubFragmentBuilder(resetTab).mArguments
        return AllStandingsHubFragment().apply {
            this.arguments = arguments
        }
    }

    override fun openStandings(
        groupId: String,
        groupInternationalName: String,
        competitionId: String,
        phaseName: String?,
    ) {
        // Example: a null phaseName leaves the "phase" key out entirely, so the detail screen gets
        // only the competition and the group.
        val args =
            StandingsDetailComposeFragmentBuilder(competitionId, groupId, groupInternationalName).mArguments
        if (phaseName != null) {
            args.putString("phase", phaseName)
        }
        navigator.attachFragment(
            StandingsDetailComposeFragment().apply {
                arguments = args
            }
        )
    }

    override fun openStandingsWithFilter(
        competitionInternalCode: String?,
        competitionCode: String?,
        phaseInternalCode: String?
    ) {
        // The hub is always built with resetTab true on this path. Example: passing only
        // competitionCode writes just the "competitionCode" key. "phase" is the same key that
        // openStandings writes for the detail screen.
        val args = AllStandingsHubFragmentBuilder(true).mArguments
        if (competitionInternalCode != null) {
            args.putString("competitionId", competitionInternalCode)
        }
        if (competitionCode != null) {
            args.putString("competitionCode", competitionCode)
        }
        if (phaseInternalCode != null) {
            args.putString("phase", phaseInternalCode)
        }
        navigator.attachFragment(
            AllStandingsHubFragment().apply {
                arguments = args
            }
        )
    }

    override fun openDefaultStandings() {
        // The hub with reset tab and none of the three filter keys.
        openStandingsWithFilter(null, null, null)
    }

}
