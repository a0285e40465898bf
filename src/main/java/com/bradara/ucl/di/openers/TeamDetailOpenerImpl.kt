/*
 * Opens the team detail screen only when a chain of checks passes, and otherwise returns without
 * doing anything or reporting an error. The team id must be non-empty and ignoreTeamCheckUser must
 * be false. TEAM_DETAIL must be enabled in the remote settings for the competition, the team must
 * not be the competition's invitee, and the confederation must be Confederation.UEFA. Only then is
 * the fragment built and attached.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.ui.teamdetail.TeamDetailComposeFragment
import com.bradara.ucl.ui.teamdetail.TeamDetailComposeFragmentBuilder

class TeamDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper
) : TeamDetailOpener {
    override fun openTeamDetail(
        teamId: String,
        competitionId: String,
        ignoreTeamCheckUser: Boolean,
        confederation: Confederation,
        hasBottomNavigation: Boolean,
        tab: TeamDetailTab?
    ) {
        val isTeamIdValid = teamId.isNotEmpty()
        // The invitee is read from the competitions map held by UefaCoreConfiguration's
        // repository; a competition with no invitee yields null here.
        val teamIdFromInviteeMap = CompetitionHelper.findCompetitionInMap(competitionId,
            UefaCoreConfiguration.getInstance().rsRepository.getCompetitionsMap()).invitee

        // This is false when there is no invitee, and true only when the invitee's team id equals
        // teamId exactly.
        val isTeamIdFromInvitee = teamIdFromInviteeMap?.let { (it.teamId == teamId) } ?: false

        // Passing ignoreTeamCheckUser as true skips everything below, so nothing opens.
        if (isTeamIdValid && !ignoreTeamCheckUser) {

            var teamDetailEnabledForCompetition = false
            val competition = competitionGetterHelper.getCompetitionByContextId(competitionId)
            // Settings with no TEAM_DETAIL content count as disabled, the same as content whose
            // enabled flag is false.
            teamDetailEnabledForCompetition =
                rsRepository.getSettings(competition)
                    .getContentByType(CoreContent.Type.TEAM_DETAIL)?.let {
                        it.enabled
                    } ?: false

            val isConfederationUv = confederation == Confederation.UEFA

            // For example, with TEAM_DETAIL enabled, Confederation.UEFA and invitee team id "B",
            // teamId "A" opens the screen but teamId "B" does not.
            if (teamDetailEnabledForCompetition && !isTeamIdFromInvitee && isConfederationUv) {
                val builder = TeamDetailComposeFragmentBuilder(competitionId, teamId).apply {
                    // startTab is stored only when a tab is given, while hasBottomNavigation is
                    // always stored with the caller's value.
                    tab?.let {
                        bundle.putSerializable("startTab", it)
                    }
                    bundle.putBoolean("hasBottomNavigation", hasBottomNavigation)
                }
                val teamDetailFragment: Fragment = TeamDetailComposeFragment().apply {
                    arguments = builder.bundle
                }
                navigator.attachFragment(teamDetailFragment)
            }
        }
    }
}
