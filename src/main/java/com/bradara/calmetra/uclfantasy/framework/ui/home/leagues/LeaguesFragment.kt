package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.ui.DeeplinkViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.CreateOrJoinBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.CreateOrJoinLeagueDataModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.LeagueModalType
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.InviteYourFriendBottomDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeaderBoardBundle
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeaderBoardFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Leagues tab. It shows private, public and club leagues in one paged list and handles the create,
 * join, share and league-management actions through ClickListener. Each result is shown as a
 * message and followed by a refetch.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class LeaguesFragment :
    Hilt_LeaguesFragment<UclfantasyFragmentLeaguesBinding>(UclfantasyFragmentLeaguesBinding::inflate), ClickListener {
    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var preferenceManager: PreferenceManager

    internal val viewModel: LeaguesViewModel by viewModels()
    internal val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Scoped to the parent fragment's ViewModelStore, so this instance is shared with the parent.
     * It throws if this fragment is not hosted inside another fragment.
     */
    internal val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore }
    )
    internal val deeplinkViewModel: DeeplinkViewModel by fantasyFragmentViewModels()

    @Inject
    lateinit var track: Track

    private fun bindLeagueAdapter() = doSafeBinding { binding, _ ->
        val adapter = LeagueAdapter(
            this@LeaguesFragment,
            adViewHelper,
            { viewModel.retry() },
            { viewModel.refresh() }
        )
        // Tied to the view lifecycle, so load-state collection stops when the view is destroyed
        // and restarts with the new adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.loadLeagues(adapter, this@LeaguesFragment)
        }
        binding.rvLeagues.adapter = adapter
        viewModel.leagueList.observe(viewLifecycleOwner) { leagues ->
            adapter.submitLeagueList(leagues)
        }
    }

    private fun bindLoader() = doSafeBinding { binding, _ ->
        viewModel.loader.observe(viewLifecycleOwner) { loader ->
            binding.showLoader(loader)
        }
    }

    override fun applyInset(inset: FantasyInset) = doSafeBinding { binding, _ ->
        super.applyInset(inset)
        // Adds the top inset to the toolbar's existing padding so its content clears the inset
        // area.
        binding.toolbar.updatePadding(top = binding.toolbar.paddingTop + inset.top)
    }

    override fun onCreateLeagueClick() {
        CreateOrJoinBottomSheetDialogFragment.show(
            CreateOrJoinLeagueDataModel(
                title = viewModel.store.getTranslation(
                    "popup_create_league_title",
                    { FantasyCalmeTraConstant.defaultTranslationText?.createLeagueTitle }
                ),
                hintText = viewModel.store.getTranslation(
                    "popup_create_league_hint",
                    { FantasyCalmeTraConstant.defaultTranslationText?.createLeagueHint }
                ),
                buttonText = viewModel.store.getTranslation(
                    "btn_create_league",
                    { FantasyCalmeTraConstant.defaultTranslationText?.createLeagueButton }
                ),
                maxInputValue = 3,
                modalType = LeagueModalType.CREATE
            ),
            onClick = { leagueName ->
                // check for internet
                if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                    // When offline, return false and start no request. Return true only after
                    // createLeague has been called.
                    return@show false
                }

                viewModel.createLeague(leagueName)
                true
            },
            childFragmentManager
        )
    }

    override fun onSponsorClick(url: String) {
        sharedSponsorViewModel.emitSponsorClickEvent(url)
    }

    override fun onJoinClubClick(teamId: String) {
        viewModel.updateFavTeam(teamId)
    }

    override fun onPrivateLeagueClick(privateLeagueItem: PrivateLeagueItem) {
        val leaderBoardFragment = LeaderBoardFragment.newInstance(
            LeaderBoardBundle(
                leagueId = privateLeagueItem.userLeagueId?.toString().orEmpty(),
                leagueTitle = privateLeagueItem.leagueName.orEmpty(),
                membersCount = privateLeagueItem.totalMembers ?: 0,
                membersCountNotation = privateLeagueItem.totalMembersNotation.orEmpty(),
                leagueCode = privateLeagueItem.leagueCode,
            )
        )

        // Navigation goes through the parent fragment, so the leaderboard is pushed by the parent
        // rather than inside this tab.
        requireParentFragment().fantasyNavigate(leaderBoardFragment, "LeaderBoardFragment")
    }

    override fun onPublicLeagueClick(publicLeagueItem: PublicLeagueItem) {
        val leaderBoardFragment = LeaderBoardFragment.newInstance(
            LeaderBoardBundle(
                leagueId = "",
                leagueTitle = publicLeagueItem.leagueName.orEmpty(),
                membersCount = publicLeagueItem.totUserCntNew ?: 0,
                membersCountNotation = publicLeagueItem.totUserCnt.orEmpty(),
                teamId = publicLeagueItem.teamId?.toString().orEmpty(),
                publicLeagueTeam = viewModel.teams.value?.find {
                    it.id == publicLeagueItem.teamId
                }?.offName,
                publicLeagueType = publicLeagueItem.publicLeagueType
            )
        )

        requireParentFragment().fantasyNavigate(leaderBoardFragment, "LeaderBoardFragment")
    }

    /**
     * Builds the same bundle as onPrivateLeagueClick.
     */
    override fun onManageLeagueClick(privateLeagueItem: PrivateLeagueItem) {
        val leaderBoardFragment = LeaderBoardFragment.newInstance(
            LeaderBoardBundle(
                leagueId = privateLeagueItem.userLeagueId?.toString().orEmpty(),
                leagueTitle = privateLeagueItem.leagueName.orEmpty(),
                membersCount = privateLeagueItem.totalMembers ?: 0,
                membersCountNotation = privateLeagueItem.totalMembersNotation.orEmpty(),
                leagueCode = privateLeagueItem.leagueCode,
            )
        )

        requireParentFragment().fantasyNavigate(leaderBoardFragment, "LeaderBoardFragment")
    }

    override fun onShareLeagueClick(
        privateLeagueItem: PrivateLeagueItem,
        type: String
    ) {
        // The params pair fills "{{replaceParam}}" in the event name with the share type.
        track.event(
            "Invite Users - {{replaceParam}}",
            EventName.League,
            trackConstant,
            params = arrayOf("{{replaceParam}}" to type)
        )
        InviteYourFriendBottomDialogFragment.show(
            leagueCode = privateLeagueItem.leagueCode.orEmpty(),
            sharedMessage = privateLeagueItem.shareLoad.orEmpty(),
            fragmentManager = childFragmentManager
        )
    }

    override fun onJoinClubCloseClick() {
        // Closing the join-club card sends "0" instead of a team id.
        viewModel.updateFavTeam("0")
    }

    override fun onReactivateLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModel.reActivateLeague(privateLeagueItem)
    }

    override fun onRejoinLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModel.reJoinLeague(privateLeagueItem)
    }

    override fun onDeletePrevLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModel.deletePrevLeague(privateLeagueItem)
    }

    override fun onDeletePrevMemberLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModel.deletePrevMemberLeague(privateLeagueItem)
    }

    override fun onJoinLeagueClick() {

        CreateOrJoinBottomSheetDialogFragment.show(
            CreateOrJoinLeagueDataModel(
                title = viewModel.store.getTranslation(
                    "popup_join_league_title",
                    { FantasyCalmeTraConstant.defaultTranslationText?.joinLeagueTitle }
                ),
                hintText = viewModel.store.getTranslation(
                    "popup_join_league_hint",
                    { FantasyCalmeTraConstant.defaultTranslationText?.joinLeagueHint }
                ),
                buttonText = viewModel.store.getTranslation(
                    "btn_join_league",
                    { FantasyCalmeTraConstant.defaultTranslationText?.joinLeagueButton }
                ),
                maxInputValue = viewModel.store.config?.minJoinCodeLength ?: 10,
                modalType = LeagueModalType.JOIN
            ),
            onClick = { leagueCode ->
                // check for internet
                if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                    // Same offline gate as create. No join request is made while offline.
                    return@show false
                }

                viewModel.joinLeague(leagueCode)
                true
            },
            childFragmentManager
        )
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs while this fragment is hidden. Checking isVisible keeps a hidden tab
        // from logging a screen view.
        if (isVisible) {
            track.trackScreen(requireActivity(), trackConstant.screenName)
        }
    }

    /**
     * Used as the screen name and as the context for every event logged here. Code in the same
     * module can replace it, and events logged afterwards will use the new value.
     */
    internal var trackConstant: TrackConstant = TrackConstant.LEAGUES

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered after the adapter is bound, and the loader is bound last.
        handleDeeplink()
        setUpToolbar()
        bindLeagueAdapter()
        handleCreateLeagueStatus()
        handleJoinLeagueStatus()
        handleLeagueDeleteAndLeaveResult()
        handleLeagueOperationResults()
        handleUpdateFavTeamResult()
        handleSwipeToRefresh()
        handleLeagueSettingChanges()
        bindLoader()
    }

    private fun handleCreateLeagueStatus() {
        viewModel.createLeagueSuccess.observe(viewLifecycleOwner) {
            // Every observer in this fragment unwraps with getContentIfNotHandled, so an event
            // that was already handled yields null when LiveData redelivers it to a recreated
            // view.
            it.getContentIfNotHandled()?.let { (message, leagueCodeData) ->
                track.event(
                    "League Created",
                    EventName.League,
                    trackConstant
                )
                showMessage(MessageData.success(message), inset)
                // The private list is refetched before opening the new league's leaderboard. The
                // response carries no member count, so 0 and an empty notation are passed.
                viewModel.fetchPrivateLeague()
                leagueCodeData?.let { leagueCodeModel ->
                    requireParentFragment().fantasyNavigate(
                        LeaderBoardFragment.newInstance(
                            LeaderBoardBundle(
                                leagueId = leagueCodeModel.legid.toString(),
                                leagueTitle = leagueCodeModel.legname.orEmpty(),
                                membersCount = 0,
                                membersCountNotation = "",
                                leagueCode = leagueCodeModel.legcode,
                            )
                        ),
                        "LeaderBoardFragment"
                    )
                }
            }
        }
        viewModel.createLeagueError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showMessage(MessageData.warning(error), inset)
            }
        }
    }

    private fun handleJoinLeagueStatus() {
        viewModel.joinLeagueSuccess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { (message, isPrivateLeague) ->
                if (isPrivateLeague) {
                    track.event(
                        "Join League By Link",
                        EventName.League,
                        trackConstant
                    )
                } else {

                    track.event(
                        "Join League By Code",
                        EventName.League,
                        trackConstant
                    )
                }
                showMessage(MessageData.success(message), inset)
                // Unlike create, a join refreshes every section, because the joined league may be
                // private or public.
                viewLifecycleOwner.lifecycleScope.launch {
                    refreshLeagues()
                }
            }
        }
        viewModel.joinLeagueError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showMessage(MessageData.warning(error), inset)
            }
        }
    }

    private fun handleLeagueDeleteAndLeaveResult() {
        fantasyViewModel.deleteLeagueResult.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), inset)
                viewModel.fetchPrivateLeague()
            }
        }
        fantasyViewModel.leaveLeagueResult.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), inset)
                viewModel.fetchPrivateLeague()
            }
        }
    }

    private fun handleLeagueOperationResults() {
        viewModel.operationSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), inset)
                viewLifecycleOwner.lifecycleScope.launch {
                    refreshLeagues()
                }
            }
        }

        viewModel.operationErrorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.warning(message), inset)
            }
        }

        viewModel.reActivateLeagueSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), inset)
                viewLifecycleOwner.lifecycleScope.launch {
                    refreshLeagues()
                }
            }
        }

        viewModel.rejoinDeletedLeagueErrorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), inset)
                viewModel.fetchPrivateLeague()
            }
        }
    }

    private fun handleUpdateFavTeamResult() {
        viewModel.updateFavTeamSkipSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                track.event(
                    "Public Club League - Skip",
                    EventName.League,
                    trackConstant
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    refreshLeagues()
                }
            }
        }

        // Inside this observer, the plain `it` in the last find is the event content (the joined
        // team id). It is compared with team.id as a string. If the club list item or the team is
        // missing, "-" is logged instead.
        viewModel.updateFavTeamSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                track.event(
                    "Public Club League - Join - {{replaceParam}}",
                    EventName.League,
                    trackConstant,
                    params = arrayOf(
                        "{{replaceParam}}" to
                            (
                                viewModel.leagueList.value
                                    ?.find { it is LeagueUiItem.ClubList }
                                    ?.let { (it as LeagueUiItem.ClubList).teams }
                                    ?.find { team -> team.id.toString() == it }?.offName
                                    ?: "-"
                                )
                    )
                )
                // A favourite-club change only affects the public section, so only that section is
                // refetched.
                viewModel.fetchPublicLeague() // updates the view
            }
        }

        viewModel.updateFavTeamErrorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showMessage(MessageData.warning(error), inset)
            }
        }
    }

    private fun setUpToolbar() = doSafeBinding { binding, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs asynchronously, so it may finish after the title and icon below are set.
            setUpToolbarCoroutine(binding)
        }
        binding.toolbar.title = viewModel.store.getTranslation(
            "leagues",
            { "Leagues" }
        )
        binding.toolbar.setNavigationOnClickListener {
            // The host check picks both the icon and the action. A UCL host gets a back arrow that
            // pops the activity, and any other host gets a hamburger that opens the hub menu.
            // Change both together.
            if (FantasyCalmeTraConstant.isUCLHost()) {
                requireActivity().onBackPressed()
            } else {
                FantasyCalmeTra.openMenu()
            }
        }
        binding.toolbar.navigationIcon = if (FantasyCalmeTraConstant.isUCLHost()){
            requireContext()
                .getContextCompactDrawable(R.drawable.uclfantasy_ic_back_arrow)
        } else {
            requireContext()
                .getContextCompactDrawable(R.drawable.uclfantasy_ic_hamburger)
        }
    }

    private fun handleDeeplink() = doSafeBinding { binding, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            loadDeeplink()
        }
    }

    private fun handleSwipeToRefresh() = doSafeBinding { binding, _ ->
        binding.srl.apply {
            setOnRefreshListener {
                // Launched in the fragment's lifecycleScope rather than the view's, so an ongoing
                // refresh keeps running after the view is destroyed, until the fragment itself is.
                lifecycleScope.launch {
                    refreshLeagues()
                }
            }
        }
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // In this file the pull-to-refresh spinner is turned off only here, when
                // burstEvent fires, not when refreshLeagues() returns.
                binding.srl.isRefreshing = false
                viewModel.fetchPublicLeague()
            }
        }
    }

    private fun handleLeagueSettingChanges() {
        fantasyViewModel.leagueSettingChangesResult.observe(viewLifecycleOwner) {
            // This is the only observer here that passes TAG to getContentIfNotHandled.
            it.getContentIfNotHandled(TAG)?.let {
                viewModel.fetchPrivateLeague() // updates the view
            }
        }
    }

    /**
     * The adapter holds this fragment as its click listener. Clearing it before
     * super.onDestroyView() lets the discarded RecyclerView drop that reference.
     */
    override fun onDestroyView() = doSafeBinding { binding, _ ->
        binding.rvLeagues.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Also passed as the key when consuming leagueSettingChangesResult.
         */
        const val TAG: String = "LeaguesFragment"

        fun newInstance() = LeaguesFragment()
    }
}
