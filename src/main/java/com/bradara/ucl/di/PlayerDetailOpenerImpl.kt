/*
 * Opens the player detail screen only when the player id is non-empty and player-detail content is
 * enabled for the first params entry's competition. It builds the fragment's arguments from the
 * params, the player id and an optional match id, then hands the fragment to the navigator.
 */
package com.bradara.ucl.di

import javax.inject.Inject

import android.text.TextUtils
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.ucl.ui.player.PlayerDetailComposeFragment
import com.bradara.ucl.ui.player.PlayerDetailComposeFragmentBuilder
import javax.inject.Singleton

@Singleton
class PlayerDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator,
    private val settingsHelperV2: SettingsHelperV2,
    private val competitionGetterHelper: CompetitionGetterHelper,
) : PlayerDetailOpener {
    override fun openPlayerDetail(
        playerId: String,
        matchId: String?,
        teamId: String?,
        playerDetailParams: List<PlayerDetailParams>
    ) {
        // Only the first params entry's competitionId is used, and an empty list passes null; a
        // missing content entry counts as disabled.
        val enabled =
            settingsHelperV2.getContent(CoreContent.Type.PLAYER_DETAIL, playerDetailParams.firstOrNull()?.competitionId)
                ?.enabled ?: false
        if (!TextUtils.isEmpty(playerId) && enabled) {
            // The check below always lets a null teamId through. Otherwise the player is skipped
            // only when teamId equals the invitee's team id.
            val competition = competitionGetterHelper.getCompetitionByContextId(
                playerDetailParams.firstOrNull()?.competitionId
            )
            // Players of the competition's invitee team are not opened
            if (competition.invitee?.teamId != teamId || teamId == null) {
                val fragment = PlayerDetailComposeFragmentBuilder(playerDetailParams, playerId)
                    .args.apply {
                        // The "matchId" key is absent, not null, when no match is given.
                        if (matchId != null) {
                            putString("matchId", matchId)
                        }
                    }
                val playerDetailsFragment = PlayerDetailComposeFragment()
                // The builder's argument bundle becomes the arguments of the new fragment.
                playerDetailsFragment.arguments = fragment
                navigator.attachFragment(playerDetailsFragment)
            }
        }
    }
}
