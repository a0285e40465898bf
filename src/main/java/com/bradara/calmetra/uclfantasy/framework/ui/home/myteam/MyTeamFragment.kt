/*
 * Shows the user's fantasy team for one matchday: a matchday carousel, the pitch drawn from the
 * view model's TeamManager, and a footer about auto subs, captain changes and transfers.
 * onViewCreated wires observers on MyTeamViewModel, which lives in the parent fragment's
 * ViewModelStore, and each userTeam emission reconfigures the TeamManager and reloads the pitch.
 * Taps on carousel cards, buttons, players, the filter and share go back to the view models or
 * open other fragments, and FantasyViewModel results refresh the team and show messages. Tracking
 * parameters are stored in _screenParams once the selected matchday's detail is known, while
 * FragmentPollingHelper ties live point polling to game state and visibility.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Transition
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isAnyMatchInLineup
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isTransfer
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.helper.fragment.OnFragmentVisible
import com.bradara.calmetra.uclfantasy.framework.ui.DeeplinkViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.doOnPost
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.goneWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeUrlDecoder
import com.bradara.calmetra.uclfantasy.framework.ui.common.scrollToCenter
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.visibleWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.adapter.MatchDayCarouselAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamBottomDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubsBundleModel
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class MyTeamFragment :
    Hilt_MyTeamFragment<UclfantasyFragmentMyTeamBinding>(UclfantasyFragmentMyTeamBinding::inflate),
    OnFragmentVisible {

    /**
     * Scoped to the parent fragment's ViewModelStore, so the parent and its other children see the
     * same MyTeamViewModel instance; requireParentFragment throws if this fragment is not nested,
     * and the lazy only resolves on first access.
     */
    internal val myTeamViewModel: MyTeamViewModel by createViewModelLazy(
        MyTeamViewModel::class,
        { requireParentFragment().viewModelStore })

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var fantasyRelativeTimeFormatter: FantasyRelativeTimeFormatter

    private val shareTeamViewModel by fantasyFragmentViewModels<ShareTeamViewModel>()

    private val deeplinkViewModel by fantasyFragmentViewModels<DeeplinkViewModel>()

    private var popupTransition: Transition? = null

    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()

    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore })

    @Inject
    lateinit var store: Store

    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    /**
     * Built in onCreate and kept for the fragment's whole life, across view recreation; it is null
     * only before onCreate, hence the safe calls.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null

    /**
     * Starts as an empty Bundle and is replaced by setScreenParams; until then every tracking call
     * that reads currentScreenParams gets that empty Bundle.
     */
    private var _screenParams: MutableLiveData<Bundle> = MutableLiveData(bundleOf())

    /**
     * One-shot guard for centering the current matchday in the carousel. It is a fragment field,
     * not tied to the view, so once set it stays true when the view is recreated from the back
     * stack and the carousel is not centered again.
     */
    private var autoScrolledToDefaultMD: Boolean = false

    private var autoSelectJob: Job? = null


    companion object {
        /**
         * Also passed to burstEvent's getContentIfNotHandled in handleSwipeToRefresh.
         */
        const val TAG = "MyTeamFragment"
    }

    /**
     * Adds the top inset to whatever top padding the toolbar already has, e.g. 8px of padding and
     * a 24px inset give 32px; a second call on the same view would add the inset again.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            toolbar.apply {
                updatePadding(top = paddingTop + inset.top)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        autoSelectJob?.cancel()
        autoSelectJob = lifecycleScope.launch(Dispatchers.Default) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }

        // The helper gets lambdas rather than values: isPollingAllowed reads store.isGameLive each
        // time it is asked, and start and stop delegate to FantasyViewModel's live player point
        // polling. onHiddenChanged and the selectedMatchDay observer call updatePollingState to
        // re-evaluate it.
        fragmentPollingHelper = FragmentPollingHelper(
            fragment = this,
            isPollingAllowed = { store.isGameLive.value },
            startPolling = { fantasyViewModel.startLivePlayerPointPolling() },
            stopPolling = { fantasyViewModel.stopLivePlayerPointPolling() }
        )

    }

    /**
     * The carousel adapter is a lazy fragment property that outlives the view, so it is detached
     * here to drop its link to the old RecyclerView; the tip balloon is dismissed and cleared so
     * the next view builds a fresh one for its own context.
     */
    override fun onDestroyView() = doSafeBinding {
        rvMatchDayCarousel.adapter = null
        popupTransition = null
        filterTipBalloon?.dismiss()
        filterTipBalloon = null
        autoSelectJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Showing the fragment again re-fetches the carousel, and polling is asked to run when shown
     * and to stop when hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) = doSafeBinding {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            myTeamViewModel.fetchMatchDayCarousel()
        }
        fragmentPollingHelper?.updatePollingState(!hidden)
    }


    /**
     * Order matters: setUpToolbar binds the carousel, and setPitchViewHeight runs bindUserTeam
     * only after a layout pass, because the pitch view needs its measured height before
     * initialize.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Released by startPostponedEnterTransition at the end of bindUserTeam, which itself only
        // runs after the pitch height has been applied.
        postponeEnterTransition()

        setUpToolbar()
        loadPitchSponsorBannerImage()

        bindLoader()
        setPitchViewHeight { bindUserTeam() }
        handleTransferButtonClick()
        handlePlayerClick()
        setSubsAndTransResultListeners()
        bindChangeCaptain()
        bindTotPoints()
        bindRoundSummary()
        handleSwipeToRefresh()
        handleUpdateTeamNameResult()
        setupShareTeamButton()
        handleShareTeamButtonClick()
        setupFilterButton()
        setupFilterPopup()
        handleSubsLockClick()
        handleSelectionOfMdBasedOnDeeplink()
    }


    /**
     * Three observers: the matchday list feeds the adapter and the one-time auto scroll,
     * gamePlayState is pushed into the adapter, and selectedMatchDay syncs the highlighted card
     * and re-evaluates polling.
     */
    private fun bindMatchDayCarousel() = doSafeBinding {
        rvMatchDayCarousel.adapter = matchDayCarouselAdapter

        myTeamViewModel.matchDayUiModels.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty().not()) {
                matchDayCarouselAdapter.submitList(list)
                autoScrollToDefaultMd(list)
            }
        }

        myTeamViewModel.gamePlayState.observe(viewLifecycleOwner) {
            matchDayCarouselAdapter.gamePlayState = it
            // gamePlayState applies to every card, so the whole list is rebound rather than a
            // single item.
            matchDayCarouselAdapter.notifyDataSetChanged()
        }

        myTeamViewModel.selectedMatchDay.observe(viewLifecycleOwner) {
            Logger.i("selectedMatchDay: ${it.matchDay}")
            // Repeat emissions for the same matchday number leave the adapter's selection
            // untouched, so the highlighted card is only reset when the matchday really changes.
            if (matchDayCarouselAdapter.selectedMatchDay?.matchDay != it.matchDay) {
                matchDayCarouselAdapter.setSelectedMatchDayUiModel(it)
            }
            // Runs on every emission, so a matchday change re-checks store.isGameLive and starts
            // or stops live point polling.
            fragmentPollingHelper?.updatePollingState(true)

        }

    }


    /**
     * Centers the carousel on the current matchday once. For [MD1, MD2 (current), MD3]
     * indexOfFirst gives 1, and scrollToCenter(1) runs after the RecyclerView posts. A list
     * without a current matchday leaves the flag false, so a later list can still trigger the
     * scroll; runCatching swallows any failure while scrolling.
     */
    private fun autoScrollToDefaultMd(list: List<MatchDayUiModel>) = doSafeBinding {
        if (!autoScrolledToDefaultMD && list.isNotEmpty()) {
            if (list.any { it.isCurrentMatchDay }) {
                binding.rvMatchDayCarousel.safePost {
                    autoScrolledToDefaultMD = true
                    runCatching {
                        val selectedIndex = list.indexOfFirst { it.isCurrentMatchDay }
                        if (selectedIndex in list.indices) {
                            binding.rvMatchDayCarousel.scrollToCenter(selectedIndex)
                        }
                    }
                }
            }
        }

    }


    /**
     * Called through OnFragmentVisible. Screen tracking needs to know whether the selected
     * matchday is live, so it fires at once when the detail is present and otherwise waits for the
     * first selectedMatchDay value that carries a detail.
     */
    override fun onVisibleAgain() {
        if (isAdded && view != null) {
            val selectedMatchDayUiModel = myTeamViewModel.selectedMatchDay.value
            selectedMatchDayUiModel?.matchDayDetail?.let {
                setScreenParams(it.isLive())

            } ?: run {
                // Wait for match details and then execute the function
                waitForMatchDetailsAndTrigger()

            }

        }
    }

    /**
     * Uses the current view lifecycle owner when there is one. Otherwise it observes
     * viewLifecycleOwnerLiveData with the fragment as owner, and on the first non-null owner it
     * observes the match details and removes every observer this fragment registered there; the
     * return inside let leaves the function, so the also block only runs for an owner that already
     * existed.
     */
    private fun waitForMatchDetailsAndTrigger() {
        (viewLifecycleOwnerLiveData.value ?: viewLifecycleOwnerLiveData.let {
            viewLifecycleOwnerLiveData.observe(this) { owner ->
                if (owner != null) {
                    observeMatchDetails(owner)
                    viewLifecycleOwnerLiveData.removeObservers(this)
                }
            }
            return
        }).also {
            observeMatchDetails(it)
        }

    }

    /**
     * An anonymous Observer object, not a lambda, so it can remove itself with
     * removeObserver(this): it calls setScreenParams once, for the first value whose
     * matchDayDetail is non-null, and stays registered through null emissions. Being bound to the
     * view owner, it also goes away when the view is destroyed.
     */
    private fun observeMatchDetails(owner: LifecycleOwner) {
        myTeamViewModel.selectedMatchDay.observe(owner, object : Observer<MatchDayUiModel?> {
            override fun onChanged(matchDetails: MatchDayUiModel?) {
                matchDetails?.matchDayDetail?.let {
                    setScreenParams(it.isLive())
                    myTeamViewModel.selectedMatchDay.removeObserver(this)
                }
            }
        })
    }

    /**
     * isAutoPlay == 1 picks the automatic-subs title and shows the question mark and hint; any
     * other value, or a null team, gives the manual title. Players with autoSubFlag 2 are listed
     * as out and those with 1 as in, one name per line, ordered by pDName (out ascending, in
     * descending); a null team or player list leaves both texts null.
     */
    private fun bindAutoSubsViewData(team: UserTeam?) = doSafeBinding {
        val hasAutoSubs = team?.isAutoPlay == 1
        inclAutoSubs.ivQuestionMark.isVisible = hasAutoSubs
        inclAutoSubs.tvTitleChangeLabel.text = if (hasAutoSubs) myTeamViewModel.store.getTranslation(
            "automaticSubs"
        ) else myTeamViewModel.store.getTranslation("manualSubs")

        inclAutoSubs.tvOutLabel.text =
            myTeamViewModel.store.getTranslation("out")
        inclAutoSubs.ivOutIcon.loadImage(R.drawable.uclfantasy_ic_sub_out_outline)
        inclAutoSubs.tvOutPlayers.text =
            team?.players?.sortedBy { player -> player.pDName }?.filter { player -> player.autoSubFlag == 2 }
                ?.joinToString("\n") { filter -> filter.pDName }

        inclAutoSubs.tvInLabel.text = myTeamViewModel.store.getTranslation("in")
        inclAutoSubs.ivInIcon.loadImage(R.drawable.uclfantasy_ic_sub_in_outline)
        inclAutoSubs.tvInPlayers.text =
            team?.players?.sortedByDescending { player -> player.pDName }?.filter { player -> player.autoSubFlag == 1 }
                ?.joinToString("\n") { filter -> filter.pDName }

        inclAutoSubs.grpAutoSubsHint.isVisible = hasAutoSubs
        inclAutoSubs.tvAutoSubsHintMessage.text = myTeamViewModel.store.getTranslation(
            "auto_subs_hint_message"
        ) { "Remember: you can make subs after the first set of matches within a matchday" }

        inclAutoSubs.ivQuestionMark.setOnClickListener {
            bottomPopupMessage.showBottomPopup(
                title = store.getTranslation(
                    "popup_auto_subs_title"
                ) { "You might\u2019ve missed out on points!" },
                desc = store.getTranslation(
                    "popup_auto_subs_desc"
                ) { "Remember you can make subs mid-matchday. Boost your score by subbing out low-scoring players before the second day\u2019s play!" },
                buttonPrimary = PopupButton(
                    store.getTranslation(
                        "popup_auto_subs_button"
                    ) { "OK, got it" }
                ) {

                }
            )
        }

    }

    /**
     * Captain changes use capChgFlag with the values the other way round from auto subs: 1 lists
     * the player as out and 2 as in. As in bindAutoSubsViewData, a null team leaves both lists
     * null.
     */
    private fun bindCaptainChangeViewData(team: UserTeam?) = doSafeBinding {
        inclChangeCaptain.tvTitleChangeLabel.text =
            myTeamViewModel.store.getTranslation("captain_changes")

        inclChangeCaptain.ivOutIcon.loadImage(R.drawable.uclfantasy_ic_cap_out_outline)
        inclChangeCaptain.tvOutLabel.text =
            myTeamViewModel.store.getTranslation("out")
        inclChangeCaptain.tvOutPlayers.text =
            team?.players?.sortedByDescending { player -> player.pDName }?.filter { player -> player.capChgFlag == 1 }
                ?.joinToString("\n") { filter -> filter.pDName }

        inclChangeCaptain.ivInIcon.loadImage(R.drawable.uclfantasy_ic_cap_in_outline)
        inclChangeCaptain.tvInLabel.text =
            myTeamViewModel.store.getTranslation("in")
        inclChangeCaptain.tvInPlayers.text =
            team?.players?.sortedBy { player -> player.pDName }?.filter { player -> player.capChgFlag == 2 }
                ?.joinToString("\n") { filter -> filter.pDName }

    }

    /**
     * Both observers read their event through getContentIfNotHandled and act only on a non-null
     * result. On success the Pair holds the message first, and its second value goes to
     * ShareTeamViewModel.setTeamChangeMdId before the tracking call and the success message.
     */
    private fun bindChangeCaptain() = doSafeBinding {
        myTeamViewModel.successCaptainSaved.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                shareTeamViewModel.setTeamChangeMdId(it.second)
                track.event(
                    eventAction = "Captain - Player Card", eventName = EventName.Transfer, screenParams = currentScreenParams
                )
                showMessage(
                    MessageData.success(it.first), null
                )
            }
        }

        // On failure the TeamManager is switched back to ogCaptainPlayer, when one is recorded, so
        // the pitch stops showing the rejected captain, and the message is shown as a warning.
        myTeamViewModel.failedCaptainSaved.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { message ->
                myTeamViewModel.teamManager.ogCaptainPlayer?.let {
                    myTeamViewModel.teamManager.changeCaptain(it)
                }
                showMessage(MessageData.warning(message), null)
            }
        }
    }

    /**
     * While the loader shows, an empty click listener makes the overlay consume taps so the views
     * beneath cannot be used; the listener is removed when it hides. Both fades take 150 ms.
     */
    private fun bindLoader() = doSafeBinding {
        myTeamViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                inclLoader.root.visibleWithFade(150L)
                inclLoader.root.apply {
                    setOnClickListener { }
                }
            } else {
                inclLoader.root.goneWithFade(150L)
                inclLoader.root.apply {
                    setOnClickListener(null)
                }
            }
        }
    }


    /**
     * The observed Pair is the team name and the points as a String. Only exactly "1" picks the
     * singular key mPt; "0", "12" or "1.0" pick mPts. The name is passed through safeUrlDecoder,
     * and both the number and its label open the point summary.
     */
    private fun bindTotPoints() = doSafeBinding {
        tvTotPts.setOnClickListener(totalPointClickCallback)
        tvLabelPts.setOnClickListener(totalPointClickCallback)
        myTeamViewModel.teamNameAndTotPoints.observe(viewLifecycleOwner) {
            val translation = if (it.second == "1") {
                myTeamViewModel.store.getTranslation("mPt")
            } else {
                myTeamViewModel.store.getTranslation("mPts")
            }

            tvLabelPts.text = translation

            toolbar.title = it.first.safeUrlDecoder()
            tvTotPts.text = it.second.toString()
        }
    }

    /**
     * Declared after bindTotPoints but initialised with the fragment itself, so it is ready by the
     * time onViewCreated sets it as the listener.
     */
    private val totalPointClickCallback: (View) -> Unit = {
        fantasyNavigate(ComposePointSummaryFragment(), "ComposePointSummaryFragment")
    }


    private fun bindRoundSummary() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    /**
     * Runs once the pitch height is known. teamView is bound to the view model's TeamManager,
     * filter item and the cached pitch measurement, and every userTeam emission then rebuilds the
     * pitch. Without composition or constraints in the store, an emission is dropped before the
     * footer or the pitch change.
     */
    private fun bindUserTeam() = doSafeBinding {
        teamView.initialize(
            owner = viewLifecycleOwner,
            teamManager = myTeamViewModel.teamManager,
            toggleValueLiveData = myTeamViewModel.selectedFilterMenuItem,
            pitchMeasurements = fantasyViewModel.myTeamPitchMeasurement,
            playerViewTextFormatter = myTeamViewModel.playerViewTextFormatter
        )

        myTeamViewModel.userTeam.observe(viewLifecycleOwner) { userTeam ->
            refreshMenuItems()
            Logger.i("bindUserTeam: ${userTeam.players?.joinToString { it.pIndex.toString() }}")

            val composition = myTeamViewModel.store.composition ?: return@observe
            val constraint = myTeamViewModel.store.constraints ?: return@observe

            handleBottomViewVisibility(userTeam)



            // A null or empty player list clears the pitch instead. Otherwise the store's
            // constraints are copied with the team's own maxTeamPlayers and teamMaxValue when
            // present, e.g. a teamMaxValue of 105 becomes the string "105", while a null keeps the
            // store's maxTeamValue.
            userTeam.players?.takeIf { it.isNotEmpty() }?.let { players ->
                myTeamViewModel.teamManager.initiateSetup(
                    constraint.copy(
                        maxTeamPlayers = userTeam.maxTeamPlayers ?: constraint.maxTeamPlayers,
                        maxTeamValue = userTeam.teamMaxValue?.toString() ?: constraint.maxTeamValue,
                    ), composition
                )

                val formationId = findFormationId(userTeam.players ?: listOf())

                // No matching compId leaves formation null, and that null is passed to
                // setFormation as is.
                val formation = composition.firstOrNull { it.compId == formationId }
                val teamManager = myTeamViewModel.teamManager
                val fixtureState = myTeamViewModel.selectedMatchDay.value?.matchDayDetail?.getFixtureState()

                // The mode comes from the selected matchday's fixture state, not from
                // userTeam.fixtureState, which goes to updateFixtureState below. The when has no
                // else, so a new FixtureStates value will not compile until it is mapped here; no
                // selected detail means READ_ONLY.
                val mode = when (fixtureState) {
                    FixtureStates.TRANSFER -> Mode.VIEW_TRANSFER
                    FixtureStates.VIEWPOINT -> Mode.VIEW_POST_POINT
                    FixtureStates.SUBSTITUTION -> Mode.VIEW_SUBS
                    FixtureStates.LIVE -> Mode.VIEW_LIVE
                    null -> Mode.READ_ONLY
                }
                teamManager.setMode(mode)

                // Formation first, then a full clear so no players from a previous matchday
                // remain, then insertion as an initial setup, the state updates, and finally one
                // reload of the views.
                teamManager.setFormation(formation).deleteAllPlayers()
                    .insertAllPlayers(userTeam.players ?: listOf(), isInitialSetup = true)
                    .updateGamePlayState(userTeam.gamePlayState)
                    .updateFixtureState(userTeam.fixtureState)
                    .triggerReloadViews()

                // Re-enables the buttons and player taps that a carousel tap disabled while the
                // new matchday loads.
                binding.btnTransfer.setEnabledWithAlpha(true)
                binding.btnSubs.setEnabledWithAlpha(true)

                binding.teamView.setPlayersClickable(true)
            } ?: run {
                myTeamViewModel.teamManager.deleteAllPlayers().triggerReloadViews()
            }

        }

        // Called once the observer is registered, not after the first team arrives.
        startPostponedEnterTransition()
    }


    /**
     * Each section shows only when a player carries its flag, and a section's divider shows only
     * if a section above it is visible. E.g. no auto subs, a captain change and a VIEWPOINT
     * matchday: the captain divider is hidden and the transfer history divider shows.
     */
    private fun handleBottomViewVisibility(team: UserTeam) = doSafeBinding {
        val hasAutoSubs = (team.players?.any { it.autoSubFlag != 0 } ?: false)
        inclAutoSubs.root.isVisible = hasAutoSubs
        inclAutoSubs.divider.isVisible = false
        bindAutoSubsViewData(team)

        val hasCaptainChange = (team.players?.any { it.capChgFlag != 0 } ?: false)
        inclChangeCaptain.root.isVisible = hasCaptainChange
        inclChangeCaptain.divider.isVisible = hasAutoSubs
        bindCaptainChangeViewData(team)

        // Transfer history appears only for the VIEWPOINT fixture state of the selected matchday.
        val isPostPoint =
            myTeamViewModel.selectedMatchDay.value?.matchDayDetail?.getFixtureState() == FixtureStates.VIEWPOINT
        inclTransferHistoryLink.root.isVisible = isPostPoint
        inclTransferHistoryLink.divider.isVisible = hasAutoSubs || hasCaptainChange
        bindTransferHistoryLink(team)
    }

    private fun bindTransferHistoryLink(team: UserTeam) = doSafeBinding {
        val isLimitlessRestricted = (team.isWildCard != 1 && team.isLimitless != 1)
                && team.mdid != team.fttourmdid
                && myTeamViewModel.store.config?.unlimitedTransferMDs?.contains(team.mdid) != true

        // The first matching branch wins: an unlimited matchday (selected matchDay equal to
        // fttourmdid, or team.mdid listed in the config) beats wildcard, which beats limitless,
        // then zero transfers, then the count. E.g. isWildCard and isLimitless not 1 with
        // userSubstitutions 3 gives "3"; matchday 1 in the first branch gives the
        // unlimitedTransferBefore text with {MD} replaced, case-sensitively, by the md1 text.
        val transfers = when {
            myTeamViewModel.selectedMatchDay.value?.matchDay == team.fttourmdid ||
                    myTeamViewModel.store.config?.unlimitedTransferMDs?.contains(team.mdid) == true -> {
                val mdInfo = myTeamViewModel.selectedMatchDay.value

                if (mdInfo?.matchDay == 1) {
                    val text = myTeamViewModel.store.getTranslation(
                        "unlimitedTransferBefore"
                    ) { "Unlimited before {MD}" }
                    text.replace(
                        "{MD}", myTeamViewModel.store.getTranslation(
                            "md1"
                        ) { "MD1" }, false
                    )
                } else {
                    myTeamViewModel.store.getTranslation(
                        "free_and_unlimited_transfers"
                    ) { "Free and unlimited transfers" }
                }
            }

            team.isWildCard == 1 -> {
                myTeamViewModel.store.getTranslation(
                    "my_team_wildcard_played"
                ) { "Wildcard Played" }
            }

            team.isLimitless == 1 -> {
                myTeamViewModel.store.getTranslation(
                    "my_team_limitless_played"
                ) { "Limitless Played" }
            }

            team.userSubstitutions == 0 -> {
                myTeamViewModel.store.getTranslation(
                    "no_transfers_made"
                )
            }

            else -> {
                team.userSubstitutions.toString()
            }
        }

        inclTransferHistoryLink.apply {

            tvTransferCountLabel.text =
                myTeamViewModel.store.getTranslation("transfer")

            tvTransferStatus.text = transfers


            btnViewTransferHistory.text =
                myTeamViewModel.store
                    .getTranslation("view_transfer_summary")
            btnViewTransferHistory.setOnClickListener {
                track.event(
                    eventAction = "Transfer history",
                    eventName = EventName.Transfer,
                    screenParams = currentScreenParams
                )

                // The tab bar is hidden before navigating, as the transfer and subs buttons also
                // do.
                FantasyCalmeTra.showTabBar(false)

                fantasyNavigate(TransferHistoryFragment(), "TransferHistoryFragment")
            }
        }
    }


    /**
     * Also binds the matchday carousel. The navigation icon and its action both depend on
     * isGHHost: the back arrow triggers the activity's back press, the hamburger opens the menu.
     */
    private fun setUpToolbar() = doSafeBinding {
        refreshMenuItems()
        bindMatchDayCarousel()
        toolbar.setNavigationOnClickListener {
            if (!FantasyCalmeTraConstant.isGHHost())
                requireActivity().onBackPressed()
            else {
                FantasyCalmeTra.openMenu()
            }
        }
        toolbar.navigationIcon = if (!FantasyCalmeTraConstant.isGHHost())
            requireContext().getContextCompactDrawable(R.drawable.uclfantasy_ic_back_arrow)
        else {
            requireContext().getContextCompactDrawable(R.drawable.uclfantasy_ic_hamburger)
        }

    }

    private fun refreshMenuItems() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {

        }
    }


    /**
     * Each button does nothing unless both the user team and the selected matchday are set. The
     * tracking replacement is the translation of "tracking_md" plus the fixture's mdId, e.g. mdId
     * 3 looks up "tracking_md3".
     */
    private fun handleTransferButtonClick() = doSafeBinding {
        btnTransfer.setOnClickListener {
            myTeamViewModel.userTeam.value?.let { userTeam ->

                myTeamViewModel.selectedMatchDay.value?.let { mdInfo ->
                    val screenParams = track.getScreenParams(
                        trackConstant = TrackConstant.FANTASY_TRANSFER,
                        replacement = myTeamViewModel.store.getTranslation("tracking_md${mdInfo.fixture.mdId}")
                    )

                    track.event(
                        eventAction = "My Team - Start Transfers",
                        eventName = EventName.GAME_TRANSFER,
                        screenParams = screenParams
                    )

                    // Missing ids fall back to 0, and a fixture with no matches gives
                    // firstMatchGdId "0".
                    val fixture = mdInfo.fixture
                    FantasyCalmeTra.showTabBar(false)
                    parentFragment?.fantasyNavigate(
                        TransferTeamFragment.newInstance(
                            TransferBundleModel(
                                userTeam = userTeam.copy(),
                                selectedMatchDayId = fixture.mdId ?: 0,
                                selectedPhaseId = fixture.phId ?: 0,
                                deadlineDateTime = fixture.deadlineLocalWithOffset,
                                firstMatchGdId = fixture.match?.firstOrNull()?.gdId ?: "0",
                                showLineUpStatus = fixture.isAnyMatchInLineup(),
                                isPreTour = myTeamViewModel.isPreTour
                            )
                        ),
                        "TransferTeamFragment"
                    )
                }

            }
        }

        btnSubs.setOnClickListener {
            // In this listener mdInfo holds the user team and it holds the selected matchday.
            myTeamViewModel.userTeam.value?.let { mdInfo ->

                myTeamViewModel.selectedMatchDay.value?.let {
                    val screenParams = track.getScreenParams(
                        trackConstant = TrackConstant.FANTASY_SUBSTITUTIONS,
                        replacement = myTeamViewModel.store.getTranslation("tracking_md${it.fixture.mdId}")
                    )

                    track.event(
                        eventAction = "My Team - Start Substitutions",
                        eventName = EventName.GAME_SUBSTITUTION,
                        screenParams = screenParams
                    )

                    FantasyCalmeTra.showTabBar(false)
                    requireParentFragment().fantasyNavigate(
                        SubstituteTeamFragment.newInstance(
                            SubsBundleModel(
                                userTeam = mdInfo.copy(),
                                selectedMatchDayId = it.fixture.mdId ?: 0,
                                selectedPhaseId = it.fixture.phId ?: 0,
                                showLineUpStatus = myTeamViewModel.selectedMatchDay.value?.fixture.isAnyMatchInLineup()
                            )
                        ),
                        "SubstituteTeamFragment"
                    )
                }
            }
        }

        // Button layout follows the TeamManager mode set in bindUserTeam. VIEW_TRANSFER shows both
        // buttons, with 20.px/8.px margins on subs and 8.px/20.px on transfers; VIEW_SUBS shows
        // only subs with 32.px margins and zeroes the transfer margins; every other mode hides
        // both.
        myTeamViewModel.teamManager.mode.observe(viewLifecycleOwner) {
            when (it) {
                Mode.VIEW_TRANSFER -> {
                    btnTransfer.isVisible = true
                    btnSubs.isVisible = true

                    btnSubs.updateMargin(
                        top = 20.px,
                        bottom = 8.px
                    )

                    btnTransfer.updateMargin(
                        top = 8.px,
                        bottom = 20.px
                    )

                    btnTransfer.text =
                        myTeamViewModel.store.getTranslation("makeTransSmall") { "Transfers" }
                    btnTransfer.icon = getCompatDrawable(R.drawable.uclfantasy_ic_transfer_icon_btn)

                    btnSubs.text =
                        myTeamViewModel.store.getTranslation("makeSubsSmall") { "Subs" }
                    btnSubs.icon = getCompatDrawable(R.drawable.uclfantasy_ic_substitution_icon_btn)

                }

                Mode.VIEW_SUBS -> {
                    btnTransfer.isVisible = false
                    btnSubs.isVisible = true

                    btnSubs.updateMargin(
                        top = 32.px,
                        bottom = 32.px
                    )

                    btnTransfer.updateMargin(
                        top = 0.px,
                        bottom = 0.px
                    )

                    btnSubs.icon = getCompatDrawable(R.drawable.uclfantasy_ic_gaming_substitution)
                    btnSubs.text =
                        myTeamViewModel.store.getTranslation("makeSubs")
                }

                else -> {
                    btnTransfer.isVisible = false
                    btnSubs.isVisible = false
                }

            }
        }

    }

    /**
     * Each click event is a Pair of pitch position and player, and a null player opens nothing.
     */
    private fun handlePlayerClick() {
        myTeamViewModel.teamManager.positionClicked.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                val position = it.first
                val player = it.second ?: return@let

                showPlayerProfilePopup(position, player)
            }
        }
    }

    private fun handleSubsLockClick() = doSafeBinding {
        ivSubsLocked.setOnClickListener { view ->
            // The content form of the fantasy balloon shows it below the lock.
            view.showFantasyBalloon(
                content = TooltipContent(message = store.getTranslation("subsAfterPtsCalc"))
            )
        }
    }

    /**
     * A pull starts FantasyViewModel.refreshManage. The team is reloaded only for a successful
     * burst whose type is MIXED or while this fragment is visible, but the spinner stops on every
     * emission, so failed refreshes also end it.
     */
    private fun handleSwipeToRefresh() = doSafeBinding {
        srl.setOnRefreshListener {
            fantasyViewModel.refreshManage()
        }

        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { event ->
            val burstEvent = event.getContentIfNotHandled(TAG)
            if (burstEvent is BurstEvent.Success && (burstEvent.type == BurstType.MIXED || isVisible)) {
                myTeamViewModel.refreshUserTeam()
            }
            srl.isRefreshing = false
        }
    }


    /**
     * Each profile button's visibility comes from a TeamManager check for this player. The sheet
     * uses childFragmentManager and this fragment's lifecycle, so it belongs to this fragment; the
     * matchday passed is null when nothing is selected.
     */
    private fun showPlayerProfilePopup(pos: PlayerPosition, playerItem: Player) {
        val playerId = playerItem.id
        val tm = myTeamViewModel.teamManager
        val md = myTeamViewModel.selectedMatchDay.value?.matchDay

        PlayerProfileBottomSheetDialogNew.show(
            playerId = playerId,
            fragmentManager = childFragmentManager,
            fragmentLifecycle = lifecycle,
            buttonVisibility = ButtonVisibility(
                isMakeCaptainButtonVisible = tm.isAvailableForCaptain(playerItem),
                isSubstituteInButtonVisible = tm.isAvailableForSubsIn(playerItem),
                isSubstituteOutButtonVisible = tm.isAvailableForSubsOut(playerItem),
                isAddButtonVisible = tm.isAvailableToBeAdded(playerItem),
                isRemoveButtonVisible = tm.isAvailableToBeRemoved(playerItem),
                isCancelSubsButtonVisible = tm.isAvailableForCancelSubs(playerItem),
                isRecoverButtonVisible = tm.isAvailableToBeRecovered(playerItem),
            ),
            buttonCallbacks = PlayerProfileButtonCallbacks(this, playerItem),
            mdDayId = md,
            playerStatus = playerItem.playerStatus
        )
    }

    private fun handleSelectionOfMdBasedOnDeeplink() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }


    /**
     * Created on first use in bindMatchDayCarousel and kept across views, which is why
     * onDestroyView detaches it. A tap closes the filter popup and disables the transfer and subs
     * buttons and player taps until bindUserTeam re-enables them; the new matchday is set only in
     * scrollToCenter's callback.
     */
    private val matchDayCarouselAdapter: MatchDayCarouselAdapter by lazy {
        MatchDayCarouselAdapter { position, data ->
            doSafeBinding {
                myTeamViewModel.setFilterPopupVisible(false)
                binding.btnTransfer.setEnabledWithAlpha(false)
                binding.btnSubs.setEnabledWithAlpha(false)
                binding.teamView.setPlayersClickable(false)
                rvMatchDayCarousel.scrollToCenter(position) {
                    myTeamViewModel.setSelectedMatchDay(data)
                }
            }
        }
    }

    private fun handleUpdateTeamNameResult() {
        fantasyViewModel.updateTeamNameResult.observe(viewLifecycleOwner) {
            // Only a true result refreshes the team, so the new name shows.
            if (it.getContentIfNotHandled() == true) {
                viewLifecycleOwner.lifecycleScope.launch {
                    myTeamViewModel.refreshUserTeam()
                }
            }
        }
    }

    private fun loadPitchSponsorBannerImage() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    /**
     * Needs a selected matchday. The lambda given to the share sheet opens
     * SaveTeamPromoBottomDialog for the same matchday, and that dialog's text callback is shown as
     * a success message with the blue check icon.
     */
    private fun handleShareTeamButtonClick() {
        binding.ivShareTeam.setOnClickListener {
            myTeamViewModel.selectedMatchDay.value?.let {
                val matchDay = it.matchDay
                ShareTeamBottomDialogFragment.show(
                    matchDay,
                    childFragmentManager
                ) {
                    SaveTeamPromoBottomDialog.show(
                        matchDay,
                        childFragmentManager,
                    ) { text ->
                        showMessage(
                            MessageData.success(
                                text,
                                R.drawable.uclfantasy_ic_gaming_toast_check_blue
                            ),
                            null
                        )
                    }
                }
            }
        }
    }


    /**
     * Tapping the filter button only toggles state in the view model; the filterPopupVisible
     * observer in setupFilterPopup shows or dismisses the popup. Each emission that makes the
     * button visible also calls showNewFilterTipBalloon, which applies its own once-only checks.
     * An item whose transKey maps to no icon leaves the current icon in place.
     */
    private fun setupFilterButton() = doSafeBinding {
        inclMyTeamFilter.root.setOnClickListener {
            myTeamViewModel.toggleFilterPopupVisible()
        }

        myTeamViewModel.filterButtonView.observe(viewLifecycleOwner) { showFilter ->
            if (showFilter.isVisible) {
                inclMyTeamFilter.root.isVisible = true
                showNewFilterTipBalloon()
            } else {
                inclMyTeamFilter.root.isVisible = false
            }
        }

        myTeamViewModel.selectedFilterMenuItem.observe(viewLifecycleOwner) { filterItem ->
            filterItem?.transKey
                ?.getMyTeamFilterIconResId()
                ?.let { iconRes ->
                    binding.inclMyTeamFilter.ivFilterApplied.loadImage(iconRes)
                }
        }
    }

    /**
     * Read by tracking calls at click time, so it returns whatever setScreenParams last stored, or
     * an empty Bundle.
     */
    val currentScreenParams: Bundle
        get() {
            return _screenParams.value ?: bundleOf()
        }

    /**
     * Live matchdays use the locked screen constant. The value is stored even when the fragment
     * has no activity, but the screen view, the filter helper update and the header sponsor
     * impression are only sent while an activity is attached.
     */
    private fun setScreenParams(isLive: Boolean) {
        _screenParams.value = if (isLive) track.getScreenParams(
            TrackConstant.FANTASY_MY_TEAM_LOCKED
        ) else track.getScreenParams(
            TrackConstant.FANTASY_MY_TEAM
        )

        activity?.let {
            track.trackScreen(it, currentScreenParams)
            fragmentAwarePitchFilterPopupHelper.updateScreenParams(currentScreenParams)
            track.trackSponsorBannerImpressionWithReturnPageView(
                slot = CalmeTraTracking.BannerCreativeSlot.Header, screenParams = currentScreenParams
            )

        }

    }


    /**
     * Built by showNewFilterTipBalloon on first need, then dismissed and cleared in onDestroyView.
     */
    internal var filterTipBalloon: Balloon? = null

    /**
     * The helper receives currentScreenParams as it is at setup, which may still be the empty
     * Bundle; later values reach it through updateScreenParams in setScreenParams. The selected
     * item is read through a lambda on each call. filterPopupVisible drives the popup, and its
     * dismiss callback writes false back so the view model matches what is on screen.
     */
    private fun setupFilterPopup() = doSafeBinding {
        fragmentAwarePitchFilterPopupHelper.apply {
            setup(
                eventName = EventName.Transfer,
                screenParams = currentScreenParams,
                selectedItem = {
                    myTeamViewModel.selectedFilterMenuItem.value
                },
                itemSelectCallback = {
                    myTeamViewModel.setBottomToggle(it)
                })
        }

        myTeamViewModel.filterPopupMenuItems.observe(viewLifecycleOwner) { popupItems ->
            fragmentAwarePitchFilterPopupHelper.setPopupItems(popupItems)
        }
        myTeamViewModel.filterPopupVisible.observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                fragmentAwarePitchFilterPopupHelper.show(inclMyTeamFilter.root) {
                    myTeamViewModel.setFilterPopupVisible(false)
                }
            } else {
                fragmentAwarePitchFilterPopupHelper.dismiss()
            }
            // Only true counts as open, so a null value gives the closed background.
            inclMyTeamFilter.updateBGColorBasedOnPopupState(visible == true)
        }
    }


    /**
     * Share icon visibility follows the view model's shareButtonView state.
     */
    private fun setupShareTeamButton() = doSafeBinding {
        ivShareTeam.loadImage(R.drawable.uclfantasy_ic_fantasy_share_pitch_view)

        myTeamViewModel.shareButtonView.observe(viewLifecycleOwner) { showButton ->
            ivShareTeam.isVisible = showButton.isVisible
        }
    }

    /**
     * The filter tip shows once (a preference keeps it), on a transfer matchday, when the config
     * turns the filter popup on. The balloon is built once and reused, even when the fragment is
     * hidden and nothing shows.
     */
    private fun showNewFilterTipBalloon() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            if (filterTipBalloon == null) {
                filterTipBalloon = buildFilterTooltipBalloon(requireContext(), myTeamViewModel.store)
            }
            // Any of these returns ends the coroutine before the preference is written, so a
            // hidden fragment, no selected detail, a non-transfer matchday or the config switch
            // being off lets the tip show on a later call.
            if (!isVisible) return@launch
            val matchDayDetail = myTeamViewModel.selectedMatchDay.value?.matchDayDetail ?: return@launch
            if (!matchDayDetail.isTransfer()) return@launch
            if (myTeamViewModel.preferenceManager.isMyTeamFilterPopupShown()) return@launch
            if (myTeamViewModel.store.config?.showMyTeamFilterPopup != true) return@launch
            // Marked before it shows, so the tip never appears twice.
            myTeamViewModel.preferenceManager.setMyTeamFilterPopupShown(true)
            // After 350 ms and one more post on the filter view, the balloon field is read again,
            // so if onDestroyView cleared it in the meantime nothing is shown; showAlignTop places
            // the balloon above the filter button.
            binding.root.postDelayed({
                filterTipBalloon?.let { balloon ->
                    val filterView = binding.inclMyTeamFilter.root
                    filterView.post { balloon.showAlignTop(filterView) }
                }
            }, 350)
        }
    }


    /**
     * Each result event is consumed once. A transfer success refreshes the team and then shows its
     * message, NoChanges shows an info message with the noChangesMade text, and Error shows a
     * warning.
     */
    private fun setSubsAndTransResultListeners() {
        // Transfer result
        fantasyViewModel.transferResult.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled() ?: return@observe) {
                is FantasyViewModel.TransferResult.Success -> {
                    myTeamViewModel.refreshUserTeam()

                    showMessage(MessageData.success(result.message), null)
                }

                FantasyViewModel.TransferResult.NoChanges -> {
                    showMessage(
                        MessageData.info(
                            message = store.getTranslation("noChangesMade") { "No changes made" },
                            icon = R.drawable.uclfantasy_ic_message_info
                        ),
                        null
                    )
                }

                is FantasyViewModel.TransferResult.Error -> {
                    showMessage(MessageData.warning(result.message), null)
                }
            }
        }

        // Substitution result
        fantasyViewModel.subsResult.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled() ?: return@observe) {
                is FantasyViewModel.SubstitutionResult.Success -> {
                    // As for a transfer: the pitch shows the saved substitutions, then the message.
                    viewLifecycleOwner.lifecycleScope.launch {
                        myTeamViewModel.refreshUserTeam()
                        showMessage(MessageData.success(result.message), null)
                    }
                }

                FantasyViewModel.SubstitutionResult.NoChanges -> {
                    showMessage(
                        MessageData.info(
                            store.getTranslation("noChangesMade") { "No changes made" },
                            R.drawable.uclfantasy_ic_message_info
                        ),
                        null
                    )
                }

                is FantasyViewModel.SubstitutionResult.Error -> {
                    showMessage(MessageData.warning(result.message), null)
                }
            }
        }
    }

    /**
     * Sets the pitch height after the root has been laid out, then posts the callback so it runs
     * after the new height is applied. A measurement cached in FantasyViewModel (height first,
     * width second) is reused; otherwise the height is the root height minus the toolbar root, the
     * banner and 68.px, floored at 100.px.
     */
    private fun setPitchViewHeight(function: () -> Unit) = doSafeBinding {

        doOnPost(root) {
            val teamViewMeasurement = fantasyViewModel.myTeamPitchMeasurement

            teamViewMeasurement?.first?.let { pitchHeight ->
                teamView.setViewHeight(pitchHeight)
                teamView.safePost { function() }
            }
                ?: run {

                    val screenHeight = root.measuredHeight
                    val abHeight = clToolbarRoot.measuredHeight + ivPitchBanner.measuredHeight
                    val teamSpacing = 68.px
                    val minTeamHeight = 100.px
                    // Example with 68.px = 204 and 100.px = 300: a root of 2000 with toolbar and
                    // banner at 400 gives 2000 - 604 = 1396; a root of 800 gives 196, which is
                    // raised to 300.
                    val newTeamHeight = (screenHeight - (abHeight + teamSpacing)).let {
                        if (it < minTeamHeight) {
                            minTeamHeight
                        } else it
                    }
                    val newTeamWidth = teamView.measuredWidth
                    // Cached in FantasyViewModel, so later views take the first branch and skip
                    // measuring.
                    fantasyViewModel.myTeamPitchMeasurement = Pair(newTeamHeight, newTeamWidth)
                    teamView.setViewHeight(newTeamHeight)
                    teamView.safePost { function() }
                }
        }


    }


}
