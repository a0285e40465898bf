/*
 * Shows a private league matchday stats card as a player list in Compose, reading the card model
 * and matchday id from the fragment arguments that newInstance sets. The card's type in config
 * picks a tracking screen name, which goes into the screen params logged on first composition.
 * Tapping a player opens a profile sheet for that matchday, and both the back action and system
 * back go through fantasyPopup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueMDStatsCardType
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposableFragment::class)
class LeagueMDStatsPlayerFragment : Hilt_LeagueMDStatsPlayerFragment() {

    companion object {
        const val TAG = "LeagueMDStatsPlayerFragment"
        /**
         * These keys must match the ones GetComposable reads, and the model is stored as a
         * Parcelable.
         */
        fun newInstance(leagueMDStatsCardBundle: LeagueMDStatsCardUiModel, mdId: Int) =
            LeagueMDStatsPlayerFragment().apply {
                arguments = bundleOf(
                    "league_md_stats" to leagueMDStatsCardBundle,
                    "md_id" to mdId
                )
            }
    }

    @Inject
    lateinit var track: Track

    /**
     * Written during composition and read by the LaunchedEffect below, so it holds the params for
     * the current screen name.
     */
    private var screenParams: Bundle = bundleOf()

    @Composable
    override fun GetComposable() {
        val model = remember(arguments) {
            arguments?.getParcelable<LeagueMDStatsCardUiModel>("league_md_stats")
        }
        val mdId = remember(arguments) {
            // The fallback of 1 applies only when arguments is null; a bundle without "md_id"
            // gives 0 from getInt.
            arguments?.getInt("md_id") ?: 1
        }
        val trackingScreenName = remember(model) {
            // With no model, or no matching card, the name is "-".
            model?.let { getTrackingScreenName(model.cardId) } ?: "-"
        }
        screenParams = remember(trackingScreenName) {
            track.getScreenParams(TrackConstant.FANTASY_PRIVATE_LEAGUE_STATS, trackingScreenName)
        }
        // With no model nothing is drawn, but the screen is still tracked.
        model?.let {
            LeagueMDStatsPlayer(
                data = it,
                onPlayerClick = { playerId: String ->
                    // Opens the player profile sheet for the selected matchday
                    PlayerProfileBottomSheetDialogNew.show(
                        playerId,
                        childFragmentManager,
                        lifecycle,
                        mdDayId = mdId
                    )
                },
                onBackClick = { fantasyPopup() }
            )
        }
        // Keyed on Unit, so the screen view is logged once when this enters composition, not on
        // each recomposition, and screenParams is already assigned above by then.
        LaunchedEffect(Unit) {
            track.trackScreen(requireActivity(), screenParams)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    private fun getTrackingScreenName(cardId: String) =
        when (store.config?.mdStatCards?.firstOrNull { it.id.toString() == cardId }) {
            PrivateLeagueMDStatsCardType.MOST_OWNED_PLAYER -> "most-owned-players"
            PrivateLeagueMDStatsCardType.MOST_OWNED_CAPTAIN -> "most-captained-players"
            PrivateLeagueMDStatsCardType.MOST_POPULAR_TEAM -> "most-popular-teams"
            else -> "-"
        }
}
