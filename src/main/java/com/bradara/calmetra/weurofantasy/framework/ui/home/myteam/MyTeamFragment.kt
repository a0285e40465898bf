/*
 * Shows the user's fantasy team on a pitch for the match day picked in a carousel, with transfer
 * and substitution buttons, captain-change and auto-sub summaries, a transfer-history link, a
 * filter popup and a share button. State comes from MyTeamViewModel and HomeViewModel, both taken
 * from the parent fragment's ViewModelStore, and from view models obtained through
 * fantasyFragmentViewModels. The fragment observes their LiveData and pushes each UserTeam into
 * the view model's TeamManager, which feeds the pitch view. onViewCreated wires the binders, but
 * the pitch is bound only after its height is measured or read from the cached measurement.
 * Picking a match day disables the buttons and player taps until a later team update that has
 * players turns them back on.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.myteam

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Transition
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.bradara.calmetra.weurofantasy.R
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
import com.bradara.calmetra.weurofantasy.business.domain.gameplay.fixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentMyTeamBinding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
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
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamBottomDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubsBundleModel
import com.bradara.calmetra.weurofantasy.framework.ui.subs.SubstituteTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.weurofantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyTeamFragment :
    BaseVBFragment<WeurofantasyFragmentMyTeamBinding>(WeurofantasyFragmentMyTeamBinding::inflate) {

    @Inject
    lateinit var track: Track

    /**
     * Built in onCreate and null before that, so every use goes through a safe call. It is
     * switched on when a match day is selected and follows visibility in onHiddenChanged.
     */
    internal var fragmentPollingHelper: FragmentPollingHelper? = null

    /**
     * This is a fragment field that onDestroyView never resets. It survives view recreation, so
     * the carousel is auto-centred on the current match day at most once per fragment instance.
     */
    private var autoScrolledToDefaultMD: Boolean = false

    /**
     * Shared with the parent and its other children because it lives in the parent's
     * ViewModelStore. requireParentFragment throws if this fragment is not nested inside another
     * fragment.
     */
    private val myTeamViewModel: MyTeamViewModel by createViewModelLazy(
        MyTeamViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    private fun loadPitchSponsorBannerImage() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
            }
        }
    }

    private fun refreshMenuItems() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
            }
        }
    }
    private fun bindLoader() {
        doSafeBinding {
            // The same fade value is used for showing and hiding, so both directions animate
            // alike.
            myTeamViewModel.showLoader.observe(viewLifecycleOwner) { loading ->
                if (loading) {
                    inclLoader.root.visibleWithFade(150)
                    // Swallows touches while the loader is shown
                    inclLoader.root.setOnClickListener {
                    }
                } else {
                    inclLoader.root.goneWithFade(150)
                    inclLoader.root.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Sizes the pitch view, then posts function to teamView so it runs after the new height is
     * applied. The first call subtracts the toolbar, banner and bottom-tab heights from root's
     * measured height. It caches the pair (height, width) in
     * FantasyViewModel.myTeamPitchMeasurement, and later calls, including those after view
     * recreation, reuse the cached height. Example: root 2000, toolbar 300, banner 150 and a
     * bottom-tab allowance of 170 give 2000 − (300 + 150 + 170) = 1380.
     */
    private fun setPitchViewHeight(function: () -> Unit) {
        doSafeBinding {
            doOnPost(root) {
                val height = fantasyViewModel.myTeamPitchMeasurement?.first
                if (height != null) {
                    teamView.setViewHeight(height)
                    teamView.safePost {
                        function.invoke()
                    }
                } else {
                    // These measured sizes are read inside the doOnPost block on root, which
                    // relies on root having been laid out by then.
                    val rootHeight = root.measuredHeight
                    val toolbarHeight = clToolbarRoot.measuredHeight
                    val bannerHeight = ivPitchBanner.measuredHeight
                    val bottomTabsHeight = 68.px
                    val pitchViewHeight = rootHeight - (toolbarHeight + bannerHeight + bottomTabsHeight)
                    // The cache is written before setViewHeight changes teamView, so the stored
                    // width is the width teamView had before it was resized.
                    fantasyViewModel.myTeamPitchMeasurement = pitchViewHeight to teamView.measuredWidth
                    teamView.setViewHeight(pitchViewHeight)
                    teamView.safePost {
                        function.invoke()
                    }
                }
            }
        }
    }
    /**
     * Click callback of the carousel adapter. It closes the filter popup and blocks transfer, subs
     * and player taps at once, so no action runs against the previous match day's team. The view
     * model learns of the new selection only after scrollToCenter has centred the item.
     * userTeamUpdate turns the controls back on when a team with players arrives.
     */
    private fun matchDayCarouselAdapterSelect(position: Int, matchDayUiModel: MatchDayUiModel) {
        doSafeBinding {
            myTeamViewModel.setFilterPopupVisible(false)
            binding.btnTransfer.setEnabledWithAlpha(false)
            binding.btnSubs.setEnabledWithAlpha(false)
            binding.teamView.setPlayersClickable(false)
            rvMatchDayCarousel.scrollToCenter(position) {
                myTeamViewModel.setSelectedMatchDay(matchDayUiModel)
            }
        }
    }

    /**
     * Centres the carousel on the first item flagged isCurrentMatchDay. A list with no such item
     * leaves the flag unset, so a later list that has one still triggers the scroll. The flag is
     * set inside the posted block before scrolling, and runCatching absorbs any failure there, so
     * a failed attempt is not retried. Example: flags [false, true, true] give index 1.
     */
    private fun autoScrollToDefaultMd(list: List<MatchDayUiModel>) {
        doSafeBinding {
            if (!autoScrolledToDefaultMD && list.isNotEmpty()) {
                val canBeAutoScrolled = list.any { it.isCurrentMatchDay }
                if (canBeAutoScrolled) {
                    binding.rvMatchDayCarousel.safePost {
                        autoScrolledToDefaultMD = true
                        runCatching {
                            val currentMdIndex = list.indexOfFirst { it.isCurrentMatchDay }
                            // indexOfFirst returns −1 when nothing matches, and the lower bound
                            // excludes that.
                            if (currentMdIndex >= 0 && currentMdIndex < (list.size)) {
                                binding.rvMatchDayCarousel.scrollToCenter(currentMdIndex)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created once per fragment instance and reused across view recreations; onDestroyView
     * detaches it from the RecyclerView. Item clicks go to matchDayCarouselAdapterSelect.
     */
    private val matchDayCarouselAdapter: MatchDayCarouselAdapter by lazy {
        MatchDayCarouselAdapter(::matchDayCarouselAdapterSelect)
    }

    private fun bindMatchDayCarousel() {
        doSafeBinding {
            rvMatchDayCarousel.adapter = matchDayCarouselAdapter
            myTeamViewModel.matchDayUiModels.observe(viewLifecycleOwner) { matchDayUiModels ->
                if (matchDayUiModels?.isNotEmpty() == true) {
                    matchDayCarouselAdapter.submitList(matchDayUiModels)
                    autoScrollToDefaultMd(matchDayUiModels)
                }
            }

            // Each game-play state is handed to the adapter, and then every item is rebound with
            // notifyDataSetChanged.
            myTeamViewModel.gamePlayState.observe(viewLifecycleOwner) { gamePlayState ->
                matchDayCarouselAdapter.setGamePlayState(gamePlayState)
                matchDayCarouselAdapter.notifyDataSetChanged()
            }

            myTeamViewModel.selectedMatchDay.observe(viewLifecycleOwner) { matchDayUiModel ->
                Logger.i("selectedMatchDay: ${matchDayUiModel.matchDay}")
                // The selection is forwarded only when the match-day number differs from the
                // adapter's current one. This skips adapter updates when the view model re-emits
                // the same day, for example when the observer is attached again after view
                // recreation.
                if (matchDayCarouselAdapter.selectedMatchDay?.matchDay != matchDayUiModel.matchDay) {
                    matchDayCarouselAdapter.setSelectedMatchDayUiModel(matchDayUiModel)
                }
                // Each selection turns polling on again. The helper received store.isGameLive() as
                // its condition in onCreate.
                fragmentPollingHelper?.updatePollingState(true)
            }
        }
    }

    /**
     * Holds the cached pitch measurement, plus the transfer, subs, burst and team-rename results
     * this fragment observes.
     */
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    /**
     * Receives the match day of each successful captain change.
     */
    private val shareTeamViewModel: ShareTeamViewModel by fantasyFragmentViewModels()

    private val deeplinkViewModel: DeeplinkViewModel by fantasyFragmentViewModels()
    @Inject
    lateinit var fantasyRelativeTimeFormatter: FantasyRelativeTimeFormatter

    @Inject
    lateinit var store: Store

    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager
    private fun bindRoundSummary() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
            }
        }
    }

    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    /**
     * The number and its label share one listener that opens the point summary.
     */
    private fun bindTotPoints() {
        doSafeBinding {
            tvTotPts.setOnClickListener(totalPointClickCallback)
            tvLabelPts.setOnClickListener(totalPointClickCallback)

            myTeamViewModel.teamNameAndTotPoints.observe(viewLifecycleOwner) {
                // The singular key "mPt" is used only when totalPoints is exactly the string "1".
                // For example, "1" gives "mPt", while "0", "12" or "1.0" give "mPts".
                it.let { (teamName, totalPoints) ->
                    tvLabelPts.text =
                        if (totalPoints == "1") myTeamViewModel.store.getTranslation("mPt") else myTeamViewModel.store.getTranslation("mPts")
                    toolbar.title = teamName.safeUrlDecoder()
                    tvTotPts.text = totalPoints
                }
            }
        }
    }


    /**
     * Both buttons ignore taps until the view model has both a team and a selected match day.
     */
    private fun handleTransferButtonClick() {
        doSafeBinding {
            btnTransfer.setOnClickListener {
                val userTeam = myTeamViewModel.userTeam.value
                val matchDayUiModel = myTeamViewModel.selectedMatchDay.value
                if (userTeam != null && matchDayUiModel != null) {
                    val fixture = matchDayUiModel.fixture
                    // Hides the host tab bar, then pushes the transfer screen under the tag
                    // "TransferTeamFragment" through the parent fragment. Missing mdId and phId
                    // fall back to 0, and a missing first match gives gdId "0".
                    FantasyCalmeTra.showTabBar(false)

                    parentFragment?.fantasyNavigate(
                        TransferTeamFragment.newInstance(
                            TransferBundleModel(
                                userTeam.copy(),
                                fixture.mdId ?: 0,
                                fixture.phId ?: 0,
                                deadlineLocalWithOffset = fixture.deadlineLocalWithOffset,
                                gdId = fixture.match?.firstOrNull()?.gdId ?: "0",
                                isAnyMatchInLineup = fixture.isAnyMatchInLineup(),
                                isPreTour = myTeamViewModel.isPreTour()
                            )
                        ),
                        "TransferTeamFragment"
                    )
                }
            }

            // The subs flow mirrors the transfer flow but navigates through requireParentFragment
            // and passes only the team, match-day ids and the lineup flag.
            btnSubs.setOnClickListener {

                val userTeam = myTeamViewModel.userTeam.value
                val matchDayUiModel = myTeamViewModel.selectedMatchDay.value
                if (userTeam != null && matchDayUiModel != null) {
                    FantasyCalmeTra.showTabBar(false)

                    requireParentFragment().fantasyNavigate(
                        SubstituteTeamFragment.newInstance(
                            SubsBundleModel(
                                userTeam.copy(),
                                matchDayUiModel.fixture.mdId ?: 0,
                                matchDayUiModel.fixture.phId ?: 0,
                                isAnyMatchInLineup = myTeamViewModel.selectedMatchDay.value?.fixture.isAnyMatchInLineup(),
                            )
                        ),
                        "SubstituteTeamFragment"
                    )

                }
            }

            // The button layout follows TeamManager's mode, which userTeamUpdate sets from the
            // selected match day's fixture state. VIEW_TRANSFER shows both buttons with the short
            // labels and split margins. VIEW_SUBS shows only the subs button with wider margins,
            // the gaming icon and the "makeSubs" text. Every other mode hides both buttons.
            myTeamViewModel.teamManager.mode.observe(viewLifecycleOwner) { mode ->
                when (mode) {
                    Mode.VIEW_TRANSFER -> {
                        btnTransfer.visibility = View.VISIBLE
                        btnSubs.visibility = View.VISIBLE
                        btnSubs.updateMargin(top = 20.px, bottom = 8.px)
                        btnTransfer.updateMargin(bottom = 20.px, top = 8.px)
                        btnTransfer.text =
                            myTeamViewModel.store.getTranslation("makeTransSmall") { "Transfers" }
                        btnTransfer.icon =
                            getCompatDrawable(R.drawable.weurofantasy_ic_transfer_icon_btn)
                        btnSubs.text = myTeamViewModel.store.getTranslation("makeSubsSmall") { "Subs" }
                        btnSubs.icon =
                            getCompatDrawable(R.drawable.weurofantasy_ic_substitution_icon_btn)
                    }

                    Mode.VIEW_SUBS -> {
                        btnTransfer.visibility = View.GONE
                        btnSubs.visibility = View.VISIBLE
                        btnSubs.updateMargin(bottom = 32.px, top = 32.px)
                        btnTransfer.updateMargin(top = 0.px, bottom = 0.px)
                        btnSubs.icon =
                            getCompatDrawable(R.drawable.weurofantasy_ic_gaming_substitution)
                        btnSubs.text = myTeamViewModel.store.getTranslation("makeSubs")
                    }

                    else -> {
                        btnTransfer.visibility = View.GONE
                        btnSubs.visibility = View.GONE
                    }
                }
            }


        }
    }

    /**
     * The profile sheet opens only when getContentIfNotHandled returns a pair and that position
     * holds a player; empty positions do nothing.
     */
    private fun handlePlayerClick() {
        myTeamViewModel.teamManager.positionClicked.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { (position, player) ->
                player?.let {
                    showPlayerProfilePopup(position, it)
                }
            }
        }
    }


    /**
     * Called only from setPitchViewHeight's callback, so the pitch measurement passed to
     * initialize has already been cached. startPostponedEnterTransition releases the transition
     * postponed in onViewCreated, which means the enter transition waits until the pitch has been
     * sized and bound.
     */
    private fun bindUserTeam() {
        doSafeBinding {
            teamView.initialize(
                viewLifecycleOwner,
                myTeamViewModel.teamManager,
                myTeamViewModel.selectedFilterMenuItem,
                fantasyViewModel.myTeamPitchMeasurement,
                playerViewTextFormatter = myTeamViewModel.playerViewTextFormatter
            )

            myTeamViewModel.userTeam.observe(viewLifecycleOwner) { userTeam ->
                userTeamUpdate(userTeam)
            }
            startPostponedEnterTransition()
        }
    }

    /**
     * Applies one emitted UserTeam to the pitch. If the store has no composition or constraints
     * yet, it returns before anything changes. In that case the summary sections are not updated,
     * and controls disabled by a match-day selection stay disabled until a later emission
     * succeeds.
     */
    private fun userTeamUpdate(userTeam: UserTeam) {
        refreshMenuItems()

        Logger.i(
            "bindUserTeam: ${userTeam.players?.joinToString {
                it.pIndex.toString()
            }}"
        )

        val formationList = myTeamViewModel.store.composition ?: return
        val constraints = myTeamViewModel.store.constraints ?: return

        handleBottomViewVisibility(userTeam)

        if (userTeam.players?.isNotEmpty() == true) {
            // Store constraints are copied with this team's maxTeamPlayers and teamMaxValue when
            // present. A null team value keeps the store value, so a team with teamMaxValue 95
            // overrides the limit while a team without one keeps it.
            myTeamViewModel.teamManager.initiateSetup(
                constraints.copy(
                    maxTeamPlayers = userTeam.maxTeamPlayers ?: constraints.maxTeamPlayers,
                    maxTeamValue = userTeam.teamMaxValue?.toString()
                        ?: constraints.maxTeamValue
                ),
                formationList
            )

            // The formation is derived from the players themselves. If no composition entry has
            // that compId, formation is null and is passed to setFormation as is.
            val formationId = (userTeam.players ?: emptyList()).findFormationId()
            val formation = formationList.find {
                it.compId == formationId
            }

            myTeamViewModel.teamManager.run {
                setMode(
                    when (myTeamViewModel.selectedMatchDay.value?.matchDayDetail?.fixtureState) {
                        null -> Mode.READ_ONLY
                        FixtureStates.TRANSFER -> Mode.VIEW_TRANSFER
                        FixtureStates.LIVE -> Mode.VIEW_LIVE
                        FixtureStates.SUBSTITUTION -> Mode.VIEW_SUBS
                        FixtureStates.VIEWPOINT -> Mode.VIEW_POST_POINT
                    }
                )

                // Players are cleared before insertion, so the pitch holds only this team.
                // triggerReloadViews comes last, after formation, players and states are set.
                setFormation(formation)
                    .deleteAllPlayers()
                    .insertAllPlayers(userTeam.players ?: emptyList(), true)
                    .updateGamePlayState(userTeam.gamePlayState)
                    .updateFixtureState(userTeam.fixtureState)
                    .triggerReloadViews()

            }

            binding.btnTransfer.setEnabledWithAlpha(true)
            binding.btnSubs.setEnabledWithAlpha(true)
            binding.teamView.setPlayersClickable(true)


        } else {
            // An empty team clears the pitch, but any disabled buttons and player taps stay
            // disabled.
            myTeamViewModel.teamManager.deleteAllPlayers().triggerReloadViews()
        }
    }

    /**
     * A flag counts as set for any nonzero value, while the bind methods list only flags 1 and 2.
     * Dividers separate stacked sections: auto-subs never gets one, captain changes gets one only
     * below a visible auto-subs section, and the history link gets one if either section is
     * visible. Example: no auto-sub flags and one captain flag show the captain section without a
     * divider and the history divider.
     */
    private fun handleBottomViewVisibility(team: UserTeam) {
        doSafeBinding {
            val isSubOutPlayerAvailable = team.players?.any { it.autoSubFlag != 0 } == true
            inclAutoSubs.root.isVisible = isSubOutPlayerAvailable
            inclAutoSubs.divider.isVisible = false
            bindAutoSubsViewData(team)

            val isCapChgAvailable = team.players?.any { it.capChgFlag != 0 } == true
            inclChangeCaptain.root.isVisible = isCapChgAvailable
            inclChangeCaptain.divider.isVisible = isSubOutPlayerAvailable
            bindCaptainChangeViewData(team)

            val matchDayUiModel = myTeamViewModel.selectedMatchDay.value
            val fixtureState = matchDayUiModel?.matchDayDetail?.fixtureState

            // The transfer-history link appears only when the selected match day is in the
            // VIEWPOINT state.
            inclTransferHistoryLink.root.isVisible = fixtureState == FixtureStates.VIEWPOINT
            inclTransferHistoryLink.divider.isVisible = isCapChgAvailable || isSubOutPlayerAvailable
            bindTransferHistoryLink(team)

        }
    }

    /**
     * On success it records the changed match day for sharing, tracks the event and shows the
     * success message. On failure it puts ogCaptainPlayer back as captain on the pitch before
     * warning. If ogCaptainPlayer is null, the pitch keeps the captain that failed to save.
     */
    private fun bindChangeCaptain() {
        doSafeBinding {

            myTeamViewModel.successCaptainSaved.observe(viewLifecycleOwner) { either ->
                either?.let {
                    it.getContentIfNotHandled()?.let { (successMessage, mdId) ->
                        shareTeamViewModel.setTeamChangeMdId(mdId)
                        track.event(
                            "Captain - Player Card",
                            EventName.Transfer,
                            screenParams = currentScreenParams,
                        )
                        showMessage(MessageData.success(successMessage), null)
                    }
                }
            }

            myTeamViewModel.failedCaptainSaved.observe(viewLifecycleOwner) { either ->
                either?.let {
                    it.getContentIfNotHandled()?.let { errorMessage ->

                        myTeamViewModel.teamManager.ogCaptainPlayer?.let {
                            myTeamViewModel.teamManager.changeCaptain(it)
                        }

                        showMessage(MessageData.warning(errorMessage), null)
                    }
                }
            }
        }
    }

    /**
     * capChgFlag 1 lists players under "out" and 2 under "in", one name per line. Kotlin's sorts
     * are stable and every kept player shares the same flag, so names appear in the team's player
     * order. A null team or player list leaves the text null.
     */
    private fun bindCaptainChangeViewData(userTeam: UserTeam?) {
        doSafeBinding {
            inclChangeCaptain.tvTitleChangeLabel.text =
                myTeamViewModel.store.getTranslation("captain_changes")

            inclChangeCaptain.ivOutIcon.loadImage(R.drawable.weurofantasy_ic_cap_out_outline)
            inclChangeCaptain.tvOutLabel.text =
                myTeamViewModel.store.getTranslation("out")

            inclChangeCaptain.tvOutPlayers.text =
                userTeam?.players?.sortedByDescending { it.capChgFlag }
                    ?.filter { it.capChgFlag == 1 }
                    ?.joinToString("\n") { it.pDName }

            inclChangeCaptain.ivInIcon.loadImage(R.drawable.weurofantasy_ic_cap_in_outline)
            inclChangeCaptain.tvInLabel.text =
                myTeamViewModel.store.getTranslation("in")

            inclChangeCaptain.tvInPlayers.text =
                userTeam?.players?.sortedBy { it.capChgFlag }
                    ?.filter { it.capChgFlag == 2 }
                    ?.joinToString("\n") { it.pDName }
        }
    }

    /**
     * The auto-sub flags run the other way from the captain flags: autoSubFlag 2 lists players
     * under "out" and 1 under "in". isAutoPlay == 1 alone decides the title, the question-mark
     * icon and the hint group. Any other value, including a null team, shows "manualSubs" with
     * both hidden.
     */
    private fun bindAutoSubsViewData(userTeam: UserTeam?) {
        doSafeBinding {
            val isAutoSubEnabled = userTeam?.isAutoPlay == 1

            inclAutoSubs.ivQuestionMark.isVisible = isAutoSubEnabled

            inclAutoSubs.tvTitleChangeLabel.text =
                if (isAutoSubEnabled)
                    myTeamViewModel.store.getTranslation("automaticSubs")
                else
                    myTeamViewModel.store.getTranslation("manualSubs")

            inclAutoSubs.tvOutLabel.text =
                myTeamViewModel.store.getTranslation("out")
            inclAutoSubs.ivOutIcon.loadImage(R.drawable.weurofantasy_ic_sub_out_outline)

            inclAutoSubs.tvOutPlayers.text =
                userTeam?.players?.sortedBy { it.autoSubFlag }
                    ?.filter { it.autoSubFlag == 2 }
                    ?.joinToString("\n") { it.pDName }

            inclAutoSubs.tvInLabel.text =
                myTeamViewModel.store.getTranslation("in")
            inclAutoSubs.ivInIcon.loadImage(R.drawable.weurofantasy_ic_sub_in_outline)
            inclAutoSubs.tvInPlayers.text =
                userTeam?.players?.sortedByDescending { it.autoSubFlag }
                    ?.filter { it.autoSubFlag == 1 }
                    ?.joinToString("\n") { it.pDName }

            inclAutoSubs.grpAutoSubsHint.isVisible = isAutoSubEnabled

            inclAutoSubs.tvAutoSubsHintMessage.text =
                myTeamViewModel.store.getTranslation("auto_subs_hint_message") {
                    "Remember: you can make subs after the first set of matches within a matchday"
                }

            // The explanation popup comes from the injected BottomPopupMessage, with default
            // English fallbacks for each translation key.
            inclAutoSubs.ivQuestionMark.setOnClickListener {
                bottomPopupMessage.showBottomPopup(
                    header = store.getTranslation("popup_auto_subs_title") { "You might’ve missed out on points!" },
                    description = store.getTranslation("popup_auto_subs_desc") {
                        "Remember you can make subs mid-matchday. Boost your score by subbing out low-scoring players before the second day’s play!"
                    },
                    primaryButton = PopupButton(
                        store.getTranslation("popup_auto_subs_button") { "OK, got it" }
                    ) {
                    }
                )
            }
        }
    }

    private fun bindTransferHistoryLink(userTeam: UserTeam) {
        doSafeBinding {

            val isTransferred =
                userTeam.isWildCard == 1 || userTeam.isLimitless == 1 || userTeam.mdid == userTeam.fttourmdid
                        || myTeamViewModel.store.config?.unlimitedTransferMDs?.contains(userTeam.mdid) == true

            // Outside the first-tour match day and unlimited-transfer match days, the summary
            // shows the chip played, with wildcard taking precedence over limitless. Otherwise it
            // shows the userSubstitutions count, or the "no transfers" text for 0. The first test
            // uses the selected match day and the second uses the team's mdid; a null config
            // counts as not unlimited. Example: selected 3, fttourmdid 1, mdid 3 not listed, no
            // chips, 2 substitutions gives "2".
            val transferSummary =
                if (
                    myTeamViewModel.selectedMatchDay.value?.matchDay != userTeam.fttourmdid
                    && myTeamViewModel.store.config?.unlimitedTransferMDs?.contains(userTeam.mdid) != true
                ) {
                    if (userTeam.isWildCard == 1) {
                        myTeamViewModel.store.getTranslation("my_team_wildcard_played") { "Wildcard Played" }
                    } else if (userTeam.isLimitless == 1) {
                        myTeamViewModel.store.getTranslation("my_team_limitless_played") { "Limitless Played" }
                    } else {
                        if (userTeam.userSubstitutions == 0) {
                            myTeamViewModel.store.getTranslation("no_transfers_made")
                        } else {
                            userTeam.userSubstitutions.toString()
                        }
                    }
                } else {
                    // Example: selected match day 1 equal to fttourmdid 1 gives "Unlimited before
                    // {MD}", with {MD} replaced by the "md1" translation.
                    if (myTeamViewModel.selectedMatchDay.value?.matchDay == 1) {
                        myTeamViewModel.store.getTranslation("unlimitedTransferBefore") { "Unlimited before {MD}" }.replace(
                            "{MD}",
                            myTeamViewModel.store.getTranslation("md1") { "MD1" }
                        )
                    } else {
                        myTeamViewModel.store.getTranslation("free_and_unlimited_transfers") { "Free and unlimited transfers" }
                    }
                }

            inclTransferHistoryLink.tvTransferCountLabel.text =
                myTeamViewModel.store.getTranslation("transfer")
            inclTransferHistoryLink.tvTransferStatus.text = transferSummary
            inclTransferHistoryLink.btnViewTransferHistory.text =
                myTeamViewModel.store.getTranslation("view_transfer_summary")

            // Tracks the tap with the current screen params, hides the tab bar and opens transfer
            // history from this fragment.
            inclTransferHistoryLink.btnViewTransferHistory.setOnClickListener {
                track.event(
                    "Transfer history",
                    EventName.Transfer,
                    screenParams = currentScreenParams,
                )

                FantasyCalmeTra.showTabBar(false)
                fantasyNavigate(TransferHistoryFragment(), "TransferHistoryFragment")
            }
        }
    }

    /**
     * The carousel is bound here as well, so it is wired before the other binders in
     * onViewCreated.
     */
    private fun setUpToolbar() {
        doSafeBinding {
            refreshMenuItems()

            bindMatchDayCarousel()

            // The icon and its action must agree. Outside the GH host the icon is a back arrow
            // that goes back; inside it, the icon is a hamburger that opens the host menu.
            toolbar.setNavigationOnClickListener {
                if (FantasyCalmeTraConstant.isGHHost().not()) {
                    requireActivity().onBackPressed()
                } else {
                    FantasyCalmeTra.openMenu()
                }
            }

            toolbar.navigationIcon = if (FantasyCalmeTraConstant.isGHHost().not()) {
                requireContext().getContextCompactDrawable(R.drawable.weurofantasy_ic_back_arrow)
            } else {
                requireContext().getContextCompactDrawable(R.drawable.weurofantasy_ic_hamburger)
            }
        }
    }

    private fun handleSubsLockClick() {
        doSafeBinding {
            // Shows the "subsAfterPtsCalc" tooltip aligned above the lock icon.
            ivSubsLocked.setOnClickListener { view ->
                view.showFantasyBalloon(
                    TooltipContent(store.getTranslation("subsAfterPtsCalc")),
                    tooltipMargin = TooltipMargin(
                        rightMarginDp = 8,
                        bottomMarginDp = -6,
                        arrowRightMarginDp = 8
                    ),
                    preferredPopUpDirection = { balloon ->
                        balloon.showAlign(BalloonAlign.TOP, view)
                    }
                )
            }
        }
    }

    /**
     * Pull-to-refresh calls refreshManage. The resulting burst event, consumed under TAG,
     * refreshes the team only for a MIXED burst or while this fragment is visible. The spinner is
     * cleared on every emission, including failures and already-consumed events, since those fall
     * to else.
     */
    private fun handleSwipeToRefresh() {
        doSafeBinding {
            srl.setOnRefreshListener {
                fantasyViewModel.refreshManage()
            }

            fantasyViewModel.burstEvent.observe(viewLifecycleOwner) {
                when (val data = it.getContentIfNotHandled(TAG)) {
                    is BurstEvent.Success -> {
                        if (data.type == BurstType.MIXED || isVisible) {
                            myTeamViewModel.refreshUserTeam()
                        }
                    }

                    else -> {

                    }
                }
                srl.isRefreshing = false
            }
        }
    }

    /**
     * Never null: it falls back to an empty Bundle. It is filled in onResume once a selected match
     * day with details exists.
     */
    val currentScreenParams: Bundle
        get() {
            return _screenParams.value ?: bundleOf()
        }

    /**
     * Starts as an empty bundle; in this class only onResume writes it.
     */
    internal var _screenParams: MutableLiveData<Bundle> = MutableLiveData(bundleOf())

    /**
     * Tapping the filter button only toggles the flag in the view model. The popup itself is
     * opened and closed by the filterPopupVisible observer in setupFilterPopup.
     */
    private fun setupFilterButton() {
        doSafeBinding {
            inclMyTeamFilter.root.setOnClickListener {
                myTeamViewModel.toggleFilterPopupVisible()
            }
            myTeamViewModel.filterButtonView.observe(viewLifecycleOwner) { filterView ->
                if (filterView.isVisible) {
                    inclMyTeamFilter.root.visibility = View.VISIBLE
                    showNewFilterTipBalloon()
                } else {
                    inclMyTeamFilter.root.visibility = View.GONE
                }
            }

            myTeamViewModel.selectedFilterMenuItem.observe(viewLifecycleOwner) {
                // If the key maps to no icon, the applied-filter icon keeps its previous image.
                it?.transKey?.let { transKey ->
                    transKey.getMyTeamFilterIconResId()?.let { resId ->
                        binding.inclMyTeamFilter.ivFilterApplied.loadImage(resId)
                    }
                }
            }
        }
    }

    private fun setupShareTeamButton() {
        doSafeBinding {
            ivShareTeam.loadImage(R.drawable.weurofantasy_ic_fantasy_share_pitch_view)

            myTeamViewModel.shareButtonView.observe(viewLifecycleOwner) {
                ivShareTeam.isVisible = it.isVisible
            }
        }
    }

    /**
     * The share sheet opens only when a match day is selected. Its callback opens the save-team
     * promo sheet, whose callback shows a success toast with the text it supplies.
     */
    private fun handleShareTeamButtonClick() {
        binding.ivShareTeam.setOnClickListener {
            myTeamViewModel.selectedMatchDay.value?.matchDay?.let { mdId ->
                ShareTeamBottomDialogFragment.show(mdId, childFragmentManager) {
                    SaveTeamPromoBottomDialog.show(
                        mdId,
                        childFragmentManager
                    ) { messageToBeDisplayed ->
                        showMessage(
                            MessageData.success(
                                messageToBeDisplayed,
                                R.drawable.weurofantasy_ic_gaming_toast_check_blue
                            ),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * A successful team rename refreshes the team, so the toolbar title picks up the new name
     * through teamNameAndTotPoints.
     */
    private fun handleUpdateTeamNameResult() {
        fantasyViewModel.updateTeamNameResult.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == true) {
                viewLifecycleOwner.lifecycleScope.launch {
                    myTeamViewModel.refreshUserTeam()
                }
            }
        }
    }

    private var autoSelectJob: Job? = null

    private fun handleSelectionOfMdBasedOnDeeplink() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Dismissed and cleared in onDestroyView, so no balloon anchored to the old view remains after
     * it is gone.
     */
    private var filterTipBalloon: Balloon? = null

    private var popupTransition: Transition? = null

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    /**
     * The helper gets the selected filter through a lambda, so it reads the current value each
     * time. Screen params are passed as they are at setup time, before onResume, and onResume
     * updates them. Popup visibility has a single source in filterPopupVisible. The callback given
     * to show resets it to false, and the button background follows the same flag.
     */
    private fun setupFilterPopup() {
        doSafeBinding {
            fragmentAwarePitchFilterPopupHelper.setup(
                EventName.Transfer,
                currentScreenParams,
                { myTeamViewModel.selectedFilterMenuItem.value },
                { toggle ->
                    myTeamViewModel.setBottomToggle(toggle)
                }
            )

            myTeamViewModel.filterPopupMenuItems.observe(viewLifecycleOwner) { menuItems ->
                fragmentAwarePitchFilterPopupHelper.setPopupItems(menuItems)
            }

            myTeamViewModel.filterPopupVisible.observe(viewLifecycleOwner) { visible ->
                if (visible) {
                    fragmentAwarePitchFilterPopupHelper.show(inclMyTeamFilter.root) {
                        myTeamViewModel.setFilterPopupVisible(false)
                    }
                } else {
                    fragmentAwarePitchFilterPopupHelper.dismiss()
                }
                inclMyTeamFilter.updateBGColorBasedOnPopupState(visible)
            }
        }
    }

    private fun showNewFilterTipBalloon() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
            }
        }
    }

    /**
     * The polling helper is built once per fragment instance rather than per view. Its lambdas let
     * it check store.isGameLive and start or stop FantasyViewModel's live player point polling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoSelectJob?.cancel()
        autoSelectJob = lifecycleScope.launch(Dispatchers.Default) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }

        fragmentPollingHelper = FragmentPollingHelper(
            this,
            { store.isGameLive() },
            { fantasyViewModel.startLivePlayerPointPolling() },
            { fantasyViewModel.stopLivePlayerPointPolling() }
        )
    }

    /**
     * Transfer and subs outcomes arrive as events. Success refreshes the team and shows the server
     * message, Error shows a warning, and NoChanges shows a translated info message.
     */
    private fun setSubsAndTransResultListeners() {
        fantasyViewModel.transferResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is FantasyViewModel.TransferResult.Error -> showMessage(MessageData.warning(result.message), null)
                    is FantasyViewModel.TransferResult.Success -> {
                        myTeamViewModel.refreshUserTeam()
                        showMessage(MessageData.success(result.message), null)
                    }
                    FantasyViewModel.TransferResult.NoChanges -> showMessage(
                        MessageData.info(
                            store.getTranslation("noChangesMade") { "No changes made" },
                            R.drawable.weurofantasy_ic_message_info
                        ),
                        null
                    )
                }
            }
        }
        fantasyViewModel.subsResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is FantasyViewModel.SubstitutionResult.Error -> showMessage(
                        MessageData.warning(result.message),
                        null
                    )
                    is FantasyViewModel.SubstitutionResult.Success -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            myTeamViewModel.refreshUserTeam()
                            showMessage(MessageData.success(result.message), null)
                        }
                    }
                    FantasyViewModel.SubstitutionResult.NoChanges -> showMessage(
                        MessageData.info(
                            store.getTranslation("noChangesMade") { "No changes made" },
                            R.drawable.weurofantasy_ic_message_info
                        ),
                        null
                    )
                }
            }
        }
    }

    /**
     * The button flags are computed from TeamManager when the sheet opens, so later pitch changes
     * do not update an open sheet. The selected match day is passed, or null if none.
     */
    private fun showPlayerProfilePopup(position: PlayerPosition, player: Player) {
        PlayerProfileBottomSheetDialogNew.show(
            player.id,
            childFragmentManager,
            lifecycle,
            ButtonVisibility(
                myTeamViewModel.teamManager.isAvailableForCaptain(player),
                myTeamViewModel.teamManager.isAvailableForSubsIn(player),
                myTeamViewModel.teamManager.isAvailableForSubsOut(player),
                myTeamViewModel.teamManager.isAvailableToBeAdded(player),
                myTeamViewModel.teamManager.isAvailableToBeRemoved(player),
                myTeamViewModel.teamManager.isAvailableForCancelSubs(player),
                myTeamViewModel.teamManager.isAvailableToBeRecovered(player)
            ),
            { _ -> },
            myTeamViewModel.selectedMatchDay.value?.matchDay,
            status = player.playerStatus
        )
    }

    /**
     * Declared as a property so one listener instance serves both the total and its label.
     */
    private val totalPointClickCallback: (View) -> Unit = {
        fantasyNavigate(
            ComposePointSummaryFragment(),
            "ComposePointSummaryFragment",
        )
    }

    /**
     * Detaching the adapter unregisters it from the RecyclerView of the destroyed view. This
     * matters because the lazily created adapter outlives that view.
     */
    override fun onDestroyView() {
        doSafeBinding {
            rvMatchDayCarousel.adapter = null
            popupTransition = null
            filterTipBalloon?.dismiss()
            filterTipBalloon = null
            autoSelectJob?.cancel()
            super.onDestroyView()
        }
    }

    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            // The top padding becomes inset.top plus the toolbar's existing top padding, for
            // example 24 + 16 = 40.
            toolbar.updatePadding(top = inset.top + toolbar.paddingTop)
        }
    }

    /**
     * Covers show and hide transactions, where the view is kept. Becoming visible refetches the
     * carousel, and polling runs only while the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        doSafeBinding {
            super.onHiddenChanged(hidden)
            if (hidden.not()) {
                myTeamViewModel.fetchMatchDayCarousel()
            }
            fragmentPollingHelper?.updatePollingState(!hidden)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment logs no screen view. Nothing is tracked until a selected match day has
        // details, and the LOCKED screen name is used while that match day is live. The filter
        // helper then gets the same params.
        if (isVisible) {
            myTeamViewModel.selectedMatchDay.value?.matchDayDetail?.let {
                _screenParams.value =
                    if (it.isLive()) track.getScreenParams(TrackConstant.FANTASY_MY_TEAM_LOCKED) else track.getScreenParams(
                        TrackConstant.FANTASY_MY_TEAM
                    )
                track.trackScreen(requireActivity(), currentScreenParams)
                fragmentAwarePitchFilterPopupHelper.updateScreenParams(currentScreenParams)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition is released in bindUserTeam, which runs only after setPitchViewHeight has
        // sized the pitch.
        postponeEnterTransition()
        setUpToolbar()
        loadPitchSponsorBannerImage()
        bindLoader()
        setPitchViewHeight {
            bindUserTeam()
        }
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

    companion object {
        /**
         * Consumer tag passed to getContentIfNotHandled for burst events.
         */
        const val TAG: String = "MyTeamFragment"
    }
}
