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
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.helper.ads.load as loadBannerAd
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.CustomArrayAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A league's leaderboard: a private league (its invite page while it has no other member, else
 * its ranking) or a public one (overall, country, club, knockout), picked by the bundle under
 * [EXTRA_LEADERBOARD_BOARD_BUNDLE]. The ranking pages through [LeaderBoardViewModel], per match
 * day, phase or overall as the drop-down selects.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class LeaderBoardFragment :
    Hilt_LeaderBoardFragment<UclfantasyFragmentLeaderBoardBinding>(LeaderBoardBindingInflater),
    LeaderBoardAdapterClickListener {

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var track: Track

    val leaderBoardViewModel: LeaderBoardViewModel by viewModels()

    /**
     * The screen that events are tracked on, and its page-name replacement, as the view model last
     * found them.
     */
    var trackConstant: TrackConstant = TrackConstant.LEAGUE_DETAIL_EMPTY
    var screenReplaceParam: String? = null

    private var leaderboardAdapter: LeaderboardAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inclToolbar.iBtnMoreMenu.hide()
        binding.inclToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        binding.inclToolbar.toolbar.setNavigationOnClickListener { fantasyPopup() }

        leaderBoardViewModel.leaderBoardBundle.observe(viewLifecycleOwner, LeaderBoardObserver { bundle ->
            binding.inclToolbar.toolbar.title = bundle?.leagueName.orEmpty()
            binding.tvLeagueName.text = bundle?.leagueName.orEmpty()
            binding.tvMembersCount.text = bundle?.memberNotation.orEmpty()
        })
        leaderBoardViewModel.trackScreenConstant.observe(viewLifecycleOwner, LeaderBoardObserver { (constant, replacement) ->
            trackConstant = constant
            screenReplaceParam = replacement
            track.trackScreen(requireActivity(), track.getScreenParams(constant, replacement))
        })
        leaderBoardViewModel.showLoader.observe(viewLifecycleOwner, LeaderBoardObserver<Boolean> {
            binding.inclLoader.root.isVisible = it
        })
        leaderBoardViewModel.selectedDDItem.observe(viewLifecycleOwner, LeaderBoardObserver {
            binding.tvDropdown.text = it?.label
        })
        loadBannerAd()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLeaderBoardPageState()
            }
        }
    }

    private fun loadBannerAd() {
        binding.flAd.addView(adViewHelper.createBannerPlaceholderView())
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
    fun bindInviteYouFriend() {
        val inviteBinding = binding.inclLeagueInvite
        inviteBinding.layoutLeagueCode.root.setOnClickListener {
            track.event(
                "Share - Copy Code",
                EventName.League,
                screenParams = track.getScreenParams(trackConstant, screenReplaceParam)
            )
            viewLifecycleOwner.lifecycleScope.launch {
                copyLeagueCodeFeedback(this@LeaderBoardFragment, inviteBinding)
            }
        }
        // The page state may arrive more than once per view: one link observer is kept.
        leaderBoardViewModel.shareLoad.removeObservers(viewLifecycleOwner)
        leaderBoardViewModel.shareLoad.observe(
            viewLifecycleOwner,
            LeaderBoardObserver(LeagueInviteLinkBinder(inviteBinding, this))
        )
    }

    /**
     * The ranking list and the drop-down of match days, phases and overall.
     */
    fun setUpAdapters() {
        if (leaderboardAdapter == null) {
            leaderboardAdapter = LeaderboardAdapter(this, leaderBoardViewModel.store)
            binding.rvLeaderboard.adapter = leaderboardAdapter
            leaderBoardViewModel.leaderboard.observe(viewLifecycleOwner, LeaderBoardObserver {
                leaderboardAdapter?.submitList(it)
            })
        }
        binding.tvDropdown.setOnClickListener { anchor ->
            val items = leaderBoardViewModel.dropDownItems.value.orEmpty()
            MenuPopupUtils.createMenuPopup(
                anchor,
                LeaderBoardDropDownSelector(this),
                adapterItems = CustomArrayAdapter(
                    anchor.context,
                    items,
                    UclfantasyItemLeaderBoardSpinnerLayoutBinding::inflate,
                    onViewBind = LeaderBoardDropDownRowBinder(this),
                    onDropDownViewBind = LeaderBoardDropDownRowBinder(this)
                ),
                width = anchor.width
            ).showAsDropDown(anchor)
        }
        binding.imageButtonPrevious.setOnClickListener { leaderBoardViewModel.previousDropDownItem() }
        binding.btnNext.setOnClickListener { leaderBoardViewModel.nextDropDownItem() }
    }

    fun copyLink(shareLoad: String) {
        track.event(
            "Share - Copy Link",
            EventName.League,
            screenParams = track.getScreenParams(trackConstant, screenReplaceParam)
        )
        viewLifecycleOwner.lifecycleScope.launch {
            copyLeagueLinkFeedback(this@LeaderBoardFragment, shareLoad, binding.inclLeagueInvite)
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

    override fun onLoadMore() {
        leaderBoardViewModel.loadMoreLeaderboardItem()
    }

    companion object {
        fun newInstance(leaderBoardBundle: LeaderBoardBundle): LeaderBoardFragment =
            LeaderBoardFragment().apply {
                arguments = bundleOf(EXTRA_LEADERBOARD_BOARD_BUNDLE to leaderBoardBundle)
            }
    }
}
