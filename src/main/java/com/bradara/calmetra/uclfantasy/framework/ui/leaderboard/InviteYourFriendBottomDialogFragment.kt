/*
 * Shows a bottom sheet that lets the user pass on a league's join code and share link. The code
 * and link arrive through the fragment arguments, which only the companion show() sets.
 * onViewCreated records a screen view, then bindSheetText fills in each translated label from
 * Store and wires the three sections. Copying the code or the link plays a one-second confirmation
 * on that section. Each tap on copy or share also sends a track event with the same invite-layer
 * screen params.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.ScreenName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetInviteYourFriendFragmentBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.NonCollapsableBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.copyToClipboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.share
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_ base class, which extends NonCollapsableBottomSheetDialogFragment and
 * injects the fields below before they are used.
 */
@AndroidEntryPoint(NonCollapsableBottomSheetDialogFragment::class)
class InviteYourFriendBottomDialogFragment : Hilt_InviteYourFriendBottomDialogFragment<UclfantasyBottomSheetInviteYourFriendFragmentBinding>(
    UclfantasyBottomSheetInviteYourFriendFragmentBinding::inflate
) {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    /**
     * Both the screen view and every event tag themselves with the params for this one constant.
     */
    private val trackConstant: TrackConstant = TrackConstant.LEAGUE_INVITE_LAYER
    private val trackScreenName: String by lazy {
        when (requireParentFragment()) {
            is LeaguesFragment -> ScreenName.LEAGUES.screenPath
            is LeaderBoardFragment -> ScreenName.LEADERBOARD_PRIVATE.screenPath
            is LeagueSettingsFragment -> ScreenName.LEAGUES_PRIVATE_SETTINGS.screenPath
            else ->  ScreenName.LEAGUES.screenPath
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is created, so the sheet
        // picks up the leagues theme.
        setStyle(
            STYLE_NORMAL,
            R.style.uclfantasy_FantasyTheme_LeaguesBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once for each view creation, so rebuilding the view records another screen view.
        track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
        bindSheetText()
        binding.ivClose.setOnClickListener {
            safeDismiss()
        }
    }

    private fun bindSheetText() {
        // requireArguments throws if the fragment was created without show(). getString gives null
        // for a missing key, and both values stay nullable below.
        val shareLoad =
            requireArguments().getString(EXTRA_LEAGUE_SHARE_LOAD)
        val leagueCode = requireArguments().getString(EXTRA_LEAGUE_CODE)
        binding.tvInviteTitle.text = store.getTranslation("lgLBInviteFriend")

        // Bind League Code section
        binding.txtTitleLeagueCode.text = store.getTranslation("lgCode")
        binding.txtInfoLeagueCode.text = store.getTranslation("lgFriendCodeJoin")
        binding.txtLeagueCode.text = leagueCode

        // Tapping anywhere on the code container logs the event first, even when there is no code
        // to copy.
        binding.ctlLeagueCode.setOnClickListener {
            track.event("Share - Copy Code", EventName.League, screenParams = track.getScreenParams(trackConstant))
            // The coroutine is tied to the view lifecycle, so if the view is destroyed during the
            // delay it is cancelled and never touches the old binding.
            viewLifecycleOwner.lifecycleScope.launch {
                // With a null code nothing is copied and the sheet does not change.
                leagueCode?.let {
                    requireContext().copyToClipboard(
                        it
                    )
                    binding.groupTwoLeagueCode.show()
                    binding.groupOneLeagueCode.invisible()
                    binding.ctlLeagueCode.setBackgroundResource(R.drawable.uclfantasy_bg_league_code_selected_bg)
                    // The confirmation group and the selected background stay up for one second,
                    // then the normal group and light background come back.
                    delay(1000L)
                    binding.groupTwoLeagueCode.invisible()
                    binding.groupOneLeagueCode.show()
                    binding.ctlLeagueCode.setBackgroundResource(R.drawable.uclfantasy_bg_league_code_light_bg)
                }
            }
        }
        binding.txtMessageLeagueCode.text = store.getTranslation("copiedToClip")

        // Bind Quick share section
        binding.txtTitleLeagueShare.text = store.getTranslation("lgQuickShare")
        binding.txtInfoLeagueShare.text = store.getTranslation("lgChatApps")
        binding.btnShareLeagueShare.text = store.getTranslation("lgshareLink")
        binding.btnShareLeagueShare.setOnClickListener {
            track.event("Share - Share Link", EventName.League, screenParams = track.getScreenParams(trackConstant))
            // The message is the translated template with {{code}} replaced and the link appended
            // directly. For example, "Join XYZ " with code "AB12" and link "L" becomes "Join AB12
            // L". A null code becomes an empty string and a null link is appended as "null".
            requireActivity().share(
                "",content = store.getTranslation("shareMessage").replace(
                    "{{code}}",
                    leagueCode ?: ""
                ) + shareLoad
            )
        }

        // Bind League Link section
        binding.txtTitleLeagueLink.text = store.getTranslation("lgLink")
        binding.txtInfoLeagueLink.text = store.getTranslation("lgLinkShareDesc")
        binding.txtMessageLeagueLink.text = store.getTranslation("copiedToClip")
        // The link is shown in an edit field, and tapping the field copies it just like the icon
        // does.
        binding.edtLeagueLink.setText(shareLoad)
        binding.imgCopyLeagueLink.setOnClickListener { copyShareLoad(shareLoad) }
        binding.edtLeagueLink.setOnClickListener { copyShareLoad(shareLoad) }
    }

    /**
     * Logs the copy event, then copies the link and runs the same one-second swap as the code
     * section. This time the underline turns green and then back to the neutral colour.
     */
    private fun copyShareLoad(shareLoad: String?) {
        track.event("Share - Copy Link", EventName.League, screenParams = track.getScreenParams(trackConstant))
        // Cancelled with the view, like the code copy, so the restore after the delay never runs
        // on a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            shareLoad?.run {
                requireContext().copyToClipboard(shareLoad)
                binding.groupTwoLeagueLink.show()
                binding.groupOneLeagueLink.invisible()
                binding.underline.setBackgroundColor(
                    requireContext().getContextCompactColor(R.color.uclfantasy_message_popup_green)
                )
                delay(1000L)
                binding.groupTwoLeagueLink.invisible()
                binding.groupOneLeagueLink.show()
                binding.underline.setBackgroundColor(
                    requireContext().getContextCompactColor(R.color.uclfantasy_neutral_ui_color_2)
                )
            }
        }
    }

    companion object {

        private const val EXTRA_LEAGUE_CODE = "league_code"
        private const val EXTRA_LEAGUE_SHARE_LOAD = "league_share_load"
        const val TAG = "InviteYourFriendBottomD"

        /**
         * The only place the arguments are set, so bindSheetText can rely on both keys being
         * present.
         */
        fun show(leagueCode: String, leagueShareLoad: String, fragmentManager: FragmentManager) {
            val fragment = InviteYourFriendBottomDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_LEAGUE_CODE to leagueCode,
                    EXTRA_LEAGUE_SHARE_LOAD to leagueShareLoad
                )
            }
            // The fixed TAG is what the dialog is registered under in the given FragmentManager.
            fragment.safeShow(fragmentManager, TAG)
        }
    }
}
