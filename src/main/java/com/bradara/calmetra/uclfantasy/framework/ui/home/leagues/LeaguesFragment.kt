/*
 * Shows the user's leagues in a list and turns the list's clicks into view model calls, create and
 * join dialogs, and navigation to a leaderboard screen opened through the parent fragment.
 * LeagueAdapter receives this fragment as its click listener, so every ClickListener override
 * below is reached from list rows. onViewCreated wires observers on one-shot result events from
 * LeaguesViewModel and FantasyViewModel; each handled success shows a message and refetches
 * private leagues, public leagues or all leagues. Incoming invite deeplinks become a join popup.
 * The mutable trackConstant is shared state: the adapter sets it and every analytics call here
 * reads it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isTeamNameEditable
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.DeeplinkViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.HexConverterResult
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.hexToUtf16
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeParseShareLoad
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
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt generates Hilt_LeaguesFragment as the subclass of BaseVBFragment that inflates this
 * binding; implementing ClickListener lets the fragment pass itself straight to LeagueAdapter.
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

    /**
     * Scoped to this fragment by viewModels(), so its league list and events are owned here and
     * not shared with the parent.
     */
    internal val viewModel: LeaguesViewModel by viewModels()
    internal val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Resolved from the parent fragment's ViewModelStore, so this is the parent's HomeViewModel
     * instance; the toolbar menu uses it to switch home tabs. requireParentFragment throws if the
     * fragment has no parent.
     */
    internal val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore }
    )
    internal val deeplinkViewModel: DeeplinkViewModel by fantasyFragmentViewModels()

    @Inject
    lateinit var track: Track

    /**
     * Creates the adapter with two callbacks: a banner impression reporter and a screen change
     * handler that updates trackConstant. It then loads the user guid and binds the league list
     * LiveData to the adapter.
     */
    private fun bindLeagueAdapter() = doSafeBinding { binding ->
        val adapter = LeagueAdapter(
            this@LeaguesFragment,
            adViewHelper,
            {
                // Always reports the header slot, under the screen stored last.
                track.trackSponsorBannerImpression(
                    CalmeTraTracking.BannerCreativeSlot.Header,
                    track.getScreenParams(trackConstant)
                )
            },
            { screen ->
                // Stored before tracking so later events report this screen.
                trackConstant = screen
                track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
            }
        )
        // Tied to the view lifecycle. Reads only the first user value; a null user or guid leaves
        // the adapter's guid empty.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.setRequiredData(preferenceManager.user.first()?.guid ?: "")
        }
        binding.rvLeagues.adapter = adapter
        // Each emission replaces the adapter's whole list; the observer stops with the view
        // lifecycle and is added again for a new view.
        viewModel.leagueList.observe(viewLifecycleOwner) { leagues ->
            adapter.submitList(leagues)
        }
    }

    /**
     * The loader LiveData drives the swipe refresh spinner directly, so true shows it and false
     * hides it.
     */
    private fun bindLoader() = doSafeBinding { binding ->
        viewModel.loader.observe(viewLifecycleOwner) { loader ->
            binding.srl.isRefreshing = loader
        }
    }

    override fun applyInset(inset: FantasyInset) = doSafeBinding { binding ->
        super.applyInset(inset)
        // Adds the top inset to the toolbar's current top padding rather than setting it; for
        // example, 8 px of padding and a 24 px inset give 32 px.
        binding.toolbar.updatePadding(top = binding.toolbar.paddingTop + inset.top)
    }

    /**
     * Opens the create dialog with translated texts, falling back to the English defaults, and a
     * minimum name length of 3.
     */
    override fun onCreateLeagueClick() {
        CreateOrJoinBottomSheetDialogFragment.show(
            CreateOrJoinLeagueDataModel(
                title = viewModel.store.getTranslation(
                    "popup_create_league_title",
                    { "Create a league" }
                ),
                hint = viewModel.store.getTranslation(
                    "popup_create_league_hint",
                    { "Enter league name" }
                ),
                buttonText = viewModel.store.getTranslation(
                    "btn_create_league",
                    { "Create league" }
                ),
                minJoinLength = 3,
                type = LeagueModalType.CREATE
            ),
            buttonClickCallback = { leagueName ->
                // check for internet
                if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                    // Returning false means createLeague is not called when the no internet popup
                    // is shown; true is returned only after the create request has started.
                    return@show false
                }

                viewModel.createLeague(leagueName)
                true
            },
            fragmentManager = childFragmentManager
        )
    }

    override fun onSponsorClick(url: String) {
        sharedSponsorViewModel.sponsorClick(url)
    }

    /**
     * The club's team id goes straight to updateFavTeam; the result comes back through the
     * updateFavTeam events observed in handleUpdateFavTeamResult.
     */
    override fun onJoinClubClick(teamId: String) {
        viewModel.updateFavTeam(teamId)
    }

    /**
     * Builds the leaderboard bundle from a private league with null-safe defaults: a null
     * userLeagueId becomes an empty id, and a null member count becomes 0.
     */
    override fun onPrivateLeagueClick(privateLeagueItem: PrivateLeagueItem) {
        val leaderBoardFragment = LeaderBoardFragment.newInstance(
            LeaderBoardBundle(
                leagueId = privateLeagueItem.userLeagueId?.toString().orEmpty(),
                leagueName = privateLeagueItem.leagueName.orEmpty(),
                members = privateLeagueItem.totalMembers ?: 0,
                memberNotation = privateLeagueItem.totalMembersNotation.orEmpty(),
                leagueCode = privateLeagueItem.leagueCode,
            )
        )

        // Navigation goes through the parent fragment with the tag "LeaderBoardFragment", so the
        // leaderboard is placed by the parent and not inside this fragment.
        requireParentFragment().fantasyNavigate(leaderBoardFragment, "LeaderBoardFragment")
    }

    /**
     * Public leagues carry no league id, so leagueId is always empty and the leaderboard is
     * identified by teamId and publicLeagueType instead.
     */
    override fun onPublicLeagueClick(publicLeagueItem: PublicLeagueItem) {
        val leaderBoardFragment = LeaderBoardFragment.newInstance(
            LeaderBoardBundle(
                leagueId = "",
                leagueName = publicLeagueItem.leagueName.orEmpty(),
                members = publicLeagueItem.totUserCntNew ?: 0,
                memberNotation = publicLeagueItem.totUserCnt.orEmpty(),
                teamId = publicLeagueItem.teamId?.toString().orEmpty(),
                teamName = viewModel.teams.value?.find {
                    // The team name is looked up in the loaded teams by id; it stays null when
                    // teams are not loaded yet or no team matches.
                    it.id == publicLeagueItem.teamId
                }?.offName,
                publicLeagueType = publicLeagueItem.publicLeagueType
            )
        )

        requireParentFragment().fantasyNavigate(leaderBoardFragment, "LeaderBoardFragment")
    }

    /**
     * Builds the same bundle as onPrivateLeagueClick, so managing a league opens the same
     * leaderboard screen as tapping it.
     */
    override fun onManageLeagueClick(privateLeagueItem: PrivateLeagueItem) {
        val leaderBoardFragment = LeaderBoardFragment.newInstance(
            LeaderBoardBundle(
                leagueId = privateLeagueItem.userLeagueId?.toString().orEmpty(),
                leagueName = privateLeagueItem.leagueName.orEmpty(),
                members = privateLeagueItem.totalMembers ?: 0,
                memberNotation = privateLeagueItem.totalMembersNotation.orEmpty(),
                leagueCode = privateLeagueItem.leagueCode,
            )
        )

        requireParentFragment().fantasyNavigate(leaderBoardFragment, "LeaderBoardFragment")
    }

    override fun onShareLeagueClick(
        privateLeagueItem: PrivateLeagueItem,
        type: String
    ) {
        // The share type is put into the event name; for example, type "link" gives "Invite Users
        // - link".
        track.event(
            "Invite Users - {{replaceParam}}".replace("{{replaceParam}}", type),
            EventName.League,
            screenParams = track.getScreenParams(trackConstant)
        )
        // Null league code or share load are passed as empty strings, so the invite dialog always
        // gets non-null values.
        InviteYourFriendBottomDialogFragment.show(
            leagueCode = privateLeagueItem.leagueCode.orEmpty(),
            leagueShareLoad = privateLeagueItem.shareLoad.orEmpty(),
            fragmentManager = childFragmentManager
        )
    }

    /**
     * Closing the club prompt sends "0" as the team id through the same updateFavTeam call used
     * for joining a club.
     */
    override fun onJoinClubCloseClick() {
        viewModel.updateFavTeam("0")
    }

    /**
     * These four actions pass the item to the view model unchanged; this fragment only reacts to
     * the result events those calls emit.
     */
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

    /**
     * Same dialog as create, but in JOIN mode; the minimum code length comes from the store config
     * and is 10 when the config or its value is null.
     */
    override fun onJoinLeagueClick() {

        CreateOrJoinBottomSheetDialogFragment.show(
            CreateOrJoinLeagueDataModel(
                title = viewModel.store.getTranslation(
                    "popup_join_league_title",
                    { "Join a league" }
                ),
                hint = viewModel.store.getTranslation(
                    "popup_join_league_hint",
                    { "League code" }
                ),
                buttonText = viewModel.store.getTranslation(
                    "btn_join_league",
                    { "Join league" }
                ),
                minJoinLength = viewModel.store.config?.minJoinCodeLength ?: 10,
                type = LeagueModalType.JOIN
            ),
            buttonClickCallback = { leagueCode ->
                // check for internet
                if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                    // As in create, false leaves joinLeague uncalled while the no internet popup
                    // is shown.
                    return@show false
                }

                viewModel.joinLeague(leagueCode)
                true
            },
            fragmentManager = childFragmentManager
        )
    }

    override fun onResume() {
        super.onResume()

        // Screen views are tracked only while the fragment is visible, so a hidden instance that
        // still resumes does not report, and the screen sent is the last value of trackConstant.
        if (isVisible) {
            track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
        }
    }

    /**
     * Starts as LEAGUES and is overwritten by the adapter's screen callback; every event and
     * screen call in this fragment reads it when it fires.
     */
    internal var trackConstant: TrackConstant = TrackConstant.LEAGUES

    /**
     * Every step below registers observers or coroutines on viewLifecycleOwner, so they are
     * created again for each new view and stop when that view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
            // The success content is a message paired with optional league code data. The private
            // list is refetched in every case, and the leaderboard opens only when code data is
            // present.
            it.getContentIfNotHandled()?.let { (message, leagueCodeData) ->
                track.event(
                    "League Created",
                    EventName.League,
                    screenParams = track.getScreenParams(trackConstant)
                )
                showMessage(MessageData.success(message), inset)
                viewModel.fetchPrivateLeague()
                // A new league is opened with 0 members and an empty member notation, because
                // those fields are not known from the create result.
                leagueCodeData?.let { leagueCodeModel ->
                    requireParentFragment().fantasyNavigate(
                        LeaderBoardFragment.newInstance(
                            LeaderBoardBundle(
                                leagueId = leagueCodeModel.legid.toString(),
                                leagueName = leagueCodeModel.legname.orEmpty(),
                                members = 0,
                                memberNotation = "",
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
            // A true flag is tracked as "Join League By Link" and false as "Join League By Code";
            // in both cases all leagues are then refreshed.
            it.getContentIfNotHandled()?.let { (message, isPrivateLeague) ->
                if (isPrivateLeague) {
                    track.event(
                        "Join League By Link",
                        EventName.League,
                        screenParams = track.getScreenParams(trackConstant)
                    )
                } else {

                    track.event(
                        "Join League By Code",
                        EventName.League,
                        screenParams = track.getScreenParams(trackConstant)
                    )
                }
                showMessage(MessageData.success(message), inset)
                // refreshLeagues runs in a coroutine of the view lifecycle scope, so it is
                // cancelled if the view is destroyed before it completes.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.refreshLeagues()
                }
            }
        }
        viewModel.joinLeagueError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showMessage(MessageData.warning(error), inset)
            }
        }
    }

    /**
     * Delete and leave results come from the FantasyViewModel instance, not from LeaguesViewModel;
     * both show the message and refetch only the private leagues.
     */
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

    /**
     * Success of a generic operation or of a reactivation refreshes every league list, while an
     * error only shows a warning.
     */
    private fun handleLeagueOperationResults() {
        viewModel.operationSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), inset)
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.refreshLeagues()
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
                    viewModel.refreshLeagues()
                }
            }
        }

        // A failed rejoin of a deleted league still refetches the private leagues after the
        // warning, so the list reflects the server state.
        viewModel.rejoinDeletedLeagueErrorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.warning(message), inset)
                viewModel.fetchPrivateLeague()
            }
        }
    }

    private fun handleUpdateFavTeamResult() {
        // A skip only tracks the event and refreshes all leagues; it shows no message.
        viewModel.updateFavTeamSkipSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                track.event(
                    "Public Club League - Skip",
                    EventName.League,
                    screenParams = track.getScreenParams(trackConstant)
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.refreshLeagues()
                }
            }
        }

        viewModel.updateFavTeamSuccessEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // Here it is the event content, compared as a string with each ClubList team id;
                // for example, content "12" matches the team with id 12 and puts its offName into
                // the event name, while no ClubList or no match gives "-".
                track.event(
                    "Public Club League - Join - {{replaceParam}}".replace(
                        "{{replaceParam}}",
                        viewModel.leagueList.value
                            ?.find { it is LeagueUiItem.ClubList }
                            ?.let { (it as LeagueUiItem.ClubList).teams }
                            ?.find { team -> team.id.toString() == it }?.offName
                            ?: "-"
                    ),
                    EventName.League,
                    screenParams = track.getScreenParams(trackConstant)
                )
                viewModel.fetchPublicLeague() // updates the view
            }
        }

        viewModel.updateFavTeamErrorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showMessage(MessageData.warning(error), inset)
            }
        }
    }

    /**
     * Collects game days to rebuild the toolbar menu, then sets the translated title and a
     * navigation icon and action that depend on the host.
     */
    private fun setUpToolbar() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs asynchronously, so it may finish after the title and icon below are set.
            // Rebuilds the toolbar menu on each game day, including a null one.
            viewModel.preferenceManager.gameDaysData.collect { gameDay ->
                binding.imgBtnToolbarMenu.setUpMenuItems(
                    fantasyViewModel.menuItemDataHelper.getMenuItems(
                        MenuItemDataHelper.Screens.Leagues,
                        gameDay.isTeamNameEditable(),
                    ),
                    this@LeaguesFragment,
                    fantasyViewModel.store,
                    handleHomeTabNavigation = { homeViewModel.setSelectTab(it) },
                )
            }
        }
        binding.toolbar.title = viewModel.store.getTranslation(
            "leagues",
            { "Leagues" }
        )
        // On the UCL host the navigation button goes back; on other hosts it opens the shared
        // menu.
        binding.toolbar.setNavigationOnClickListener {
            if (FantasyCalmeTraConstant.isUCLHost()) {
                requireActivity().onBackPressed()
            } else {
                FantasyCalmeTra.openMenu()
            }
        }
        // The icon follows the same host check as the click action: a back arrow on the UCL host
        // and a hamburger elsewhere.
        binding.toolbar.navigationIcon = if (FantasyCalmeTraConstant.isUCLHost()){
            requireContext()
                .getContextCompactDrawable(R.drawable.uclfantasy_ic_back_arrow)
        } else {
            requireContext()
                .getContextCompactDrawable(R.drawable.uclfantasy_ic_hamburger)
        }
    }

    /**
     * The coroutine lives in the view lifecycle scope, while repeatOnLifecycle inside loadDeeplink
     * follows the fragment's own lifecycle, because its receiver is the fragment.
     */
    private fun handleDeeplink() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            loadDeeplink()
        }
    }

    /**
     * Asks to join the league of each invite link, while the fragment is at least STARTED. The next
     * link is handled only after this one, including the 1000 ms wait.
     */
    private suspend fun loadDeeplink() = repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A null deeplink value is skipped without a popup.
        deeplinkViewModel.leagueDeeplink.collect { data ->
            if (data == null) return@collect
            delay(1000)
            // The user name comes from safeParseShareLoad, and the league name is hex-decoded into
            // UTF-16; a decoding error turns the league name into an empty string.
            val userName = data.userName.safeParseShareLoad()
            val plainLeagueName = when (val parsed = data.leagueName.hexToUtf16()) {
                is HexConverterResult.Success -> parsed.plainText
                is HexConverterResult.Error -> ""
            }
            // Both placeholders in the translated invite template are replaced before spans are
            // applied, so the name offsets are looked up in the final text.
            val rawMsg = viewModel.store.getTranslation("inviteMsg")
                .replace("{{USERNAME}}", userName)
                .replace("{{LEAGUENAME}}", plainLeagueName)
            // Highlight the user name and league name inside the invite message. A name that is
            // absent gives -1, setSpan throws, and the message shows without highlighting.
            val inviteMsg = try {
                SpannableString(rawMsg).apply {
                    // indexOf finds the first occurrence, so if the name also appears earlier in
                    // the template text, the highlight lands on that earlier spot.
                    val nameStart = indexOf(userName)
                    setSpan(
                        TextAppearanceSpan(requireContext(), R.style.uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance),
                        nameStart, nameStart + userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val leagueStart = indexOf(plainLeagueName)
                    setSpan(
                        TextAppearanceSpan(requireContext(), R.style.uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance),
                        leagueStart, leagueStart + plainLeagueName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                SpannableString(rawMsg)
            }
            // The popup shows the highlighted message; the primary button sends the link's league
            // code to joinLeague, and the join result arrives through the join events observed in
            // handleJoinLeagueStatus.
            bottomPopupMessage.showBottomPopup(
                icon = R.drawable.uclfantasy_ic_join_league_popup_icon,
                title = viewModel.store.getTranslation("doUWantToJoin"),
                desc = inviteMsg,
                buttonPrimary = PopupButton(
                    text = viewModel.store.getTranslation("yesJoin")
                ) {
                    // Only this button joins, with the link's league code; declining is tracked.
                    viewModel.joinLeague(data.leagueCode)
                },
                buttonSecondary = PopupButton(
                    text = viewModel.store.getTranslation("noDecline")
                ) {
                    track.event(
                        "Decline League",
                        EventName.League,
                        screenParams = track.getScreenParams(trackConstant)
                    )
                },
            )
        }
    }

    private fun handleSwipeToRefresh() = doSafeBinding { binding ->
        binding.srl.apply {
            // A pull triggers refreshManage on the FantasyViewModel; in this file, nothing resets
            // the spinner until that view model's burst event arrives.
            setOnRefreshListener {
                // The fantasy view model refreshes the team; its burst event (below) stops the
                // spinner and refetches the public leagues.
                fantasyViewModel.refreshManage()
            }
        }
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // In this file the pull-to-refresh spinner is turned off only here, when
                // burstEvent fires, not when refreshManage() returns.
                binding.srl.isRefreshing = false
                viewModel.fetchPublicLeague()
            }
        }
    }

    private fun handleLeagueSettingChanges() {
        fantasyViewModel.leagueSettingChangesResult.observe(viewLifecycleOwner) {
            // This observer passes TAG to getContentIfNotHandled, unlike the other observers in
            // this file.
            it.getContentIfNotHandled(TAG)?.let {
                viewModel.fetchPrivateLeague() // updates the view
            }
        }
    }

    /**
     * The adapter was built with this fragment as its listener; clearing it before
     * super.onDestroyView releases the RecyclerView's hold on the adapter and on the fragment
     * before the view goes away.
     */
    override fun onDestroyView() = doSafeBinding { binding ->
        binding.rvLeagues.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Passed to getContentIfNotHandled in handleLeagueSettingChanges.
         */
        const val TAG: String = "LeaguesFragment"

        /**
         * Takes no arguments; the fragment reads everything it needs from its view models and the
         * preference manager.
         */
        fun newInstance() = LeaguesFragment()
    }
}
