/*
 * Shows the team being built on a read-only pitch and lets the user log in, sign up or save it.
 * onViewCreated asks MVICreateTeamViewModel to load the players in READ_ONLY mode, then wires the
 * observers. AuthViewModel's login state decides which buttons show. A successful login can send
 * SaveTeam on its own through shouldAutoCreateTeam. The view model's uiState drives the menu,
 * progress bar, team name and pitch filter, and its effects drive popups and navigation to
 * HomeFragment. The enter transition stays postponed until the team view has been posted.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.save_team

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSaveTeamBinding
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showUnderline
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateFlowNavigation
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.weurofantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The base class gets the binding's inflate reference, and every helper here reaches the views
 * through doSafeBinding.
 */
@AndroidEntryPoint
class SaveTeamFragment :
    Hilt_SaveTeamFragment<WeurofantasyFragmentSaveTeamBinding>(
        WeurofantasyFragmentSaveTeamBinding::inflate,
    ) {
    companion object {
        const val TAG = "SaveTeamFragment"
    }

    private val viewModel: MVICreateTeamViewModel by fantasyFragmentViewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()
    /**
     * This view model comes from viewModels(), so it belongs to this fragment alone, unlike the
     * four above.
     */
    private val pitchFilterViewModel: PitchFilterViewModel by viewModels()

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * The header's top padding is replaced by inset.top, while the bottom controls add
     * inset.bottom to whatever bottom padding they already have; for example, 16 plus an inset of
     * 48 gives 64.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            super.applyInset(inset)
            with(clHeader) { setPadding(paddingLeft, inset.top, paddingRight, paddingBottom) }
            with(llBottomControls) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom + inset.bottom,
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        doSafeBinding {
            super.onViewCreated(view, savedInstanceState)
            // Resumed in initializeTeamView once the team view has been posted.
            postponeEnterTransition()
            track.trackScreen(requireActivity(), getScreenParams())
            // The load request is sent before any collector starts, so the first uiState collected
            // in bindUiState already follows it.
            viewModel.setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(Mode.READ_ONLY))
            setupToolbar()
            setTranslations()
            setListeners()
            bindButtonVisibilityWithLogin()
            bindLoader()
            autoSaveTeamWhenLoginSuccess()
            loadPitchBannerImage()
            initializeTeamView()
            bindUiState()
            handleEffects()
        }
    }

    /**
     * The handler is installed again on each resume and opens fantasyPopup, the same action as the
     * toolbar's back arrow.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    private fun setupToolbar() {
        doSafeBinding {
            incToolbar.toolbar.title = store.getTranslation("saveYourTeam")
            incToolbar.toolbar.setNavigationIcon(R.drawable.weurofantasy_ic_back_arrow)
            incToolbar.toolbar.setNavigationOnClickListener { _ -> fantasyPopup() }
        }
    }

    private fun setTranslations() {
        doSafeBinding {
            btnSaveTeam.text = store.getTranslation("saveTeamCTA")
            btnAlreadyHaveAcc.text = store.getTranslation("haveAnAccount")
            btnSignupToContinue.text = store.getTranslation("signUpToContinue")
            btnAlreadyHaveAcc.showUnderline()
        }
    }

    private fun setListeners() {
        doSafeBinding {
            // Nothing is tracked or sent when shouldShowNoInternetPopup returns true; this check
            // guards all three buttons.
            btnAlreadyHaveAcc.setOnClickListener { _ ->
                if (!shouldShowNoInternetPopup(bottomPopupMessage, fantasyViewModel)) {
                    track.event("Log in", EventName.CreateTeam, screenParams = getScreenParams())
                    // login runs only when isLoggedIn holds false; a null value (not yet known)
                    // does nothing.
                    if (authViewModel.isLoggedIn.value == false) {
                        authViewModel.login()
                    }
                }
            }
            btnSignupToContinue.setOnClickListener { _ ->
                if (!shouldShowNoInternetPopup(bottomPopupMessage, fantasyViewModel)) {
                    track.event("Sign up", EventName.CreateTeam, screenParams = getScreenParams())
                    // Unlike login, register is not gated on isLoggedIn.
                    authViewModel.register()
                }
            }
            btnSaveTeam.setOnClickListener { _ ->
                if (!shouldShowNoInternetPopup(bottomPopupMessage, fantasyViewModel)) {
                    track.event(
                        "Save Team (Already Logged in User)",
                        EventName.CreateTeam,
                        screenParams = getScreenParams(),
                    )
                    // This button is shown only to a logged-in user, via
                    // bindButtonVisibilityWithLogin.
                    viewModel.setEvent(CreateTeamEvent.SaveTeam)
                }
            }
        }
    }

    private fun setProgressBar(progress: Int) {
        doSafeBinding {
            pgCreateTeamProgress.smoothAnimateProgress(progress)
        }
    }

    private fun bindButtonVisibilityWithLogin() {
        doSafeBinding {
            // When logged in, save is the only action shown; when logged out, both account buttons
            // show and save is hidden.
            authViewModel.isLoggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
                if (isLoggedIn) {
                    btnAlreadyHaveAcc.hide()
                    btnSignupToContinue.invisible()
                    btnSaveTeam.show()
                } else {
                    btnAlreadyHaveAcc.show()
                    btnSignupToContinue.show()
                    btnSaveTeam.hide()
                }
            }
        }
    }

    private fun bindLoader() {
        doSafeBinding {
            authViewModel.showLoader.observe(
                viewLifecycleOwner,
                Observer {
                    // The loader overlay follows showLoader directly, true meaning visible.
                    binding.inclLoader.root.isVisible = it
                },
            )
        }
    }

    private fun bindUiState() {
        doSafeBinding {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED, so the latest state is redrawn after the app comes back to the
            // foreground.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { state ->
                        setupMenuItems(state.user)
                        setProgressBar(state.progress)
                        tvLabelTitle.text = state.teamName
                        // A null id leaves the pitch filter as it is; otherwise the id is
                        // converted with toInt before it is passed on.
                        state.selectedFilterIdSaveYourTeam?.let { id ->
                            pitchFilterViewModel.setDefaultMenuItem(id.toInt())
                        }
                    }
                }
            }
        }
    }

    private fun handleEffects() {
        // Effects are collected under the same STARTED rule as uiState.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is CreateTeamEffect.ShowMessagePopup ->
                            binding.root.showMessage(
                                effect.messageData,
                                getInset(),
                            )

                        is CreateTeamEffect.TeamSavedSuccess -> {
                            // Tracked before navigating, while this fragment's screen params are
                            // still in use.
                            track.event(
                                "Team Created Successfully",
                                EventName.CreateTeam_TeamCreated,
                                screenParams = getScreenParams(),
                            )
                            // HomeFragment receives two extras: a true "extra_team_saved" flag and
                            // the effect's message under "extra_team_saved_message".
                            fantasyNavigate(
                                HomeFragment().apply {
                                    arguments =
                                        bundleOf(
                                            "extra_team_saved" to true,
                                            "extra_team_saved_message" to effect.message,
                                        )
                                },
                                "HomeFragment",
                            )
                        }

                        is CreateTeamEffect.Navigation -> {
                            // Only NAVIGATE_TO_OVERVIEW leads anywhere; every other navigation
                            // value is ignored here.
                            when (effect.navigation) {
                                CreateFlowNavigation.NAVIGATE_TO_OVERVIEW -> {
                                    fantasyNavigate(HomeFragment(), "HomeFragment")
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The team-exists flag is true only for a non-null user whose isTeamExists is exactly 1; a
     * null user or a value of 0 gives false and selects the LateOnBoarding menu without a team.
     */
    private fun setupMenuItems(user: User?) {
        doSafeBinding {
            incToolbar.imgBtnToolbarMenu.setUpMenuItems(
                fantasyViewModel.menuItemDataHelper.getMenuItems(
                    MenuItemDataHelper.Screens.LateOnBoarding,
                    user != null && user.isTeamExists == 1,
                ),
                this@SaveTeamFragment,
                fantasyViewModel.store,
                viewModel.teamManager,
            )
        }
    }

    private fun autoSaveTeamWhenLoginSuccess() {
        doSafeBinding {
            // SaveTeam is sent whenever getContentIfNotHandled gives a non-null value, whatever
            // the Boolean content is, so false triggers a save just as true does.
            authViewModel.shouldAutoCreateTeam.observe(
                viewLifecycleOwner,
                Observer { event: Event<Boolean>? ->
                    if (event?.getContentIfNotHandled() != null) {
                        viewModel.setEvent(CreateTeamEvent.SaveTeam)
                    }
                },
            )
        }
    }

    private fun loadPitchBannerImage() {
        doSafeBinding {
            ivPitchBanner.loadPitchBannerImage(sharedSponsorViewModel, track, getScreenParams())
        }
    }

    /**
     * This ties together the postponed transition from onViewCreated and the pitch filter owned by
     * this fragment.
     */
    private fun initializeTeamView() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Wait for the team view to be laid out before resuming the postponed transition
                    teamViewSaveTeam.post()
                    startPostponedEnterTransition()
                    // The team view is initialized only if the fragment still has a view after
                    // that wait.
                    view?.let {
                        // The filter LiveData is built from pitchFilterViewModel's state mapped to
                        // selectedMenuItem, so a setDefaultMenuItem call from bindUiState reaches
                        // the team view.
                        teamViewSaveTeam.initialize(
                            lifecycleOwner = viewLifecycleOwner,
                            teamManager = viewModel.teamManager,
                            filterLiveData =
                            pitchFilterViewModel.state
                                .map { it.selectedMenuItem }
                                .asLiveData(),
                            playerViewTextFormatter = playerViewTextFormatter,
                        )
                    }
                }
            }
        }
    }

    /**
     * All tracking calls in this fragment use these params for FANTASY_ONBOARDING_SAVE_TEAM, so
     * screen views and button events are reported under the same screen.
     */
    private fun getScreenParams() = track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_SAVE_TEAM)
}
