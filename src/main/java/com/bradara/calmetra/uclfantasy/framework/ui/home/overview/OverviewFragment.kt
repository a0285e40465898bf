/*
 * Shows the home overview tab. It has a scrolling list of cards under a collapsing toolbar, with
 * pull-to-refresh, and it turns card taps into analytics events and navigation. OverviewViewModel
 * exposes the cards, loading, menu, refresh and app-bar state as flows and LiveData. onViewCreated
 * subscribes to each one against the view lifecycle and pushes the values into CardsAdapter and
 * the views. Taps come back through the OverviewClickListener callbacks, which usually send a
 * cardClick built from screenParams and then either open a screen with fantasyNavigate or switch
 * tabs through the parent's HomeViewModel. setScreenParams has to run before the adapter is built,
 * and live point polling is switched on and off by the helper created in onCreate.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.marginTop
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.UserScenarioCode
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.getOverviewCardTrackParams
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.helper.fragment.OnFragmentVisible
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.isExpanded
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeaguePopupType
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.safeChildFragmentManager
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The class extends the generated Hilt_OverviewFragment, which sits on top of BaseVBFragment. The
 * binding's inflate function is handed to that base so that `binding` and doSafeBinding can reach
 * the layout's views.
 */
@AndroidEntryPoint(BaseVBFragment::class)
internal class OverviewFragment :
    Hilt_OverviewFragment<UclfantasyFragmentHomeOverviewBinding>(UclfantasyFragmentHomeOverviewBinding::inflate),
    OverviewClickListener, OnFragmentVisible {

    /**
     * Page state shared with CardsAdapter through its pageState argument. It is cleared in
     * onDestroy rather than onDestroyView, so it outlives view recreation.
     */
    @Inject
    lateinit var overviewPageState: OverviewPageState

    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    /**
     * Read only for latestLeaderboardGameDayId, which decides whether the private league dashboard
     * can open.
     */
    @Inject
    lateinit var gameState: GameState

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var dismissibleCardPrefManager: DismissibleCardPrefManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Source of the end-of-season flag, the live-game flag, remote config and translated strings
     * used throughout the page.
     */
    @Inject
    lateinit var store: Store

    /**
     * Scoped to this fragment, so its flows and state survive view recreation. This is what lets
     * the app-bar expansion and the card list be restored.
     */
    internal val viewModel: OverviewViewModel by viewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    internal val sharedNotificationViewModel: SharedNotificationViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Resolved from the parent fragment's viewModelStore, so this fragment shares one
     * HomeViewModel with its parent and can change the selected home tab. The lazy is first
     * touched in a click handler, and requireParentFragment throws there if the fragment has no
     * parent.
     */
    internal val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore }
    )
    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()

    /**
     * Created in onCreate. It stays null until then, which is why every use goes through a safe
     * call.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null
    /**
     * Starts as an empty bundle and is replaced in onViewCreated and onVisibleAgain. The adapter
     * receives whichever Bundle the field holds when observerCards runs, and later reassignment
     * does not reach it.
     */
    private var screenParams: Bundle = bundleOf()

    companion object {
        const val TAG = "OverviewFragment"
        fun newInstance() = OverviewFragment()
    }

    /**
     * Adds the system bar inset on top of the views' current margins rather than a fixed base. The
     * list gets extra bottom padding only in the end-of-season layout.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            super.applyInset(inset)
            toolbarHeightView.updateMargin(top = inset.top + toolbarHeightView.marginTop)
            toolbar.updateMargin(top = inset.top + toolbar.marginTop)
            if (store.isEot) {
                rvCards.setPadding(
                    rvCards.paddingLeft, rvCards.paddingTop,
                    rvCards.paddingRight, inset.bottom + rvCards.paddingBottom
                )
            }
        }
    }

    /**
     * Stores the expansion in the view model on every offset change so bindAppBarExpandedState can
     * restore it after recreation. A null AppBarLayout counts as expanded, and the listener is
     * removed in onDestroyView.
     */
    internal val offsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBar, _ ->
        viewModel.setAppBarExpanded(appBar?.isExpanded() ?: true)
    }

    /**
     * Polling is allowed only while store.isGameLive is true. The helper starts and stops live
     * player point polling on the shared FantasyViewModel. Building it in onCreate ties it to the
     * fragment instance, not to each view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentPollingHelper = FragmentPollingHelper(
            fragment = this,
            isPollingAllowed = { store.isGameLive.value },
            startPolling = { fantasyViewModel.startLivePlayerPointPolling() },
            stopPolling = { fantasyViewModel.stopLivePlayerPointPolling() }
        )
    }

    /**
     * setScreenParams must run before observerCards, because the adapter is handed screenParams
     * when it is constructed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenParams()
        setUpToolbar()
        bindKebabMenu()
        observerCards()
        handleSwipeToRefresh()
        handleReactivateLeagueResult()
        bindLoader()
        showMessageWhenNotificationCardDismissed()
        bindAppBarExpandedState()
    }


    /**
     * Collection restarts on every STARTED transition and calls setExpanded with animation off, so
     * a recreated view snaps straight to the saved state.
     */
    private fun bindAppBarExpandedState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isAppBarExpanded.collect { isExpanded ->
                    binding.appbar.setExpanded(isExpanded, false)
                }
            }
        }
    }

    /**
     * Only menu group 0 is toggled. This collection is not wrapped in repeatOnLifecycle, so it
     * keeps running until the view is destroyed, including while the fragment is stopped.
     */
    private fun bindKebabMenu() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.kebabMenuData.collect { kebabMenuData ->
                toolbar.menu.setGroupVisible(0, kebabMenuData.isVisible)
            }
        }
    }

    /**
     * The loading LiveData is the only driver of the swipe-refresh spinner apart from the
     * burst-event fallback below.
     */
    private fun bindLoader() = doSafeBinding {
        viewModel.loading.observe(viewLifecycleOwner) { srl.isRefreshing = it }

    }

    /**
     * Both events are one-shot. getContentIfNotHandled returns null once consumed, so a
     * redelivered event after a configuration change shows nothing. On success the gamer card is
     * reloaded before the message appears.
     */
    private fun handleReactivateLeagueResult() {
        viewModel.reActivateLeagueSuccessEvent.observe(
            viewLifecycleOwner
        ) {
            val message = it.getContentIfNotHandled() ?: return@observe
            viewModel.refreshGamerCard()
            showMessage(MessageData.success(message), null)
        }
        viewModel.reActivateLeagueErrorEvent.observe(
            viewLifecycleOwner
        ) {
            val message = it.getContentIfNotHandled() ?: return@observe
            showMessage(MessageData.success(message), null)
        }
    }

    /**
     * The swipe gesture asks FantasyViewModel.refreshManage for a full reload, and its outcome
     * comes back through burstEvent.
     */
    private fun handleSwipeToRefresh() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pullToRefreshEnabled.collect { isEnabled ->
                srl.isEnabled = isEnabled
            }
        }
        srl.setOnRefreshListener {
            fantasyViewModel.refreshManage()
        }
        fantasyViewModel.burstEvent.observe(
            viewLifecycleOwner
        ) {
            // A content value of null (already consumed) is not a Success, so it falls to the else
            // branch and simply stops the spinner.
            when (val burstEvent = it.getContentIfNotHandled("OverviewFragment")) {
                is BurstEvent.Success -> {
                    // A MIXED burst reloads the gamer card even while this tab is hidden. Any
                    // other successful burst reloads it only when the fragment is visible, and
                    // otherwise just ends the spinner.
                    if (burstEvent.type == BurstType.MIXED || isVisible) {
                        viewModel.refreshGamerCard()
                    } else srl.isRefreshing = false
                }
                else -> srl.isRefreshing = false
            }
        }
        // Only a true payload triggers a reload. false or an already consumed event does nothing.
        fantasyViewModel.refreshOverview.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled("OverviewFragment") == true)
                viewModel.refreshGamerCard()
        }
    }

    /**
     * Passed to the adapter as onSetupReminderClick. It opens the notification channel dialog
     * tagged as invoked from the menu, and it is launched in the fragment's own scope rather than
     * the view's.
     */
    private fun observeNotificationEvents() {
        lifecycleScope.launch {
            NotificationChannelSettingsDialogFragment.show(
                childFragmentManager,
                NotificationChannelSettingsDialogFragment.InvokedFrom.MENU
            )
        }
    }

    /**
     * Builds one adapter per view. userSeasonRecapInfo is read once from the current value of
     * seasonRecapSuccessEvent here, so later emissions do not reach this argument.
     */
    private fun observerCards() = doSafeBinding {
        val cardsAdapter = CardsAdapter(
            track = track,
            screenBundle = screenParams,
            overviewClickListener = this@OverviewFragment,
            adViewHelper = adViewHelper,
            store = store,
            trackCardImpressionCallback = ::observerCardImpression,
            pageState = overviewPageState,
            viewModelStoreOwner = this@OverviewFragment,
            userSeasonRecapInfo = viewModel.seasonRecapSuccessEvent.value,
            somethingWrongClickListener = ::openArticle,
            onSetupReminderClick = ::observeNotificationEvents,
            sharedNotificationViewModel = sharedNotificationViewModel,
            overviewViewModel = viewModel,
            seasonRecapCardCloseClick = ::showNotificationCardDismissOrNotify
        )
        rvCards.adapter = cardsAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission hands the adapter a new list instance from toMutableList, so the
            // submitted list is never the one the view model holds.
            viewModel.overviewCards.collect { cards ->
                cardsAdapter.submitList(cards.toMutableList())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The season recap cards take the clubs from here, on their next bind.
            viewModel.teamDataSource.collect { teams -> cardsAdapter.updateTeams(teams) }
        }
    }

    /**
     * Called by the adapter when a card is shown. It adds the config's overview tracking params
     * and the current screen params to the card name, variant and list position.
     */
    private fun observerCardImpression(
        cardName: CardTrackConstant,
        variant: String,
        position: Int
    ) {
        track.cardImpression(
            requireContext(), cardName,
            variant, store.config?.getOverviewCardTrackParams(), position, screenParams
        )
    }

    /**
     * Passed to the adapter as the handler for the something-went-wrong card, which opens the
     * article with the given id.
     */
    private fun openArticle(id: String) {
        fantasyNavigate(ArticleFragment.newInstance(id), "ArticleFragment")
    }

    /**
     * Used as the season recap card's close action. It dismisses the notification message card
     * through the shared view model.
     */
    private fun showNotificationCardDismissOrNotify() {
        lifecycleScope.launch {
            sharedNotificationViewModel.dismissNotificationMessageCard()
        }
    }

    /**
     * At end of season the page reports itself under the end-of-season screen name instead of the
     * overview name.
     */
    private fun setScreenParams() {
        screenParams = if (store.isEot) {
            track.getScreenParams(TrackConstant.FANTASY_END_OF_SEASON.screenName)
        } else {
            track.getScreenParams(TrackConstant.FANTASY_OVERVIEW.screenName)
        }
    }

    /**
     * The navigation icon and its tap handler only matter when running inside the gaming hub host,
     * where a tap records the event and opens the host menu.
     */
    private fun setUpToolbar() = doSafeBinding {
        ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_appbar_common_header)
        collapsingToolbar.title = store.getTranslation("fantasyfootball")
        toolbar.setNavigationOnClickListener {
            if (FantasyCalmeTraConstant.isGHHost()) {
                track.event(
                    "Back to Gaming Hub",
                    EventName.Transfer,
                    screenParams = screenParams
                )
                FantasyCalmeTra.openMenu()
            }
        }
        // Outside the host the icon is removed and the toolbar is pushed in by 16dp instead. On a
        // system density of 2.0 that is 16 × 2 = 32 px after toInt. The density comes from
        // Resources.getSystem, not from the activity.
        if (!FantasyCalmeTraConstant.isGHHost()) {
            toolbar.navigationIcon = null

            val paddingDipValue = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt()
            toolbar.updateMargin(left = paddingDipValue)
        } else {
            toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_hamburger)
            toolbar.updateMargin(left = 0)
        }
    }

    private fun showMessageWhenNotificationCardDismissed() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection happens only while STARTED, so messages are shown only while the page
                // is on screen.
                // A dismissed notification card shows the game's notifications-declined info.
                sharedNotificationViewModel.dismissNotificationCard.collect {
                    // The second argument to showMessage is null in every call in this class.
                    showMessage(
                        MessageData.info(
                            store.getTranslation("notifPermissionDeclineToastMsg"),
                            R.drawable.uclfantasy_ic_info_notification_disabled
                        ),
                        null
                    )
                }
            }
        }
    }

    /**
     * Maps the card's scenario code to a card name. A null or unrecognised scenario records
     * nothing, while the profile sheet is still opened by onPlayerClick.
     */
    private fun trackPlayerClick(cardPosition: Int, scenario: String?, isLive: Boolean) {
        val cardNamesList = store.config?.cardConstants
        if (scenario == UserScenarioCode.TRANSFER.value) {
            track.cardClick(
                requireContext(),
                CardTrackConstant.CARD_TRANSFER_ISSUES,
                CardVariant.PLAYER_CARD.value,
                store.config?.getOverviewCardTrackParams(), cardPosition,
                screenParams
            )
        } else if (scenario == UserScenarioCode.SUBSTITUTION.value) {
            track.cardClick(
                requireContext(),
                CardTrackConstant.CARD_SUBSTITUTION_ISSUES,
                CardVariant.PLAYER_CARD.value,
                store.config?.getOverviewCardTrackParams(), cardPosition,
                screenParams
            )
        } else if (scenario == UserScenarioCode.LIVE.value) {
            // For the LIVE scenario, point calculation in progress takes priority. Otherwise
            // isLive picks the live point calculation card over the plain live card; for example,
            // isPointCalculation false with isLive true reports CARD_LIVE_POINT_CALCULATION.
            if (viewModel.isPointCalculation) {
                track.cardClick(
                    requireContext(),
                    CardTrackConstant.CARD_TOP_PERFORMER,
                    CardVariant.PLAYER_CARD.value,
                    store.config?.getOverviewCardTrackParams(), cardPosition,
                    screenParams
                )
            } else {
                track.cardClick(
                    requireContext(),
                    if (isLive) CardTrackConstant.CARD_LIVE_POINT_CALCULATION else CardTrackConstant.CARD_LIVE,
                    CardVariant.PLAYER_CARD.value,
                    store.config?.getOverviewCardTrackParams(), cardPosition,
                    screenParams
                )
            }
        }
    }

    /**
     * Card names come from the scenario code plus flags. "MDStatus" and "UT_SUB" are matched as
     * literal strings, while transfer and live use the enum values. Within a branch,
     * isSeasonCompleted, isIssue or isLive picks the card.
     */
    private fun trackViewPointClick(
        scenarioCode: String,
        cardPosition: Int,
        isSeasonCompleted: Boolean,
        isLive: Boolean,
        isIssue: Boolean
    ) {
        val cardNamesList = store.config?.cardConstants
        when (scenarioCode) {
            "MDStatus" -> {

                if (isSeasonCompleted) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_POINTS_SEASON,
                        CardVariant.VIEW_POINTS.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
                } else track.cardClick(
                    requireContext(),
                    CardTrackConstant.CARD_POINTS,
                    CardVariant.VIEW_POINTS.value,
                    store.config?.getOverviewCardTrackParams(), cardPosition,
                    screenParams
                )
            }
            UserScenarioCode.TRANSFER.value -> {
                if (isIssue) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TRANSFER_ISSUES,
                        CardVariant.MAKE_TRANSFERS.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
                } else
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TRANSFER,
                        CardVariant.MAKE_TRANSFERS.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
            }
            "UT_SUB" -> {
                if (isIssue) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_SUBSTITUTION_ISSUES,
                        CardVariant.MAKE_SUBSTITUTIONS.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_SUBSTITUTIONS,
                        CardVariant.MAKE_SUBSTITUTIONS.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
                }
            }
            UserScenarioCode.LIVE.value -> {
                if (isLive)
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_LIVE_POINT_CALCULATION,
                        CardVariant.VIEW_TEAM.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
                else
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_LIVE,
                        CardVariant.VIEW_TEAM.value,
                        store.config?.getOverviewCardTrackParams(), cardPosition,
                        screenParams
                    )
            }
        }
        // Sent after the when, so every view-points click records this event, including scenario
        // codes that matched no branch and sent no card click.
        track.event(
            "Manage Team Card",
            EventName.Transfer,
            screenParams = screenParams
        )
    }

    //OverviewClickListener
    override fun onCloseDismissibleCardClick(dismissibleCard: Card.DismissibleCard) {
        // Stores the card's version under its persist key, launched in the view's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            dismissibleCardPrefManager.setDismissCardVersion(dismissibleCard.persistKey, dismissibleCard.version)
        }
    }

    /**
     * The click is tracked before the dismissal is requested from the shared notification view
     * model.
     */
    override fun onCloseNotificationMessageCardClick(cardPosition: Int) {
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_NOTIFICATION,
            CardVariant.NOTIFICATION_DISMISS.value,
            store.config?.getOverviewCardTrackParams(), cardPosition,
            screenParams
        )
        viewLifecycleOwner.lifecycleScope.launch {
            sharedNotificationViewModel.dismissNotificationMessageCard()
        }
    }

    /**
     * Switches the parent to the Leagues tab with a bundle that asks that tab to open the create
     * popup. onJoinLeagueClick does the same with the JOIN type.
     */
    override fun onCreateLeagueClick(cardPosition: Int) {
        val cardNamesList = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND,
            CardVariant.CREATE_LEAGUE.value,
            store.config?.getOverviewCardTrackParams(), screenParams = screenParams
        )
        homeViewModel.setSelectTab(
            HomeTab.Leagues(
                bundleOf(
                    "show_league_popup_type" to LeaguePopupType.CREATE
                )
            )
        )
    }

    override fun onCreateOrJoinLeagueClick(cardPosition: Int) {
        val cardNamesList = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.CREATE_OR_JOIN_LEAGUE.value,
            store.config?.getOverviewCardTrackParams(), screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    override fun onDestroy() {
        // The page state is cleared before super.onDestroy, while the fragment is still fully
        // attached.
        overviewPageState.clear()
        super.onDestroy()
    }

    /**
     * Detaching the adapter and the offset listener stops the RecyclerView and AppBarLayout from
     * referencing this fragment after its view is gone. Both steps run inside doSafeBinding
     * together with super.onDestroyView.
     */
    override fun onDestroyView() {
        doSafeBinding {
            Logger.i("onDestroyView: ")
            rvCards.adapter = null
            binding.appbar.removeOnOffsetChangedListener(offsetChangeListener)
            super.onDestroyView()
        }
    }

    override fun onDismissibleCardButtonClick(dismissibleCard: Card.DismissibleCard) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The action object is built with this fragment and invoked at once inside the view's
            // coroutine scope.
            DismissibleCardClickAction(dismissibleCard, this@OverviewFragment)()
        }
    }

    override fun onEnableNotificationClick(cardPosition: Int) {
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_NOTIFICATION,
            CardVariant.NOTIFICATION_OPEN_NOTIFICATION.value,
            store.config?.getOverviewCardTrackParams(), cardPosition,
            screenParams
        )
        val channels = sharedNotificationViewModel.notificationChannels.value
        // With exactly one channel, notifications are enabled for it directly. Zero or several
        // channels both open the settings dialog, tagged as invoked from the card.
        if (channels.size == 1) {
            sharedNotificationViewModel.enableNotifications(channels[0])
        } else {
            NotificationChannelSettingsDialogFragment.show(
                childFragmentManager,
                NotificationChannelSettingsDialogFragment.InvokedFrom.CARD
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the tab is reported to the polling helper as not resumed, and showing it as
        // resumed. The helper still checks isPollingAllowed.
        fragmentPollingHelper?.updatePollingState(isResumed = !hidden)
    }


    override fun onJoinLeagueClick(cardPosition: Int) {

        val cardNamesList = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND,
            CardVariant.JOIN_LEAGUE.value,
            store.config?.getOverviewCardTrackParams(), screenParams = screenParams
        )
        homeViewModel.setSelectTab(
            HomeTab.Leagues(
                bundleOf(
                    "show_league_popup_type" to LeaguePopupType.JOIN
                )
            )
        )
    }

    override fun onLogin() {
        authViewModel.login()
    }

    /**
     * When trackPlayer is false, analytics is skipped, but the profile sheet always opens for the
     * given player and match day, bound to this fragment's lifecycle.
     */
    override fun onPlayerClick(
        playerId: String, gameDayId: Int, cardPosition: Int,
        scenario: String?, isLive: Boolean, trackPlayer: Boolean
    ) {
        if (trackPlayer) trackPlayerClick(cardPosition, scenario, isLive)
        PlayerProfileBottomSheetDialogNew.show(
            playerId,
            childFragmentManager,
            lifecycle,
            mdDayId = gameDayId
        )
    }

    /**
     * Reactivation sends the id and code as strings. The result arrives through the events handled
     * in handleReactivateLeagueResult.
     */
    override fun onReactivateLeague(
        gamerCardLeague: GamerCardLeague,
        cardPosition: Int
    ) {
        val cardNamesList = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.USERS_LEAGUE.value,
            store.config?.getOverviewCardTrackParams(), screenParams = screenParams
        )
        track.event(
            "Leagues Card",
            EventName.Transfer, screenParams = screenParams
        )
        viewModel.reActivateLeague(gamerCardLeague.leagueId.toString(), gamerCardLeague.leagueCode.toString())
    }

    override fun onSponsorClick(link: String) {
        sharedSponsorViewModel.sponsorClick(link)
    }

    override fun onStatsPage() {
        Logger.i("onStatsPage: ")
        fantasyNavigate(PlayerStatsFragment(), "MatchDetailComposeFragment")
    }

    /**
     * Does nothing if safeChildFragmentManager is null. Closing the sheet resumes polling. A match
     * tap forwards the sheet's first value as the competitionType argument of onViewMatchDetail.
     */
    override fun onUCLMatchClick() {
        safeChildFragmentManager?.let {
            FixturesBottomSheetFragment.show(
                it,
                dismissCallback = { fragmentPollingHelper?.updatePollingState(isResumed = true) },
                clickCallback = { matchDayId, match, _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        onViewMatchDetail(matchDayId, match.mId.toString())
                    }
                }
            )
        }
    }

    override fun onUCLRulesClick() {
        // Nothing opens when the config or its rules article id is missing.
        store.config?.editorialRulesArticleId?.let {
            fantasyNavigate(ArticleFragment.newInstance(it), "ArticleFragment")
        }
    }

    override fun onUCLSettingsClick() {
        fantasyNavigate(EditTeamNameFragment(), EditTeamNameFragment.TAG)
    }

    override fun onViewArticleClick(id: String) {
        fantasyNavigate(ArticleFragment.newInstance(id = id), "ArticleFragment")
    }

    /**
     * Chooses which league screen to open and always navigates from the parent fragment. A missing
     * name or notation becomes an empty string, and missing members becomes 0 in the bundle.
     */
    override fun onViewLeagueClick(
        gamerCardLeague: GamerCardLeague,
        isResultShow: Boolean,
        cardPosition: Int
    ) {
        val cardNamesList = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.USERS_LEAGUE.value,
            store.config?.getOverviewCardTrackParams(), screenParams = screenParams
        )
        track.event(
            "Leagues Card",
            EventName.Transfer, screenParams = screenParams
        )
        val leagueName = gamerCardLeague.leagueName ?: ""
        val totalMembers = gamerCardLeague.members ?: 0
        val membersNotation = gamerCardLeague.membersNotation ?: ""
        val leagueInfoBundle = LeagueInfoBundle(
            leagueName = leagueName,
            members = totalMembers,
            memberNotation = membersNotation,
            leagueId = gamerCardLeague.leagueId.toString(),
            leagueCode = gamerCardLeague.leagueCode
        )

        // A single-member league always goes to the dashboard. With null members this check is
        // false, and the let in the later condition also yields null, so that case ends on
        // standings.
        if (gamerCardLeague.members == 1) {
            requireParentFragment().fantasyNavigate(
                fragment = LeagueDashboardComposableFragment
                    .newInstance(leagueInfoBundle),
                tag = "LeagueComposableFragment"
            )
        } else {
            if (isResultShow) {
                requireParentFragment().fantasyNavigate(
                    fragment = LeagueStandingComposableFragment
                        .newInstance(leagueInfoBundle),
                    tag = "StandingComposableFragment"
                )
            } else {
                // The dashboard opens only when all three hold: the member count qualifies, the
                // config flag is on, and at least one leaderboard game day exists. For example, 12
                // members with latestLeaderboardGameDayId 0 goes to standings.
                if (gamerCardLeague.members?.let {
                        isPrivateLeagueDashboardAvailable(it, store)
                    } == true && store.config?.isShowPrivateLeagueDetailPage == true &&
                    gameState.latestLeaderboardGameDayId >= 1
                ) {
                    requireParentFragment().fantasyNavigate(
                        fragment = LeagueDashboardComposableFragment
                            .newInstance(leagueInfoBundle),
                        tag = "LeagueComposableFragment"
                    )
                } else {
                    requireParentFragment().fantasyNavigate(
                        fragment = LeagueStandingComposableFragment
                            .newInstance(leagueInfoBundle),
                        tag = "StandingComposableFragment"
                    )
                }
            }
        }
    }

    override fun onViewLeaguesClick(cardPosition: Int) {
        val cardNamesList = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.GO_TO_LEAGUES.value,
            store.config?.getOverviewCardTrackParams(), screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    /**
     * The third argument to MatchDetailComposeFragment.newInstance is always null from here.
     */
    override fun onViewMatchDetail(competitionType: Int, mId: String) {
        fantasyNavigate(
            MatchDetailComposeFragment.newInstance(competitionType, mId, null),
            "MatchDetailComposeFragment"
        )
    }

    override fun onViewMoreArticlesClick() {
        fantasyNavigate(ArticlesFragment.newInstance(), "ArticlesFragment")
    }

    /**
     * The cast assumes the parent is a HomeFragment and throws ClassCastException otherwise.
     */
    override fun onViewPointSummary() {
        (requireParentFragment() as HomeFragment).fantasyNavigate(
            ComposePointSummaryFragment(),
            "ComposePointSummaryFragment"
        )
    }

    override fun onViewPoints(
        matchDayId: Int?, userScenarioCode: String,
        cardPosition: Int, isSeasonCompleted: Boolean, isLive: Boolean, isIssue: Boolean
    ) {
        trackViewPointClick(userScenarioCode, cardPosition, isSeasonCompleted, isLive, isIssue)
        // Switches the parent to the My Team tab and passes the match day id, which may be null,
        // in the tab's bundle.
        homeViewModel.setSelectTab(
            HomeTab.MyTeam(
                bundleOf(
                    "matchDayId" to matchDayId
                )
            )
        )
    }

    override fun onViewPreviousWinner(potmWinnerGameDayId: Int) {
        fantasyNavigate(POTMFragment.newInstance(potmWinnerGameDayId), "POTMFragment")
    }

    /**
     * Recomputes screenParams each time the tab reappears, using the constant overload rather than
     * the screen-name one. The screen view and header banner impression are recorded only while
     * attached to an activity.
     */
    override fun onVisibleAgain() {
        if (isAdded) {
            screenParams = if (store.isEot) {
                track.getScreenParams(TrackConstant.FANTASY_END_OF_SEASON)
            } else {
                track.getScreenParams(TrackConstant.FANTASY_OVERVIEW)
            }
            activity?.let {
                track.trackScreen(it, screenParams)
                track.trackSponsorBannerImpressionWithReturnPageView(
                    CalmeTraTracking.BannerCreativeSlot.Header,
                    screenParams
                )
            }
        }
    }
}
