/*
 * Shows the home overview tab as a list of cards and handles every action a card can raise.
 * OverviewViewModel's cards flow feeds CardsAdapter, and this fragment is passed to the adapter as
 * the target of its callbacks. Each callback first records a card click through Track using the
 * current screenParams, then navigates, switches the parent's home tab through the shared
 * HomeViewModel, or calls a view model. Swipe-to-refresh calls fantasyViewModel.refreshManage, and
 * burst or refresh events then reload the gamer card. Live player-point polling starts and stops
 * with the fragment's visibility through FragmentPollingHelper.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.bradara.calmetra.weurofantasy.R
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
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.getOverviewCardTrackParams
import com.bradara.calmetra.weurofantasy.business.domain.feature_card.UserScenarioCode
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.isExpanded
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment
import com.bradara.calmetra.weurofantasy.framework.ui.league.home.LeaguePopupType
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.safeChildFragmentManager
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they are ready by
 * onCreate; reading one before that throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class OverviewFragment : Hilt_OverviewFragment<WeurofantasyFragmentHomeOverviewBinding>(), OverviewClickListener {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    /**
     * Handed to CardsAdapter and cleared in onDestroy, so it outlives each view instance but not
     * the fragment.
     */
    @Inject
    lateinit var overviewPageState: OverviewPageState

    /**
     * The qualifier chooses which TeamManager binding Hilt supplies here.
     */
    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var gameState: GameState

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var dismissibleCardPrefManager: DismissibleCardPrefManager

    /**
     * Built in onCreate and read with null-safe calls, so onHiddenChanged and the fixtures sheet
     * callback do nothing if it has not been created.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null

    /**
     * Scoped to this fragment, so loading, cards, app-bar state and the reactivate-league events
     * are private to the overview tab.
     */
    private val viewModel: OverviewViewModel by viewModels()

    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    private val sharedNotificationViewModel: SharedNotificationViewModel by fantasyFragmentViewModels()

    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    // Shared with the parent fragment's view model store
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()

    /**
     * Starts as an empty Bundle. setScreenParams fills it in onViewCreated and onResume replaces
     * it. Every analytics call in this class reads it, so events tracked before onViewCreated
     * would carry empty params.
     */
    private var screenParams: Bundle = bundleOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first lambda decides whether polling applies at all (only while the game is live).
        // The other two start and stop live player-point polling on the FantasyViewModel.
        fragmentPollingHelper = FragmentPollingHelper(
            this,
            { store.isGameLive() },
            { fantasyViewModel.startLivePlayerPointPolling() },
            { fantasyViewModel.stopLivePlayerPointPolling() }
        )
    }

    /**
     * Picks the end-of-season screen params when store.isEot() is true and the overview params
     * otherwise. It passes the screenName string, whereas onResume passes the TrackConstant
     * itself.
     */
    private fun setScreenParams() {
        screenParams = if (store.isEot()) {
            track.getScreenParams(TrackConstant.FANTASY_END_OF_SEASON.screenName)
        } else {
            track.getScreenParams(TrackConstant.FANTASY_OVERVIEW.screenName)
        }
    }

    /**
     * setScreenParams must run before observerCards, because CardsAdapter receives the
     * screenParams Bundle as it stands when the adapter is built.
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
     * Adds the offset listener inside repeatOnLifecycle(STARTED), so the add runs again each time
     * the view lifecycle re-enters STARTED; onDestroyView removes it.
     */
    private fun bindAppBarExpandedState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                doSafeBinding {
                    appbar.addOnOffsetChangedListener(offsetChangeListener)
                }
            }
        }
    }

    /**
     * Reports each app-bar offset change to the view model as an expanded or collapsed flag. A
     * null layout is treated as expanded, which keeps swipe-to-refresh enabled.
     */
    private val offsetChangeListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, _ ->
            if (appBarLayout != null) {
                appBarLayout.isExpanded().let { viewModel.setAppBarExpanded(it) }
            } else {
                viewModel.setAppBarExpanded(true)
            }
        }

    /**
     * Mirrors the view model's loading LiveData onto the refresh spinner, so a refresh started by
     * the view model also shows the spinner.
     */
    private fun bindLoader() = doSafeBinding {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            srl.isRefreshing = loading
        }
    }

    /**
     * A successful reactivation reloads the gamer card before showing the message, so the league
     * card reflects the new state. The handler runs only when getContentIfNotHandled yields a
     * message.
     */
    private fun handleReactivateLeagueResult() {
        viewModel.reActivateLeagueSuccessEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                viewModel.refreshGamerCard()
                showMessage(MessageData.success(message), null)
            }
        }
        // An error message is shown through the same showMessage path, with MessageData.success.
        viewModel.reActivateLeagueErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                showMessage(MessageData.success(message), null)
            }
        }
    }

    /**
     * Wires the whole pull-to-refresh cycle. The gesture is enabled only while appBarExpanded is
     * true. A pull calls refreshManage. The resulting burst event either reloads the gamer card or
     * just stops the spinner.
     */
    private fun handleSwipeToRefresh() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appBarExpanded.collect { expanded ->
                srl.isEnabled = expanded
            }
        }
        // The pull does not touch the overview view model directly; the gamer card reload follows
        // later from the burst event handled below.
        srl.setOnRefreshListener {
            fantasyViewModel.refreshManage()
        }
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { event ->
            val burstEvent = event.getContentIfNotHandled(TAG)
            // Reloads only for a Success burst that is MIXED, or of any type while this fragment
            // is visible. A success of another type while hidden, a non-success, or an event
            // already consumed (null) all fall through and just clear the spinner.
            if (burstEvent is BurstEvent.Success && (burstEvent.type == BurstType.MIXED || isVisible)) {
                viewModel.refreshGamerCard()
            } else {
                srl.isRefreshing = false
            }
        }
        // A separate trigger: when FantasyViewModel posts true on refreshOverview, the gamer card
        // reloads regardless of visibility.
        fantasyViewModel.refreshOverview.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled(TAG) == true) {
                viewModel.refreshGamerCard()
            }
        }
    }

    /**
     * Builds the adapter and binds it to rvCards. The impression lambda reads the screenParams
     * field each time it runs, so it sees the Bundle that onResume assigns later. The constructor
     * argument, by contrast, is the Bundle current at this moment.
     */
    private fun observerCards() = doSafeBinding {
        val adapter = CardsAdapter(
            track,
            screenParams,
            this@OverviewFragment,
            adViewHelper,
            store,
            { cardName, variant, position ->
                track.cardImpression(
                    requireContext(),
                    cardName,
                    variant,
                    store.config?.getOverviewCardTrackParams(),
                    position,
                    screenParams
                )
            },
            overviewPageState,
            this@OverviewFragment
        )
        rvCards.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in viewLifecycleOwner.lifecycleScope without repeatOnLifecycle, so new
            // lists are submitted even while the fragment is stopped, until the view is destroyed.
            viewModel.cards.collect { cards ->
                adapter.submitList(cards)
            }
        }
    }

    /**
     * Sets the collapsing title from translations and configures the navigation icon and its left
     * margin according to whether the gaming hub is the host.
     */
    private fun setUpToolbar() = doSafeBinding {
        collapsingToolbar.title = store.getTranslation("fantasyfootball")
        toolbar.setNavigationOnClickListener {
            // The click only does something under a gaming hub host; outside it, the icon is
            // removed below, so there is nothing to click.
            if (FantasyCalmeTraConstant.isGHHost()) {
                track.event(
                    eventName = "Back to Gaming Hub",
                    eventCategory = EventName.Transfer,
                    screenParams = screenParams
                )
                FantasyCalmeTra.openMenu()
            }
        }
        // Without the hub, the toolbar gets a 16dp left margin in place of the removed icon. The
        // margin uses system display metrics, so at density 2.0 it is 32px. With the hub, the
        // hamburger icon is shown and the margin is reset to 0.
        if (!FantasyCalmeTraConstant.isGHHost()) {
            toolbar.navigationIcon = null
            val startMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt()
            toolbar.updateMargin(left = startMargin)
        } else {
            toolbar.setNavigationIcon(R.drawable.weurofantasy_ic_hamburger)
            toolbar.updateMargin(left = 0)
        }
    }

    /**
     * Shows or hides every toolbar menu item together according to the view model's
     * kebabMenuVisible flow.
     */
    private fun bindKebabMenu() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.kebabMenuVisible.collect { visible ->
                toolbar.menu.forEach { item -> item.isVisible = visible }
            }
        }
    }

    /**
     * Shows a success message each time the shared notification view model emits a dismissal
     * message. Collection pauses while the view is below STARTED.
     */
    private fun showMessageWhenNotificationCardDismissed() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedNotificationViewModel.notificationCardDismissedMessage.collect { message ->
                    showMessage(MessageData.success(message), null)
                }
            }
        }
    }

    /**
     * Keeps polling in step with visibility when this fragment is shown or hidden as a tab, rather
     * than replaced: hidden=true passes false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentPollingHelper?.updatePollingState(!hidden)
    }

    /**
     * Detaches the adapter and removes the app-bar listener so that neither keeps the destroyed
     * view hierarchy reachable. super.onDestroyView is called from inside the doSafeBinding block.
     */
    override fun onDestroyView() {
        doSafeBinding {
            Logger.i("onDestroyView: ")
            rvCards.adapter = null
            binding.appbar.removeOnOffsetChangedListener(offsetChangeListener)
            super.onDestroyView()
        }
    }

    /**
     * Optionally records the click, then opens the player profile sheet in this fragment's child
     * fragment manager, tied to the fragment's own lifecycle.
     */
    override fun onPlayerClick(
        playerId: String,
        playerIndex: Int,
        position: Int,
        userScenarioCode: String?,
        isPointsCalculation: Boolean,
        trackingClick: Boolean
    ) {
        // When trackingClick is false, the sheet still opens but no analytics event is sent.
        if (trackingClick) trackPlayerClick(position, userScenarioCode, isPointsCalculation)
        PlayerProfileBottomSheetDialogNew.show(
            playerId = playerId,
            supportFragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            playerIndex = playerIndex,
        )
    }

    /**
     * Maps the scenario code to a card name; any code other than SUBSTITUTION, TRANSFER or LIVE
     * sends nothing. For LIVE, viewModel.isPointCalculation() takes precedence: if it is true,
     * CARD_TOP_PERFORMER is used whatever the argument says. Only otherwise does the
     * isPointsCalculation argument choose between live point calculation and live.
     */
    private fun trackPlayerClick(position: Int, userScenarioCode: String?, isPointsCalculation: Boolean) {
        val cardsTrackInfo = store.config?.cardConstants
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        when (userScenarioCode) {
            UserScenarioCode.SUBSTITUTION.value -> {
                track.cardClick(
                    requireContext(),
                    CardTrackConstant.CARD_SUBSTITUTION_ISSUES,
                    CardVariant.PLAYER_CARD.value,
                    cardTrackParam,
                    position,
                    screenParams
                )
            }

            UserScenarioCode.TRANSFER.value -> {
                track.cardClick(
                    requireContext(),
                    CardTrackConstant.CARD_TRANSFER_ISSUES,
                    CardVariant.PLAYER_CARD.value,
                    cardTrackParam,
                    position,
                    screenParams
                )
            }

            UserScenarioCode.LIVE.value -> {
                if (viewModel.isPointCalculation()) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TOP_PERFORMER,
                        CardVariant.PLAYER_CARD.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        if (isPointsCalculation) CardTrackConstant.CARD_LIVE_POINT_CALCULATION else CardTrackConstant.CARD_LIVE,
                        CardVariant.PLAYER_CARD.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                }
            }
        }
    }

    /**
     * Tracks the click, then switches the parent's home tab to My Team with the match day in the
     * bundle; a null md is put into the bundle as null.
     */
    override fun onViewPoints(md: Int?, userScenarioCode: String, position: Int, isOnboardingStatus: Boolean, isPointsCalculation: Boolean, isMdStatusAndOnboarding: Boolean) {
        trackViewPointClick(userScenarioCode, position, isOnboardingStatus, isPointsCalculation, isMdStatusAndOnboarding)
        homeViewModel.setSelectTab(HomeTab.MyTeam(bundleOf("matchDayId" to md)))
    }

    /**
     * Chooses the card name from fromPage and one flag per branch. For example, "UT_SUB" with
     * isMdStatusAndOnboarding true tracks CARD_SUBSTITUTION_ISSUES, and with it false tracks
     * CARD_SUBSTITUTIONS. An unmatched fromPage skips the card click, but the "Manage Team Card"
     * event at the end is always sent.
     */
    private fun trackViewPointClick(fromPage: String, position: Int, isOnboardingStatus: Boolean, isPointCalculation: Boolean, isMdStatusAndOnboarding: Boolean) {
        val cardsTrackInfo = store.config?.cardConstants
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        when (fromPage) {
            "MDStatus" -> {
                if (isOnboardingStatus) {
                    track.cardClick(requireContext(), CardTrackConstant.CARD_POINTS_SEASON, CardVariant.VIEW_POINTS.value, cardTrackParam, position, screenParams)
                } else {
                    track.cardClick(requireContext(), CardTrackConstant.CARD_POINTS, CardVariant.VIEW_POINTS.value, cardTrackParam, position, screenParams)
                }
            }

            "UT_SUB" -> {
                if (isMdStatusAndOnboarding) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_SUBSTITUTION_ISSUES,
                        CardVariant.MAKE_SUBSTITUTIONS.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_SUBSTITUTIONS,
                        CardVariant.MAKE_SUBSTITUTIONS.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                }
            }

            UserScenarioCode.LIVE.value -> {
                if (isPointCalculation) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_LIVE_POINT_CALCULATION,
                        CardVariant.VIEW_TEAM.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_LIVE,
                        CardVariant.VIEW_TEAM.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                }
            }

            UserScenarioCode.TRANSFER.value -> {
                if (isMdStatusAndOnboarding) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TRANSFER_ISSUES,
                        CardVariant.MAKE_TRANSFERS.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TRANSFER,
                        CardVariant.MAKE_TRANSFERS.value,
                        cardTrackParam,
                        position,
                        screenParams
                    )
                }
            }
        }
        track.event(
            eventName = "Manage Team Card",
            eventCategory = EventName.Transfer,
            screenParams = screenParams
        )
    }

    /**
     * Tracks the click. With exactly one notification channel, it enables that channel directly
     * and returns. With zero or several channels, it opens the channel settings dialog instead, so
     * the [0] index is reached only when size is 1.
     */
    override fun onEnableNotificationClick(position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_NOTIFICATION,
            CardVariant.NOTIFICATION_OPEN_NOTIFICATION.value,
            cardTrackParam,
            position,
            screenParams
        )
        val notificationChannels = sharedNotificationViewModel.notificationChannels.value
        if (notificationChannels.size == 1) {
            sharedNotificationViewModel.enableNotifications(notificationChannels[0])
            return
        }
        NotificationChannelSettingsDialogFragment.show(
            childFragmentManager,
            NotificationChannelSettingsDialogFragment.InvokedFrom.CARD
        )
    }

    /**
     * Tracks the dismissal, then asks the shared view model to dismiss the card inside a
     * view-scoped coroutine; the confirmation message comes back through
     * showMessageWhenNotificationCardDismissed.
     */
    override fun onCloseNotificationMessageCardClick(position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_NOTIFICATION,
            CardVariant.NOTIFICATION_DISMISS.value,
            cardTrackParam,
            position,
            screenParams
        )
        viewLifecycleOwner.lifecycleScope.launch {
            sharedNotificationViewModel.dismissNotificationMessageCard()
        }
    }

    /**
     * The card decides its own action and is given the pref manager and child fragment manager to
     * carry it out, inside a view-scoped coroutine.
     */
    override fun onDismissibleCardButtonClick(dismissibleCard: Card.DismissibleCard) {
        viewLifecycleOwner.lifecycleScope.launch {
            dismissibleCard.onButtonClick(dismissibleCardPrefManager, childFragmentManager)
        }
    }

    /**
     * Closing stores the card's version under its persistKey; the coroutine is cancelled if the
     * view is destroyed first.
     */
    override fun onCloseDismissibleCardClick(dismissibleCard: Card.DismissibleCard) {
        viewLifecycleOwner.lifecycleScope.launch {
            dismissibleCardPrefManager.setDismissCardVersion(dismissibleCard.persistKey, dismissibleCard.version)
        }
    }

    override fun onViewMatchDetail(gameDayId: Int, mId: String) {
        fantasyNavigate(MatchDetailComposeFragment.newInstance(gameDayId, mId, null), "MatchDetailComposeFragment")
    }

    /**
     * Does nothing when the config or its rules article id is null.
     */
    override fun onUCLRulesClick() {
        store.config?.editorialRulesArticleId?.let { articleId ->
            fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
        }
    }

    /**
     * Does nothing when safeChildFragmentManager is null. The first callback turns polling back
     * on. The second opens the tapped match's detail with its score, launched in the view's
     * coroutine scope.
     */
    override fun onUCLMatchClick() {
        safeChildFragmentManager?.let {
            FixturesBottomSheetFragment.show(
                it,
                { fragmentPollingHelper?.updatePollingState(true) },
                { gameDayId, match, score ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        fantasyNavigate(
                            MatchDetailComposeFragment.newInstance(gameDayId, match.mId, score),
                            "MatchDetailComposeFragment"
                        )
                    }
                }
            )
        }
    }

    override fun onUCLSettingsClick() {
        fantasyNavigate(EditTeamNameFragment(), EditTeamNameFragment.TAG)
    }

    override fun onStatsPage() {
        Logger.i("onStatsPage: ")
        fantasyNavigate(PlayerStatsFragment(), "MatchDetailComposeFragment")
    }

    override fun onViewPreviousWinner(managerId: Int) {
        fantasyNavigate(POTMFragment.newInstance(managerId), "POTMFragment")
    }

    /**
     * Navigates through the parent, which must be a HomeFragment; any other parent throws
     * ClassCastException here.
     */
    override fun onViewPointSummary() {
        (requireParentFragment() as HomeFragment).fantasyNavigate(
            ComposePointSummaryFragment(),
            "ComposePointSummaryFragment"
        )
    }

    override fun onViewMoreArticlesClick() {
        fantasyNavigate(ArticlesFragment.newInstance(), "ArticlesFragment")
    }

    override fun onViewArticleClick(id: String) {
        fantasyNavigate(ArticleFragment.newInstance(id), "ArticleFragment")
    }

    /**
     * The four league-entry handlers share one shape: track a league card click, then switch the
     * parent to the Leagues tab. Join and create also pass a show_league_popup_type so that the
     * Leagues tab knows which popup to open.
     */
    override fun onCreateOrJoinLeagueClick(position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        val cardsTrackInfo = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.CREATE_OR_JOIN_LEAGUE.value,
            cardTrackParam,
            screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    override fun onJoinLeagueClick(position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        val cardsTrackInfo = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND,
            CardVariant.JOIN_LEAGUE.value,
            cardTrackParam,
            screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues(bundleOf("show_league_popup_type" to LeaguePopupType.JOIN)))
    }

    override fun onCreateLeagueClick(position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        val cardsTrackInfo = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND,
            CardVariant.CREATE_LEAGUE.value,
            cardTrackParam,
            screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues(bundleOf("show_league_popup_type" to LeaguePopupType.CREATE)))
    }

    override fun onViewLeaguesClick(position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        val cardsTrackInfo = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.GO_TO_LEAGUES.value,
            cardTrackParam,
            screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    override fun onLogin() {
        authViewModel.login()
    }

    /**
     * Tracks the click and the "Leagues Card" event, then asks the view model to reactivate the
     * league by id and code. The result arrives through the events observed in
     * handleReactivateLeagueResult.
     */
    override fun onReactivateLeague(gamerCardLeague: GamerCardLeague, position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        val cardsTrackInfo = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.USERS_LEAGUE.value,
            cardTrackParam,
            screenParams = screenParams
        )
        track.event(
            eventName = "Leagues Card",
            eventCategory = EventName.Transfer,
            screenParams = screenParams
        )
        viewModel.reActivateLeague(gamerCardLeague.leagueId.toString(), gamerCardLeague.leagueCode.toString())
    }

    /**
     * Chooses between the league dashboard and standings. With exactly one member, it opens the
     * dashboard. With isleagueWithNoTeams set, it opens standings. Otherwise it opens the
     * dashboard only if members is non-null, the private dashboard is available for that count,
     * the config flag is true and the latest leaderboard game day is at least 1. For example, a
     * league whose latest leaderboard game day is 0 falls through to standings.
     */
    override fun onViewLeagueClick(gamerCardLeague: GamerCardLeague, isleagueWithNoTeams: Boolean, position: Int) {
        val cardTrackParam = store.config?.getOverviewCardTrackParams()
        val cardsTrackInfo = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
            CardVariant.USERS_LEAGUE.value,
            cardTrackParam,
            screenParams = screenParams
        )
        track.event(
            eventName = "Leagues Card",
            eventCategory = EventName.Transfer,
            screenParams = screenParams
        )
        // Missing name and notation become empty strings, and a null member count becomes 0.
        val leagueInfoBundle = LeagueInfoBundle(
            leagueId = gamerCardLeague.leagueId.toString(),
            leagueName = gamerCardLeague.leagueName.orEmpty(),
            totalMember = gamerCardLeague.members ?: 0,
            memberNotation = gamerCardLeague.membersNotation.orEmpty(),
            leagueCode = gamerCardLeague.leagueCode,
            fromTeamSelection = isleagueWithNoTeams
        )
        if (gamerCardLeague.members == 1) {
            requireParentFragment().fantasyNavigate(
                LeagueDashboardComposableFragment.newInstance(leagueInfoBundle),
                "LeagueComposableFragment"
            )
            return
        }
        if (isleagueWithNoTeams) {
            requireParentFragment().fantasyNavigate(
                LeagueStandingComposableFragment.newInstance(leagueInfoBundle),
                "StandingComposableFragment"
            )
        } else {
            if (gamerCardLeague.members?.let { isPrivateLeagueDashboardAvailable(it, store) } == true) {
                if (store.config?.isShowPrivateLeagueDetailPage == true && gameState.getLatestLeaderboardGameDayId() >= 1) {
                    requireParentFragment().fantasyNavigate(
                        LeagueDashboardComposableFragment.newInstance(leagueInfoBundle),
                        "LeagueComposableFragment"
                    )
                    return
                }
            }
            requireParentFragment().fantasyNavigate(
                LeagueStandingComposableFragment.newInstance(leagueInfoBundle),
                "StandingComposableFragment"
            )
        }
    }

    override fun onSponsorClick(link: String) {
        sharedSponsorViewModel.sponsorClick(link)
    }

    /**
     * Rebuilds screenParams and records a screen view only while visible, so a tab that is resumed
     * but hidden records nothing.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            screenParams = if (store.isEot()) {
                track.getScreenParams(TrackConstant.FANTASY_END_OF_SEASON)
            } else {
                track.getScreenParams(TrackConstant.FANTASY_OVERVIEW)
            }
            track.trackScreen(requireActivity(), screenParams)
        }
    }

    /**
     * Clears the shared page state only when the fragment itself is destroyed, not on each
     * onDestroyView.
     */
    override fun onDestroy() {
        overviewPageState.clear()
        super.onDestroy()
    }

    /**
     * Adds the top inset to the current top margins of the toolbar and its height view. The bottom
     * inset is added to the list's existing bottom padding only in end-of-season mode.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            super.applyInset(inset)
            toolbarHeightView.updateMargin(inset.top + toolbarHeightView.marginTop)
            toolbar.updateMargin(inset.top + toolbar.marginTop)
            if (store.isEot()) {
                rvCards.updatePadding(bottom = inset.bottom + rvCards.paddingBottom)
            }
        }
    }

    companion object {
        /**
         * Also passed to getContentIfNotHandled when reading the fantasy view model's events.
         */
        const val TAG = "OverviewFragment"
        fun newInstance() = OverviewFragment()
    }
}
