/*
 * Opens the club detail screen by pushing a ClubDetailFragment through the navigator, but only
 * after several checks pass. Both public entry points lead into showClubDetail. The plain entry
 * point always uses UEFA and gives no start tab, while the tab variant takes the id, placeholder
 * flag and confederation from the team model. The fragment is pushed only when all of these hold:
 * the team id is non-empty, the team is not a placeholder, the competition's remote settings hold
 * enabled TEAM_DETAIL content, the team is not the competition's invitee, and the confederation is
 * UEFA. If any check fails, the call returns without doing anything.
 */
package com.bradara.feature.clubdetail

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.club.ClubDetailFragment
import com.bradara.android.core.ui.club.ClubDetailFragmentBuilder
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.ClubDetailUiTab
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

internal class ClubDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator,
    private val rsRepository: RSRepository
) : ClubDetailOpener {

    /**
     * Because this always passes UEFA and a null tab, the confederation check never blocks it and
     * the fragment opens on whatever tab it would pick with no startTab argument.
     */
    override fun openClubDetail(teamId: String, competitionId: String, isPlaceHolder: Boolean) {
        showClubDetail(teamId, competitionId, isPlaceHolder, Confederation.UEFA, null)
    }

    override fun openClubDetailWithTab(
        model: TeamDataModel,
        competitionId: String,
        tab: ClubDetailUiTab
    ) {
        // A missing confederation counts as UEFA.
        showClubDetail(
            model.id,
            competitionId,
            model.isPlaceHolder,
            model.confederationType
                ?: Confederation.UEFA,
            tab
        )
    }

    private fun showClubDetail(
        teamId: String,
        competitionId: String,
        isPlaceHolder: Boolean,
        confederation: Confederation,
        tab: ClubDetailUiTab?,
    ) {
        val hasValidTeamId = teamId.isNotEmpty()
        // This runs on every call, even when the team is a placeholder. If the competition has no
        // invitee, null is compared with a non-null id, so the result is false and the team is not
        // treated as an invitee.
        val teamIsInvitee = UefaCoreConfiguration.getCompetitionById(competitionId).invitee?.teamId == teamId
        if (hasValidTeamId && !isPlaceHolder) {
            val competition = UefaCoreConfiguration.getCompetitionById(competitionId)
            // A missing TEAM_DETAIL entry and, on the next line, a null enabled flag both end the
            // call without navigating, just as an explicit disabled flag does.
            val remoteContent = rsRepository.getSettings(competition).getContentByType(CoreContent.Type.TEAM_DETAIL) ?: return
            val contentEnable = remoteContent.enabled ?: return
            // For example, a team whose TEAM_DETAIL is enabled but whose confederation is not UEFA
            // still returns here, and nothing is pushed.
            if (contentEnable.not() || teamIsInvitee || confederation != Confederation.UEFA) return
            val bundle =
                ClubDetailFragmentBuilder(competitionId, teamId).args
            // The startTab key is added only when a tab was given, so the plain entry point leaves
            // it out of the bundle.
            tab?.toFragmentTab()?.let {
                bundle.putParcelable("startTab", it)
            }
            val clubDetail = ClubDetailFragment().also {
                it.arguments = bundle
            }
            navigator.pushFragment(clubDetail)
        }
    }

    /**
     * Each UI tab maps to the adapter tab of the same name.
     */
    private fun ClubDetailUiTab.toFragmentTab(): ClubDetailViewPagerAdapter.Tab? = when (this) {
        ClubDetailUiTab.OVERVIEW -> ClubDetailViewPagerAdapter.Tab.OVERVIEW
        ClubDetailUiTab.MATCHES -> ClubDetailViewPagerAdapter.Tab.MATCHES
        ClubDetailUiTab.GROUP -> ClubDetailViewPagerAdapter.Tab.GROUP
        ClubDetailUiTab.SQUAD -> ClubDetailViewPagerAdapter.Tab.SQUAD
        ClubDetailUiTab.STATISTICS -> ClubDetailViewPagerAdapter.Tab.STATISTICS
    }
}
