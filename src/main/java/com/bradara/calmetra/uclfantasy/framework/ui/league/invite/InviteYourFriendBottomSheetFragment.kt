/*
 * Shows a bottom sheet for inviting friends to a private league, built from four strings that the
 * companion's show() stores in the fragment arguments. GetComposable reads those arguments back,
 * wraps the content in screen tracking and a fixed on-light colour theme, and draws
 * InviteYourFriend only when all four values are present. Share-graphic actions from that UI go to
 * the view model through setEvent, and it answers through two channels: uiState, which drives
 * recomposition, and one-off effects, which onViewCreated collects to show messages.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.InviteFriendComposeTheme
import com.bradara.calmetra.uclfantasy.framework.ui.common.InviteThemeLocalProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.TrackingProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableBottomSheetFragment::class)
class InviteYourFriendBottomSheetFragment : Hilt_InviteYourFriendBottomSheetFragment() {
    @Inject
    lateinit var track: Track

    /**
     * A getter rather than a stored value, so each use calls track.getScreenParams again;
     * TrackingProvider and trackScreen get separately built bundles for the same screen.
     */
    private val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.LEAGUE_INVITE_LAYER)

    /**
     * Scoped to this fragment by viewModels(), so share-graphic state survives configuration
     * changes but ends when the sheet is dismissed for good.
     */
    private val leagueShareGraphicViewModel: LeagueShareGraphicViewModel by viewModels()

    @Composable
    override fun GetComposable() {

        // These keys must match the ones written in show(); a fragment created any other way has
        // null arguments and shows an empty sheet.
        val leagueId = arguments?.getString("invite_your_friend_league_id")
        val code = arguments?.getString("invite_your_friend_code")
        val link = arguments?.getString("invite_your_friend_link")
        val leagueName = arguments?.getString("invite_your_friend_league_name")
        // Reading state.value below subscribes this composition, so each new uiState emission
        // redraws InviteYourFriend with the latest share-graphic state.
        val state = leagueShareGraphicViewModel.uiState.collectAsState()

        TrackingProvider(track, screenParams) {
            LazyColumn {
                item {
                    // All foreground roles use the same text01 colour; only cardColor,
                    // elevation01 and interactionColor differ.
                    val theme = InviteFriendComposeTheme(
                        titleColor = colorResource(R.color.uclfantasy_text01_on_light),
                        iconTint = colorResource(R.color.uclfantasy_text01_on_light),
                        iconTextColor = colorResource(R.color.uclfantasy_text01_on_light),
                        cardTextColor = colorResource(R.color.uclfantasy_text01_on_light),
                        cardColor = colorResource(R.color.uclfantasy_elevation_background_on_light),
                        elevation01 = colorResource(R.color.uclfantasy_elevation01_on_light),
                        interactionColor = colorResource(R.color.uclfantasy_interaction_on_light),
                    )

                    InviteThemeLocalProvider(theme) {
                        // Content is only shown once every invite argument is present
                        if (leagueId != null && leagueName != null && code != null && link != null) {
                            // By here the null checks have narrowed all four values to non-null
                            // Strings, which InviteYourFriendData is given in id, name, code, link
                            // order.
                            val data = InviteYourFriendData(leagueId, leagueName, code, link)
                            // Events flow back through setEvent, and the close button dismisses
                            // this sheet directly.
                            InviteYourFriend(
                                inviteYourFriendData = data,
                                shareGraphicState = state.value,
                                shareGraphicEvent = leagueShareGraphicViewModel::setEvent,
                                shouldShowCloseButton = true,
                                closeDialog = { dismiss() }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on each view creation, so recreating the view logs the screen again.
        track.trackScreen(requireActivity(), screenParams)

        // Tied to the view lifecycle, so collection ends when the view is destroyed.
        // repeatOnLifecycle also cancels it below STARTED and restarts it on return, so no message
        // is shown while the sheet is not visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both share effects carry the message to show: saved to photos, or what went wrong.
                leagueShareGraphicViewModel.effect.collect { effect ->
                    when (effect) {
                        is LeagueShareGraphicContract.Effect.DownloadGraphicSuccess -> showMessage(effect.messageData, null)
                        is LeagueShareGraphicContract.Effect.ShowMessage -> showMessage(effect.messageData, null)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Used as the fragment-manager tag when showing the sheet.
         */
        const val TAG = "InviteYourFriendBottomSheetFragment"

        fun show(
            leagueId: String,
            leagueName: String,
            privateLeagueCode: String,
            privateLeagueLink: String,
            fragmentManager: FragmentManager
        ) {
            val fragment =
                InviteYourFriendBottomSheetFragment().apply {
                    // Each key here must match the one GetComposable reads; a mismatch leaves that
                    // value null and hides the content.
                    arguments = Bundle().apply {
                        putString("invite_your_friend_league_id", leagueId)
                        putString("invite_your_friend_league_name", leagueName)
                        putString("invite_your_friend_code", privateLeagueCode)
                        putString("invite_your_friend_link", privateLeagueLink)
                    }
                }

            // Shown under TAG, so the sheet can be found by that tag in the fragment manager.
            fragment.safeShow(fragmentManager, TAG)
        }
    }
}
