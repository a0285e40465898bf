/*
 * Drives the leaderboard screen from one fragment-scoped view model. LiveData observers set the
 * header, loader, selected drop-down label and tracked screen, and a page-state flow, collected
 * only while the view is started, decides between the invite page and the ranking. The invite path
 * binds the code and link copy actions, and the ranking path sets up the list adapter once per
 * view and rebinds the drop-down controls. The tracked screen is stored in fields, so later share
 * and copy events report the screen the view model last announced. onDestroyView drops the adapter
 * so a recreated view builds its own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaderBoardBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderBoardSpinnerLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBinding
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.helper.ads.load as loadBannerAd
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.CustomArrayAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.copyToClipboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.share
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A league's leaderboard: a private league (its invite page while it has no other member, else
 * its ranking) or a public one (overall, country, club, knockout), picked by the bundle under
 * [EXTRA_LEADERBOARD_BOARD_BUNDLE]. The ranking pages through [LeaderBoardViewModel], per match
 * day, phase or overall as the drop-down selects.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class LeaderBoardFragment :
    Hilt_LeaderBoardFragment<UclfantasyFragmentLeaderBoardBinding>(
        UclfantasyFragmentLeaderBoardBinding::inflate
    ),
    LeaderBoardAdapterClickListener {

    /**
     * Builds the banner placeholder and the banner AdView used by loadBannerAd.
     */
    @Inject
    lateinit var adViewHelper: AdViewHelper

    /**
     * Sends both the screen views and the share and copy events below.
     */
    @Inject
    lateinit var track: Track

    /**
     * Scoped to the fragment rather than its view, so the view model's data outlives a recreated
     * view and is observed again by the new one.
     */
    private val leaderBoardViewModel: LeaderBoardViewModel by viewModels()

    /**
     * The screen that events are tracked on, and its page-name replacement, as the view model last
     * found them.
     */
    private var trackConstant: TrackConstant = TrackConstant.LEAGUE_DETAIL_EMPTY
    /**
     * Stays null, with the constant above at LEAGUE_DETAIL_EMPTY, until trackScreenConstant first
     * emits; any share or copy event before that reports those defaults.
     */
    private var screenReplaceParam: String? = null

    /**
     * Non-null only between the first setUpAdapters call and onDestroyView; that null check keeps
     * one adapter and one leaderboard observer per view.
     */
    private var leaderboardAdapter: LeaderboardAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The more menu is unused here; back goes through fantasyPopup.
        binding.inclToolbar.iBtnMoreMenu.hide()
        binding.inclToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        binding.inclToolbar.toolbar.setNavigationOnClickListener { fantasyPopup() }

        // A null bundle leaves the title, name and member count as empty strings.
        leaderBoardViewModel.leaderBoardBundle.observe(viewLifecycleOwner) { bundle ->
            binding.inclToolbar.toolbar.title = bundle?.leagueName.orEmpty()
            binding.tvLeagueName.text = bundle?.leagueName.orEmpty()
            binding.tvMembersCount.text = bundle?.memberNotation.orEmpty()
        }
        // Fields are written before tracking so copy and share events fired later use the same
        // screen and replacement.
        leaderBoardViewModel.trackScreenConstant.observe(viewLifecycleOwner) { (constant, replacement) ->
            trackConstant = constant
            screenReplaceParam = replacement
            track.trackScreen(requireActivity(), track.getScreenParams(constant, replacement))
        }
        leaderBoardViewModel.showLoader.observe(viewLifecycleOwner) {
            binding.inclLoader.root.isVisible = it
        }
        leaderBoardViewModel.selectedDDItem.observe(viewLifecycleOwner) {
            binding.tvDropdown.text = it?.label
        }
        // Started before any page state arrives, so the placeholder is present even while the ad
        // container is hidden.
        loadBannerAd()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // the page state is applied again after each return to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLeaderBoardPageState()
            }
        }
    }

    /**
     * Applies each emitted page state to the views. Every branch sets all five views (body,
     * invite, ad and both header buttons), so the result never depends on the previous state.
     * Suspends until the view model's flow completes or the calling coroutine is cancelled.
     */
    private suspend fun collectLeaderBoardPageState() {
        leaderBoardViewModel.leaderBoardPageState.collect { value ->
            when (value) {
                is LeaderBoardPageState.PrivateLeaderBoardState -> {
                    binding.imgBtnAddMember.isVisible =
                        value.menuItemVisibility.isAddMemberBtnVisible
                    binding.imgBtnSettings.isVisible =
                        value.menuItemVisibility.isSettingBtnVisible

                    // The ad container is hidden along with the ranking, so only the invite page
                    // shows.
                    if (value.showInvitePage) {
                        binding.llLeaderboardBody.hide()
                        binding.inclLeagueInvite.root.show()
                        binding.flAd.hide()
                        // Runs on every emission that shows the invite page, replacing the click
                        // listener and the link observer each time.
                        bindInviteYouFriend()
                    } else {
                        binding.llLeaderboardBody.show()
                        binding.inclLeagueInvite.root.hide()
                        binding.flAd.show()
                        // Called on every ranking emission; the adapter is created only the first
                        // time, while the drop-down and arrow listeners are set again each time.
                        setUpAdapters()
                    }
                }

                is LeaderBoardPageState.PublicLeaderBoardState -> {
                    binding.llLeaderboardBody.show()
                    binding.inclLeagueInvite.hide()
                    binding.flAd.show()
                    binding.imgBtnAddMember.hide()
                    binding.imgBtnSettings.hide()
                    setUpAdapters()
                }

                // Leaves only the header and loader, for a state that matches neither league kind.
                LeaderBoardPageState.Unknown -> {
                    binding.llLeaderboardBody.hide()
                    binding.inclLeagueInvite.hide()
                    binding.flAd.hide()
                    binding.imgBtnAddMember.hide()
                    binding.imgBtnSettings.hide()
                }
            }
        }
    }

    private fun loadBannerAd() {
        // The placeholder stays when there is no ad unit id or the ad fails, since the failure
        // callback does nothing; a loaded ad replaces it.
        binding.flAd.addView(adViewHelper.createBannerPlaceholderView())
        // A null adUnitId creates no AdView, so nothing is loaded.
        leaderBoardViewModel.store.adUnitId?.let { adViewHelper.createBannerAd(it) }
            ?.loadBannerAd(
                { ad ->
                    binding.flAd.removeAllViews()
                    binding.flAd.addView(ad)
                },
                {}
            )
    }

    /**
     * The private league's invite page: its code, its link (once loaded) and the share button.
     */
    private fun bindInviteYouFriend() {
        val inviteBinding = binding.inclLeagueInvite
        inviteBinding.layoutLeagueCode.root.setOnClickListener {
            // The event is tracked before copying, even when the code turns out to be missing.
            track.event(
                "Share - Copy Code",
                EventName.League,
                screenParams = track.getScreenParams(trackConstant, screenReplaceParam)
            )
            // Launched in the view's scope, so the one-second feedback is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                copyLeagueCodeFeedback(inviteBinding)
            }
        }
        // The page state may arrive more than once per view: one link observer is kept.
        leaderBoardViewModel.shareLoad.removeObservers(viewLifecycleOwner)
        leaderBoardViewModel.shareLoad.observe(viewLifecycleOwner) { shareLoad ->
            bindLeagueInviteLink(inviteBinding, shareLoad)
        }
    }

    private fun bindLeagueInviteLink(inviteBinding: UclfantasyLayoutLeagueInviteBinding, shareLoad: String?) {
        // A null link hides the link section, and the share button gets no listener until a link
        // arrives.
        if (shareLoad != null) {
            inviteBinding.layoutLeagueLink.show()
            inviteBinding.layoutLeagueLink.txtTitle.text = leaderBoardViewModel.store
                .getTranslation("lgLink")
            inviteBinding.layoutLeagueLink.txtInfo.text = leaderBoardViewModel.store
                .getTranslation("lgLinkShareDesc")
            inviteBinding.layoutLeagueLink.txtMessage.text = leaderBoardViewModel.store
                .getTranslation("copiedToClip")
            inviteBinding.layoutLeagueLink.txtLeagueLink.text = shareLoad

            inviteBinding.layoutLeagueLink.txtLeagueLink.setOnClickListener { copyLink(shareLoad) }
            inviteBinding.layoutLeagueLink.ctlLeagueLink.setOnClickListener { copyLink(shareLoad) }

            inviteBinding.layoutShareLeague.btnShare.setOnClickListener {
                track.event(
                    "Share - Share Link",
                    EventName.League,
                    screenParams = track.getScreenParams(trackConstant, screenReplaceParam)
                )
                // The message is the shareMessage translation with {{code}} replaced by the league
                // code (empty when there is none) and the link appended directly; for example,
                // "Code {{code}} " with code ABC and link xyz gives "Code ABC xyz".
                requireActivity().share(
                    "",
                    leaderBoardViewModel.store.getTranslation("shareMessage")
                        .replace(
                            "{{code}}",
                            leaderBoardViewModel.leaderBoardBundleNonLive?.leagueCode ?: ""
                        ) + shareLoad
                )
            }
        } else {
            inviteBinding.layoutLeagueLink.hide()
        }
    }

    private suspend fun copyLeagueCodeFeedback(inviteBinding: UclfantasyLayoutLeagueInviteBinding) {
        // With no code, nothing is copied and the feedback groups are not touched.
        val inviteCode = leaderBoardViewModel.leaderBoardBundleNonLive?.leagueCode ?: return
        requireContext().copyToClipboard(inviteCode)
        // Shows the "copied" state for one second, then restores the code view
        val groupTwo = inviteBinding.layoutLeagueCode.groupTwo
        groupTwo.show()
        val groupOne = inviteBinding.layoutLeagueCode.groupOne
        groupOne.invisible()
        // If the coroutine is cancelled here, the copied state is not reverted on this view.
        delay(1000)
        groupTwo.invisible()
        groupOne.show()
    }

    private suspend fun copyLeagueLinkFeedback(
        shareLoad: String,
        inviteBinding: UclfantasyLayoutLeagueInviteBinding
    ) {
        requireContext().copyToClipboard(shareLoad)
        // Shows the "copied" state for one second, then restores the link view
        val groupTwo = inviteBinding.layoutLeagueLink.groupTwo
        groupTwo.show()
        val groupOne = inviteBinding.layoutLeagueLink.groupOne
        groupOne.invisible()
        delay(1000)
        groupTwo.invisible()
        groupOne.show()
    }

    /**
     * Shared by the link text and its container, so either tap tracks once and copies.
     */
    private fun copyLink(shareLoad: String) {
        track.event(
            "Share - Copy Link",
            EventName.League,
            screenParams = track.getScreenParams(trackConstant, screenReplaceParam)
        )
        viewLifecycleOwner.lifecycleScope.launch {
            copyLeagueLinkFeedback(shareLoad, binding.inclLeagueInvite)
        }
    }

    /**
     * The ranking list and the drop-down of match days, phases and overall.
     */
    private fun setUpAdapters() {
        // The adapter and its observer are attached once per view; a later call reuses them.
        if (leaderboardAdapter == null) {
            leaderboardAdapter = LeaderboardAdapter(this, leaderBoardViewModel.store)
            binding.rvLeaderboard.adapter = leaderboardAdapter
            leaderBoardViewModel.leaderboard.observe(viewLifecycleOwner) {
                leaderboardAdapter?.submitList(it)
            }
        }
        binding.tvDropdown.setOnClickListener { anchor ->
            val items = leaderBoardViewModel.dropDownItems.value.orEmpty()
            MenuPopupUtils.createMenuPopup(
                anchor,
                { item: SpinnerItem<LBDropDownData> -> leaderBoardViewModel.setSelectedDropDown(item) },
                adapterItems = CustomArrayAdapter(
                    anchor.context,
                    items,
                    UclfantasyItemLeaderBoardSpinnerLayoutBinding::inflate,
                    onViewBind = ::bindDropDownRow,
                    onDropDownViewBind = ::bindDropDownRow
                ),
                width = anchor.width
            ).showAsDropDown(anchor)
        }
        // Both arrows only delegate; the view model decides which item comes next or before.
        binding.imageButtonPrevious.setOnClickListener { leaderBoardViewModel.previousDropDownItem() }
        binding.btnNext.setOnClickListener { leaderBoardViewModel.nextDropDownItem() }
    }

    private fun bindDropDownRow(
        rowBinding: UclfantasyItemLeaderBoardSpinnerLayoutBinding,
        item: SpinnerItem<LBDropDownData>
    ) {
        rowBinding.tvLeaderBoardSpinnerItem.text = item.label
        // Read on each row bind, so the highlight follows the selection at the moment the menu
        // draws, compared by id.
        val selectedItem = leaderBoardViewModel.selectedDDItem.value
        val context = rowBinding.root.context
        // The selected row swaps colours: tertiary text on elevation for others, elevation text on
        // tertiary for the selected one.
        if (selectedItem?.id == item.id) {
            rowBinding.tvLeaderBoardSpinnerItem.setTextColor(
                context.getContextCompactColor(R.color.uclfantasy_color_elevation1)
            )
            rowBinding.tvLeaderBoardSpinnerItem.setBackgroundColor(
                context.getContextCompactColor(R.color.uclfantasy_tertiary01)
            )
        } else {
            rowBinding.tvLeaderBoardSpinnerItem.setTextColor(
                context.getContextCompactColor(R.color.uclfantasy_tertiary01)
            )
            rowBinding.tvLeaderBoardSpinnerItem.setBackgroundColor(
                context.getContextCompactColor(R.color.uclfantasy_color_elevation1_50)
            )
        }
    }

    override fun onDestroyView() {
        // A recreated view gets a new list, so the adapter is set up again for it.
        leaderboardAdapter = null
        super.onDestroyView()
    }

    /**
     * No compiled piece of this screen holds a row action, so a row opens nothing here.
     */
    override fun onLeaderBoardItemClick(item: LeaderboardItem, gwViewGroup: Boolean) {
    }

    /**
     * Called by the adapter to request the next page of the ranking.
     */
    override fun onLoadMore() {
        leaderBoardViewModel.loadMoreLeaderboardItem()
    }

    companion object {
        /**
         * The bundle is stored in the arguments under EXTRA_LEADERBOARD_BOARD_BUNDLE, the key the
         * class doc names for choosing the league kind.
         */
        fun newInstance(leaderBoardBundle: LeaderBoardBundle): LeaderBoardFragment =
            LeaderBoardFragment().apply {
                arguments = bundleOf(EXTRA_LEADERBOARD_BOARD_BUNDLE to leaderBoardBundle)
            }
    }
}
