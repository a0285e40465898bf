/*
 * Hosts the Compose screen for a detailed player ranking outside the top level of navigation. The
 * ranking type comes from the fragment arguments, and the generated builder binds it in onCreate
 * before Content reads it. Clicking a player opens the player detail with that player's id, team
 * and competition seasons, and the back action goes through the navigator.
 */
package com.bradara.ucl.ui.playerranking.detailed

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.playerranking.screens.detailed.DetailedPlayerRankingScreen
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class DetailedPlayerRankingFragment : Hilt_DetailedPlayerRankingFragment() {

    /**
     * Lateinit and filled only by bindArguments, so reading it before onCreate throws.
     */
    @Arg
    lateinit var playerRankingType: CustomPlayerRankingType

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and come before Content reads playerRankingType.
        DetailedPlayerRankingFragmentBuilder.bindArguments(this)
    }

    @Composable
    override fun Content() {
        val navigator = this.navigator
        DetailedPlayerRankingScreen(
            playerRankingType = playerRankingType,
            onClickPlayer = { player, _ ->
                playerDetailOpener.openPlayerDetail(
                    player.data.playerId,
                    null,
                    player.data.teamId,
                    player.data.playerDetailParams.filterIsInstance<PlayerCardData.CompSeasonData>().map {
                        // Only CompSeasonData entries survive the filter, and a null season
                        // becomes "current". For example, an entry with competitionId X and season
                        // null yields PlayerDetailParams(X, season = "current").
                        PlayerDetailParams(it.competitionId, season = it.season ?: "current")
                    },
                )
            },
            onBackPressed = navigator::goBack
        )
    }
}
