/*
 * Runs the captain-pick step of team creation: on view creation it tracks the screen, asks
 * MVICreateTeamViewModel to load the pitch in captain mode, then wires up the toolbar, banner,
 * texts, listeners and three collectors. Create-team UI state goes through
 * CreateTeamStateCollector to the progress bar, the menu, the next button and the default filter.
 * Pitch filter state goes through PitchFilterStateCollector to the popup and capsule, and the
 * chosen filter goes back to the create-team view model. One-off effects are collected only while
 * STARTED and become messages, the player sheet, tracking or navigation. The enter transition
 * stays postponed until TeamViewInitializer has set up the team view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection

import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateFlowNavigation
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.text.toSpannable
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_CaptainSelectionFragment, which extends BaseVBFragment, so the binding
 * inflater given here reaches BaseVBFragment through that generated class.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class CaptainSelectionFragment :
    Hilt_CaptainSelectionFragment<UclfantasyFragmentCaptainSelectionBinding>(
        UclfantasyFragmentCaptainSelectionBinding::inflate
    ) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * Owns the filter popup; bindPitchFilterState configures it before any collector calls
     * setPopupItems, show or dismiss on it.
     */
    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Internal, so the collectors and TeamViewInitializer in this package can send events and read
     * teamManager.
     */
    internal val viewModel: MVICreateTeamViewModel by fantasyFragmentViewModels<MVICreateTeamViewModel>()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()
    /**
     * Unlike the three view models above, this one comes from viewModels(), so it is owned by this
     * fragment and its filter state is kept per screen.
     */
    internal val pitchFilterViewModel: PitchFilterViewModel by viewModels()

    /**
     * Rebuilt through track.getScreenParams on every read; it is not cached.
     */
    private val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.SELECT_CAPTAIN_SCREEN)

    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun getThemeResId(): Int {
        return R.style.uclfantasy_FantasyTheme_ToolbarAndButtonTheme
    }

    /**
     * The body runs with the binding as receiver, so the view names below refer to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = doSafeBinding {
        super.onViewCreated(view, savedInstanceState)

        // Paired with startPostponedEnterTransition in TeamViewInitializer, so the transition
        // waits until the team view has had a frame posted.
        postponeEnterTransition()
        track.trackScreen(requireActivity(), screenParams)
        viewModel.setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(Mode.CAPTAIN_SELECTION))
        setupToolbar()
        loadPitchBannerImage()
        initializeTeamView()
        bindRefreshEvent()
        setTranslations()
        setListeners()
        bindUiState()
        handleEffects()
        bindPitchFilterState()
    }

    /**
     * Registered again on each resume; returning true consumes the back press and shows
     * fantasyPopup, as the toolbar back arrow does.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    /**
     * The bottom inset is added to the button's current margin. For example, inset.bottom 48 plus
     * an existing margin of 16 gives a bottom margin of 64.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        doSafeBinding {
            incToolbar.toolbar.updatePadding(top = inset.top)
            // The inset is added on top of the button's existing bottom margin
            btnNext.updateMargin(
                bottom = inset.bottom +
                    ((btnNext.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            )
        }
    }


    /**
     * The selectedItem lambda reads currentState each time it is called, so the helper always sees
     * the latest selection rather than the one at setup time.
     */
    private fun bindPitchFilterState() = doSafeBinding {
        fragmentAwarePitchFilterPopupHelper.setup(
            eventName = EventName.CreateTeam,
            screenParams = screenParams,
            selectedItem = { pitchFilterViewModel.currentState.selectedMenuItem },
            itemSelectCallback = { pitchFilterViewModel.selectMenuItem(it) }
        )
        // There is no repeatOnLifecycle here, so collection runs from view creation until the view
        // lifecycle is destroyed, including while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            pitchFilterViewModel.state.collect(PitchFilterStateCollector(this@CaptainSelectionFragment))
        }
    }

    private fun setupToolbar() = doSafeBinding {
        incToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        incToolbar.toolbar.setNavigationOnClickListener {
            fantasyPopup()
        }
    }

    private fun loadPitchBannerImage() = doSafeBinding {
        ivPitchBanner.loadPitchBannerImage(
            viewModel = sharedSponsorViewModel,
            track = track,
            screenParams = screenParams
        )
    }

    /**
     * The work is launched in a coroutine because TeamViewInitializer.invoke suspends until the
     * team view posts.
     */
    private fun initializeTeamView() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            TeamViewInitializer(this@doSafeBinding, this@CaptainSelectionFragment).invoke()
        }
    }

    private fun bindRefreshEvent() = doSafeBinding {
        srlRefresh.setOnRefreshListener { fantasyViewModel.refreshCreate() }

        // The spinner is cleared on every burst event. The selected team is refreshed only when
        // getContentIfNotHandled returns content.
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { event: Event<BurstEvent> ->
            srlRefresh.isRefreshing = false
            event.getContentIfNotHandled("SquadSelectionFragment")?.let {
                viewModel.setEvent(CreateTeamEvent.RefreshSelectedTeam)
            }
        }
    }


    /**
     * Called by CreateTeamStateCollector with state.progress on every state.
     */
    internal fun setProgressBar(progressLeft: Int) = doSafeBinding {
        pgCreateTeamProgress.smoothAnimateProgress(progressLeft)
    }

    private fun setListeners() = doSafeBinding {
        btnNext.setOnClickListener {
            viewModel.setEvent(CreateTeamEvent.ConfirmCaptainButtonClick)
        }
        tvTopTips.setOnClickListener {
            track.event(
                eventAction = "Tip - pick your captain",
                eventName = EventName.CreateTeam,
                screenParams = screenParams
            )
            viewModel.setEvent(CreateTeamEvent.CaptainToolTipClick)
        }
        // This only flips the flag in the view model; the popup is actually shown or dismissed
        // when PitchFilterStateCollector receives the new isPopupVisible.
        binding.inclMyTeamFilter.root.setOnClickListener {
            pitchFilterViewModel.togglePopupVisibility()
        }
    }

    private fun setTranslations() = doSafeBinding {
        incToolbar.toolbar.title = store.getTranslation("selectYourCaptain")
        btnNext.text = store.getTranslation("ct_captain_selection_confirm_btn")
        // Two spaces are appended and the span covers only the last character, so the icon
        // replaces the final space and one space remains as a gap. For example, "Tip" becomes "Tip
        // " with length 5, and the span covers index 4 to 5.
        tvTopTips.text =
            SpannableString(store.getTranslation("ct_captain_info_text") + "  ").apply {
                // Question mark icon shown on the trailing space
                val icon = object : ImageSpan(
                    requireContext(),
                    R.drawable.uclfantasy_ic_question_mark_outline_11dp
                ) {}
                setSpan(
                    icon,
                    length - 1,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.toSpannable()
    }

    /**
     * repeatOnLifecycle cancels collection on stop and restarts it on start, so effects are not
     * handled while the screen is not started.
     */
    private fun handleEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectEffects(this@CaptainSelectionFragment)
            }
        }
    }


    /**
     * Every emitted state is rendered by CreateTeamStateCollector for as long as the view
     * lifecycle scope is active.
     */
    private fun bindUiState() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(
                CreateTeamStateCollector(this@CaptainSelectionFragment, this@doSafeBinding)
            )
        }
    }

    /**
     * Menu items depend on whether the user has a team: isTeamExists must equal 1, and a null user
     * counts as having no team.
     */
    internal fun setMenuItems(user: User?) = doSafeBinding {
        val imgBtnToolbarMenu = incToolbar.imgBtnToolbarMenu
        val menuItems =
            fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.CaptainSelection,
                user?.isTeamExists == 1
            )
        imgBtnToolbarMenu.setUpMenuItems(
            menuItems = menuItems,
            fragment = this@CaptainSelectionFragment,
            store = fantasyViewModel.store,
            manager = viewModel.teamManager
        )
    }

    companion object {
        const val TAG = "CaptainSelectionFragment"

        /**
         * Called for every pitch filter state. The callback passed to show toggles the view model
         * flag, so the state stays in line with the popup whenever the helper invokes it.
         */
        fun setFilterPopupVisibility(
            fragment: CaptainSelectionFragment,
            isPopupVisible: Boolean,
        ) {
            if (isPopupVisible) {
                val filterItem = fragment.binding.inclMyTeamFilter
                fragment.fragmentAwarePitchFilterPopupHelper.show(filterItem.root) {
                    fragment.pitchFilterViewModel.togglePopupVisibility()
                }
            } else {
                fragment.fragmentAwarePitchFilterPopupHelper.dismiss()
            }
        }

        /**
         * The background follows popup visibility. The icon changes only when the selected item's
         * transKey maps to an icon resource, and otherwise the previous icon stays.
         */
        fun setCapsuleIconAndColor(
            fragment: CaptainSelectionFragment,
            uiState: PitchFilterState,
        ) {
            fragment.binding.inclMyTeamFilter.apply {
                updateBGColorBasedOnPopupState(uiState.isPopupVisible)
                uiState.selectedMenuItem?.transKey?.getMyTeamFilterIconResId()?.let { iconId ->
                    ivFilterApplied.loadImage(iconId)
                }
            }
        }
    }

    /**
     * One-off create-team effects on the captain screen (stood nowhere; written as squad
     * selection's SquadSelectionEffectCollector handles them): messages, the profile sheet with
     * its make-captain button, the captain tracking, and the two ways on from here.
     */
    private suspend fun MVICreateTeamViewModel.collectEffects(fragment: CaptainSelectionFragment) {
        // Effects are handled one at a time in collection order; navigation values other than the
        // two below, and any other effect types, are ignored.
        effect.collect { value ->
            when (value) {
                is CreateTeamEffect.ShowMessagePopup -> fragment.binding.root.showMessage(value.messageData, fragment.inset)

                is CreateTeamEffect.ShowPlayerPopup -> {
                    fragment.binding.root.hideKeyboard()
                    // The sheet's make-captain button sends MakeCaptain for this player back into
                    // the same view model, which is the receiver of this extension.
                    PlayerProfileBottomSheetDialogNew.show(
                        value.player.id,
                        fragment.childFragmentManager,
                        fragment.lifecycle,
                        value.buttonVisibility,
                        object : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {
                            override fun onMakeCaptain() {
                                setEvent(CreateTeamEvent.MakeCaptain(value.player))
                            }
                        },
                        value.mdId
                    )
                }

                is CreateTeamEffect.TrackCaptainSelection ->
                    fragment.track.event("Pick Captain", EventName.CreateTeam, screenParams = fragment.screenParams)

                is CreateTeamEffect.Navigation -> when (value.navigation) {
                    // Goes to LateOnBoardingFragment.
                    CreateFlowNavigation.NAVIGATE_TO_LATE_ON_BOARDING ->
                        fragment.fantasyNavigate(LateOnBoardingFragment(), LateOnBoardingFragment.TAG)
                    // Goes to SaveTeamNameFragment.
                    CreateFlowNavigation.NAVIGATE_TO_NAME_YOUR_TEAM ->
                        fragment.fantasyNavigate(SaveTeamNameFragment(), "SaveTeamNameFragment")
                    else -> Unit
                }

                else -> Unit
            }
        }
    }
}
