/*
 * Opens the player detail screen through the Navigator once a settings check and a team check
 * pass. Both the PLAYER_DETAIL setting and the competition are looked up by the first params
 * entry's playerId, not by the playerId argument. The player id and params build the fragment
 * arguments, and the match id is added when present. openPlayerDetailWithoutMatch delegates with
 * no match or team. Any failed check returns without doing anything.
 */
package com.bradara.feature.playerdetail

import androidx.fragment.app.Fragment

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.player.PlayerDetailFragment
import com.bradara.android.core.ui.player.PlayerDetailFragmentBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams

class PlayerDetailOpenerImpl(
    private val navigator: Navigator,
    private val settingsHelperV2: SettingsHelperV2,
    private val competitionGetterHelper: CompetitionGetterHelper
) : PlayerDetailOpener {

    override fun openPlayerDetail(
        playerId: String?,
        matchId: String?,
        playerDetailParams: List<PlayerDetailParams>,
        teamId: String?
    ) {
        val firstPlayerDetailParams = playerDetailParams.firstOrNull()
        val playerDetailEnableSetting = settingsHelperV2.getContent(
            CoreContent.Type.PLAYER_DETAIL,
            firstPlayerDetailParams?.playerId
        )
        // A missing setting counts as disabled.
        val isPlayerDetailEnabled = playerDetailEnableSetting?.enabled ?: false

        if (!playerId.isNullOrEmpty() && isPlayerDetailEnabled) {
            val competition = competitionGetterHelper.getCompetition(firstPlayerDetailParams?.playerId)
            // Navigation is skipped only when teamId is non-null and equals the competition
            // invitee's teamId; a null teamId never blocks it.
            val isInSameTeam = competition.invitee?.teamId == teamId && teamId != null

            if (!isInSameTeam) {
                val fragmentBundle = PlayerDetailFragmentBuilder(playerDetailParams, playerId).args.apply {
                    // The "matchId" key is set only for a non-null matchId, so a null leaves it
                    // absent from the arguments.
                    matchId?.let {
                        putString("matchId", it)
                    }
                }

                val fragment: Fragment = PlayerDetailFragment().apply {
                    arguments = fragmentBundle
                }
                navigator.navigateTo(fragment)
            }
        }
    }

    /**
     * Passing a null teamId means the same-team check cannot stop this path.
     */
    override fun openPlayerDetailWithoutMatch(playerId: String?, playerDetailParams: MutableList<PlayerDetailParams>) {
        openPlayerDetail(playerId, null, playerDetailParams, null)
    }
}
