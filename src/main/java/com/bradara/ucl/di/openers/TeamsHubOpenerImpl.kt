/*
 * Builds the teams hub fragment and, through openTeamsHub, attaches it via the Navigator. Both
 * paths share getTeamsHub, so the arguments are the same.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import com.bradara.ucl.ui.teams.teams.TeamsHubFragmentBuilder
import javax.inject.Singleton

@Singleton
class TeamsHubOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : TeamsHubOpener {

    override fun getTeamsHub(competitionCode: String?, phase: String?): TeamsHubFragment {
        val builder = TeamsHubFragmentBuilder().apply {
            // Each key is written only when its value is non-null. For example, a null competition
            // code with phase "X" stores only "phase", and both null leave this block adding
            // nothing.
            competitionCode?.let {
                bundle.putString("competitionCode", it)
            }
            phase?.let {
                bundle.putString("phase", it)
            }
        }
        return TeamsHubFragment().apply {
            arguments = builder.bundle
        }
    }

    override fun openTeamsHub(competitionCode: String?, phase: String?) {
        val teamsFragment = getTeamsHub(competitionCode, phase)
        navigator.attachFragment(teamsFragment)
    }
}
