/*
 * Runs the save-team step of team creation: it shows the chosen squad read-only on the pitch and
 * offers log in, sign up or save, depending on auth state. onViewCreated wires everything in a
 * fixed order, starting with a postponed enter transition that only resumes once the team view has
 * been posted. Auth LiveData drives button visibility, the loader and an automatic SaveTeam after
 * login, while the create-team view model's uiState drives progress and the menu. Its one-shot
 * effects go to CreateTeamEffectCollector, which reads binding, inset, track and screenParams back
 * from this fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.save_team

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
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
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class SaveTeamFragment :
    Hilt_SaveTeamFragment<UclfantasyFragmentSaveTeamBinding>(UclfantasyFragmentSaveTeamBinding::inflate) {

    internal val viewModel: MVICreateTeamViewModel by fantasyFragmentViewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()

    /**
     * The header's top padding is replaced by the inset, but the bottom controls add the inset to
     * their current padding, e.g. 16 + 24 gives 40.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        with(clHeader) {
            updatePadding(top = inset.top)
        }
        with(llBottomControls) {
            updatePadding(bottom = paddingBottom + inset.bottom)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back presses go to fantasyPopup, the same action as the toolbar's navigation icon; the
        // handler is registered again on every resume.
        handleBackPress {
            fantasyPopup()
            true
        }
    }


    /**
     * SaveTeam is sent only when getContentIfNotHandled returns non-null content, so a null event
     * or already-handled content does nothing.
     */
    private fun autoSaveTeamWhenLoginSuccess() = doSafeBinding {
        authViewModel.shouldAutoCreateTeam.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                viewModel.setEvent(CreateTeamEvent.SaveTeam)
            }
        }
    }

    private fun bindButtonVisibilityWithLogin() = doSafeBinding {
        authViewModel.isLoggedIn().observe(viewLifecycleOwner) {
            // Logged in shows only the save button, while logged out shows both auth buttons and
            // hides save.
            if (it) {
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

    private fun bindLoader() = doSafeBinding {
        authViewModel.showLoader.observe(viewLifecycleOwner) {
            binding.inclLoader.root.isVisible = it
        }
    }

    /**
     * Postponing comes first because initializeTeamView starts the transition only after the team
     * view is posted. Effects are hooked up last, after every observer and the team view request
     * are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = doSafeBinding {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        track.trackScreen(requireActivity(), screenParams)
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

    private fun handleEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view lifecycle drops below STARTED and restarts
            // with a new collector when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect(CreateTeamEffectCollector(this@SaveTeamFragment))
            }
        }
    }

    private fun bindUiState() = doSafeBinding {
        // Unlike handleEffects, this collection is not tied to STARTED and runs until the view
        // lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Progress and toolbar menu follow the create-team state, as on the captain screen.
            viewModel.uiState.collect {
                setProgressBar(it.progress)
                setupMenuItems(it.user)
            }
        }
    }

    private fun initializeTeamView() = doSafeBinding {
        // The coroutine suspends on teamViewSaveTeam.post() before starting the transition, so the
        // view can be gone by the time it resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            teamViewSaveTeam.post()
            startPostponedEnterTransition()
            teamViewSaveTeam.apply {
                // The null check skips both initialize and the load event if the fragment's view
                // was destroyed while waiting.
                if (view != null) {
                    initialize(
                        viewLifecycleOwner,
                        viewModel.teamManager,
                        null,
                        null,
                        false,
                        playerViewTextFormatter
                    )
                    // Players are requested only after initialize has handed the view the team
                    // manager, and in READ_ONLY mode because this screen only saves.
                    viewModel.setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(Mode.READ_ONLY))
                }

            }
        }
    }

    companion object {
        const val TAG = "SaveTeamFragment"
    }

    private fun loadPitchBannerImage() = doSafeBinding {
        ivPitchBanner.loadPitchBannerImage(sharedSponsorViewModel, track, screenParams)
    }

    /**
     * This getter is recomputed from track on every read and is shared with
     * CreateTeamEffectCollector for its success event.
     */
    internal val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_SAVE_TEAM)


    /**
     * Each click first checks the no-internet popup and stops if it is shown; otherwise it tracks
     * the tap and then acts.
     */
    private fun setListeners() = doSafeBinding {
        btnAlreadyHaveAcc.setOnClickListener {
            if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) return@setOnClickListener
            track.event("Log in", eventName = EventName.CreateTeam, screenParams = screenParams)
            // Login runs only for an explicit false; a null value, before isLoggedIn has emitted,
            // skips it.
            if (authViewModel.isLoggedIn().value == false) {
                authViewModel.login()
            }
        }

        btnSignupToContinue.setOnClickListener {
            if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) return@setOnClickListener
            track.event("Sign up", eventName = EventName.CreateTeam, screenParams = screenParams)
            authViewModel.register()
        }

        btnSaveTeam.setOnClickListener {
            if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) return@setOnClickListener
            track.event("Save Team (Already Logged in User)", eventName = EventName.CreateTeam, screenParams = screenParams)
            viewModel.setEvent(CreateTeamEvent.SaveTeam)
        }
    }


    /**
     * Called for every uiState emission, so the bar animates to each new progress value.
     */
    fun setProgressBar(progress: Int) {
        doSafeBinding {
            pgCreateTeamProgress.smoothAnimateProgress(progress)
        }
    }

    private fun setTranslations() = doSafeBinding {
        btnSaveTeam.text = store.getTranslation("saveTeamCTA")
        btnAlreadyHaveAcc.text = store.getTranslation("haveAnAccount")
        btnSignupToContinue.text = store.getTranslation("signUpToContinue")
        btnAlreadyHaveAcc.showUnderline()
    }

    /**
     * The menu's isLoggedIn flag comes from the user's isTeamExists equalling 1, not from auth
     * state; a null user or a value of 0 gives false.
     */
    fun setupMenuItems(user: User?) = doSafeBinding {
        val ivMenu = incToolbar.imgBtnToolbarMenu
        val menuList = fantasyViewModel.menuItemDataHelper.getMenuItems(MenuItemDataHelper.Screens.LateOnBoarding,
            isLoggedIn = user?.isTeamExists == 1)
        // The team manager is passed on so menu actions work on the same team as this screen.
        ivMenu.setUpMenuItems(menuList, this@SaveTeamFragment, fantasyViewModel.store, viewModel.teamManager)
    }

    private fun setupToolbar() = doSafeBinding {
        incToolbar.toolbar.title = store.getTranslation("saveYourTeam")
        incToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        incToolbar.toolbar.setNavigationOnClickListener {
            fantasyPopup()
        }
    }
}
