/*
 * Runs the screen where the user types a team name during team creation, backed by
 * MVICreateTeamViewModel. Each text edit sends a ValidateTeamName event, and each uiState emission
 * redraws the progress bar, the toolbar menu, the input dividers, the Next button's enabled state
 * and the characters-left label. Pressing Next sends the trimmed name as
 * ConfirmTeamNameButtonClick. The view model answers with one-off effects: a message popup, or a
 * Navigation effect that logs an analytics event and opens SaveTeamFragment. Back press first
 * closes the keyboard while the field is focused, and otherwise opens fantasyPopup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBinding
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.moveCursorToEnd
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.view.team.TEAM_NAME_MAX

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import javax.inject.Inject

@AndroidEntryPoint(BaseVBFragment::class)
class SaveTeamNameFragment : Hilt_SaveTeamNameFragment<UclfantasyFragmentSaveTeamNameBinding>(UclfantasyFragmentSaveTeamNameBinding::inflate) {

    companion object {
        const val TAG = "SaveTeamNameFragment"
    }

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    private val viewModel by fantasyFragmentViewModels<MVICreateTeamViewModel>()

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()

    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        // Adds the inset to the header's existing top padding rather than replacing it, so with a
        // paddingTop of 16 and an inset.top of 24 the header ends up with 40.
        clHeader.updatePadding(top = inset.top + clHeader.paddingTop)
    }

    /**
     * Order matters here. The text watcher is added before requestInputBoxFocus puts the stored
     * name into the field, so that setText also fires afterTextChanged and sends a validation
     * event for the restored name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = doSafeBinding {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(requireActivity(), screenParams)
        setTranslations()
        setupToolbar()
        loadPS5Banner()
        bindUiState()
        handleEffects()
        setListeners()
        handleTeamNameChanges()
        requestInputBoxFocus()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so that binding.root still exists when the keyboard is
        // hidden.
        hideKeyboard(view = binding.root)
        super.onDestroyView()
    }

    /**
     * The back handler is registered again on every resume. Its lambda always returns true for
     * both branches.
     */
    override fun onResume() = super.onResume().also {
        handleBackPress {
            doSafeBinding {
                when (edtTeamName.hasFocus()) {
                    true -> {
                        edtTeamName.clearFocus()
                        hideKeyboard(edtTeamName)
                    }
                    else -> fantasyPopup()
                }
            }
            true
        }
    }

    private fun setTranslations() = doSafeBinding {
        btnNext.text = store.getTranslation("ct_save_team_name")
        // Most lookups pass a fallback lambda for when no translation exists; the Next button
        // label on the line above has none.
        edtTeamName.hint =
            store.getTranslation("enterTeamName") { "Enter team name" }
        tvTopTips.text =
            store.getTranslation("youCanEditThis") { "Your team name will lock once your players start scoring points." }
        incToolbar.toolbar.title =
            store.getTranslation("nameYourTeam") { "Name your team" }
        tvMaxCharacter.text =
            store.getTranslation("spclCharNotAllowed") { "Max 25 characters, no special characters." }

    }

    private fun requestInputBoxFocus() = doSafeBinding {
        // Refills the field from the view model's current state, so coming back to this screen
        // shows the name entered earlier. The cursor moves to the end before focus is requested
        // and the keyboard is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            edtTeamName.setText(viewModel.currentState.teamName)
            edtTeamName.moveCursorToEnd()
            edtTeamName.requestFocus()
            edtTeamName.showKeyboard()
        }
    }

    private fun setupToolbar() = doSafeBinding {
        incToolbar.toolbar.let {
            it.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
            // Routes the toolbar arrow through the activity's back handling, so it follows the
            // same focus-then-popup rule as the system back key.
            it.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun loadPS5Banner() = doSafeBinding {
        inlSponsorBanner.bindSponsor(
            sponsor = sharedSponsorViewModel.sponsor.value, track = track, screenParams = screenParams
        ) {
            sharedSponsorViewModel.sponsorClick(it)
        }
    }

    private fun bindUiState() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return. Each
            // state emission re-renders every bound part of the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collect {
                        setProgressBar(it.progress)
                        setMenuItems(it.user)
                        bindInputBoxDividerVisibility(it.teamName)
                        btnNext.setEnabledWithAlpha(
                            isEnabled = it.isSaveTeamNameEnabled
                        )
                        setTeamNameTextRemainingMessage(it.teamName)
                    }
            }
        }
    }

    private fun handleEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    when (it) {
                        is CreateTeamEffect.ShowMessagePopup -> {
                            val data = it.messageData
                            // Suspends until the inset flow gives its first value, then shows the
                            // popup with that inset.
                            val inset = preferenceManager.inset.first()
                            showMessage(data, inset)
                        }
                        is CreateTeamEffect.Navigation -> {
                            // The analytics event is sent before navigating, so it is logged even
                            // though the screen is then replaced.
                            track.event(
                                "Name Team", EventName.CreateTeam, screenParams = screenParams
                            )
                            fantasyNavigate(SaveTeamFragment(), "SaveTeamFragment")
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setListeners() = doSafeBinding {
        btnNext.setOnClickListener { clickView ->
            hideKeyboard(clickView)
            // The confirmed name is trimmed. The validation events from the text watcher receive
            // the raw text, spaces included.
            viewModel.setEvent(CreateTeamEvent.ConfirmTeamNameButtonClick(teamName = edtTeamName.text.toString().trim()))
        }
    }

    private fun handleTeamNameChanges() = doSafeBinding {
        // searchJob is local to this call and is captured by the watcher, so it only tracks the
        // latest validation launch from this listener.
        var searchJob: Job? = null
        edtTeamName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                setTeamNameTextRemainingMessage(editable.toString())
                // Cancels any validation launch that has not run yet, so fast typing sends fewer
                // stale events.
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.setEvent(CreateTeamEvent.ValidateTeamName(editable.toString()))
                }
            }
        })
    }

    /**
     * Called both from the text watcher and from uiState. An empty name shows the maxChar
     * translation with {{NoChar}} replaced by TEAM_NAME_MAX. Otherwise it shows 25 minus the
     * length: "Calmetra FC" has 11 characters, which gives "14" followed by the charsLeft
     * translation.
     */
    internal fun setTeamNameTextRemainingMessage(remainingText: String) = doSafeBinding {
        tvMaxCharacter.text = if (remainingText.isEmpty()) {
            val maxLength = store.getTranslation("maxChar")
            maxLength.replace("{{NoChar}}", TEAM_NAME_MAX.toString())
        } else {
            "${25 - remainingText.length} ${store.getTranslation("charsLeft")}"
        }
    }

    internal fun setProgressBar(value:Int) = doSafeBinding {
        pgCreateTeamProgress.smoothAnimateProgress(value)
    }

    /**
     * An empty name shows the grey divider and a non-empty one the accent divider. invisible keeps
     * the hidden divider's space in the layout, so the field does not shift.
     */
    internal fun bindInputBoxDividerVisibility(teamName: String) = doSafeBinding {
        when (teamName.isEmpty()) {
            true -> {
                dividerGrey.show()
                dividerColorAccent.invisible()
            }
            else -> {
                dividerGrey.invisible()
                dividerColorAccent.show()
            }
        }
    }

    /**
     * Built again on each access, from the team-name onboarding screen constant.
     */
    internal val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_TEAM_NAME)

    /**
     * isLoggedIn is true only when a user is present and its isTeamExists equals 1; a null user
     * gives false.
     */
    internal fun setMenuItems(user: User?) = doSafeBinding {
        incToolbar.imgBtnToolbarMenu.setUpMenuItems(
            menuItems = fantasyViewModel.menuItemDataHelper.getMenuItems(
                screens = MenuItemDataHelper.Screens.LateOnBoarding,
                isLoggedIn = user?.isTeamExists == 1
            ),
            fragment = this@SaveTeamNameFragment,
            store = fantasyViewModel.store,
            manager = viewModel.teamManager
        )
    }
}
