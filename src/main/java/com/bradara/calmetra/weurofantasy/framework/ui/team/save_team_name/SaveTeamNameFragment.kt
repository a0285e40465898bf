/*
 * Runs the team-naming step of team creation. onViewCreated sets translated text, the toolbar and
 * the sponsor banner, then starts collectors on MVICreateTeamViewModel. Each uiState drives the
 * progress bar, the menu, the input divider, the Next button and the character counter. Edits
 * reach the view model as ValidateTeamName only after 350 ms without further typing, and Next
 * sends the trimmed name as ConfirmTeamNameButtonClick. Effects from the view model either show a
 * message popup or log a tracking event and open SaveTeamFragment. handleTeamNameChanges runs
 * before requestInputBoxFocus, so the text restored from view model state also passes through the
 * debounced validation.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.save_team_name

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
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
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSaveTeamNameBinding
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.moveCursorToEnd
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.weurofantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.weurofantasy.framework.ui.team.save_team.SaveTeamFragment
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.weurofantasy.framework.view.team.TEAM_NAME_MAX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects the three lateinit fields, so they are only usable once the fragment is attached.
 */
@AndroidEntryPoint
class SaveTeamNameFragment : BaseVBFragment<WeurofantasyFragmentSaveTeamNameBinding>(WeurofantasyFragmentSaveTeamNameBinding::inflate) {

    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var store: Store
    @Inject lateinit var track: Track
    /**
     * All three view models come from fantasyFragmentViewModels; this fragment sends events to
     * viewModel and only reads from the other two.
     */
    private val viewModel by fantasyFragmentViewModels<MVICreateTeamViewModel>()
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()

    companion object {
        const val TAG: String = "SaveTeamNameFragment"
    }

    /**
     * Adds the top system inset to the header's existing top padding, so a padding of 16 with an
     * inset of 24 becomes 40.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            super.applyInset(inset)

            clHeader.setPadding(
                clHeader.paddingLeft,
                clHeader.paddingTop + inset.top,
                clHeader.paddingRight,
                clHeader.paddingBottom
            )
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard that requestInputBoxFocus opened, using the binding root before
        // super.onDestroyView runs.
        binding.root.hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When the name field has focus, back only clears focus and hides the keyboard; a second
        // back press then reaches fantasyPopup.
        handleBackPress {
            doSafeBinding {
                if (edtTeamName.hasFocus()) {
                    edtTeamName.clearFocus()
                    edtTeamName.hideKeyboard()
                } else {
                    fantasyPopup()
                }
            }
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        doSafeBinding {
            super.onViewCreated(view, savedInstanceState)
            // Screen tracking uses the same screenParams that the navigation event and the sponsor
            // banner receive.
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
    }

    private fun setupToolbar() {
        doSafeBinding {
            incToolbar.toolbar.apply {
                setNavigationIcon(R.drawable.weurofantasy_ic_back_arrow)
                setNavigationOnClickListener {
                    // The toolbar arrow calls the activity's onBackPressed.
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun bindUiState() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts from the current state when the view
                // is started again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect {
                        setProgressBar(it.progress)
                        setMenuItems(it.user)

                        bindInputBoxDividerVisibility(it.teamName)
                        // The view model decides whether Next is enabled through
                        // isSaveTeamNameEnabled; this fragment only applies the flag with its
                        // alpha.
                        btnNext.setEnabledWithAlpha(it.isSaveTeamNameEnabled)
                        setTeamNameTextRemainingMessage(it.teamName)
                    }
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
                            // Suspends until preferenceManager emits its first inset, then uses
                            // that value to place the popup.
                            showMessage(it.messageData, preferenceManager.inset.first())
                        }
                        is CreateTeamEffect.Navigation -> {
                            // The event is logged before fantasyNavigate, so it is recorded even
                            // if navigation does not complete.
                            track.event(
                                name = "Name Team",
                                screenName = EventName.CreateTeam,
                                data = screenParams
                            )
                            fantasyNavigate(SaveTeamFragment(), "SaveTeamFragment")
                        }
                    }
                }
            }
        }
    }

    private fun handleTeamNameChanges() {
        doSafeBinding {
            // Holds the pending validation; each edit cancels it before launching a new one, so
            // typing "A" then "AB" within 350 ms validates only "AB".
            var job: Job? = null
            edtTeamName.doAfterTextChanged { editable ->
                setTeamNameTextRemainingMessage(editable.toString())

                job?.cancel()
                job = viewLifecycleOwner.lifecycleScope.launch {
                    delay(350)
                    viewModel.setEvent(
                        CreateTeamEvent.ValidateTeamName(
                            editable.toString()
                        )
                    )
                }
            }
        }
    }

    private fun loadPS5Banner() {
        doSafeBinding {
            // Reads the sponsor's value once when the view is created, so later changes to the
            // sponsor are not shown here; clicks are passed back to sharedSponsorViewModel.
            inlSponsorBanner.bindSponsor(
                sponsor = sharedSponsorViewModel.sponsor.value,
                track = track,
                screenParams = screenParams
            ) {
                sharedSponsorViewModel.sponsorClick(it)
            }
        }
    }

    private fun setListeners() {
        doSafeBinding {
            btnNext.setOnClickListener {
                it.hideKeyboard()
                // Only this confirm path trims the name; the debounced validation sends the raw
                // text.
                viewModel.setEvent(CreateTeamEvent.ConfirmTeamNameButtonClick(edtTeamName.text.toString().trim()))
            }
        }
    }

    private fun requestInputBoxFocus() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Runs on every start, restoring currentState.teamName into the field; because
                    // the text watcher is already attached, this also triggers a debounced
                    // validation.
                    edtTeamName.setText(viewModel.currentState.teamName)
                    edtTeamName.moveCursorToEnd()
                    edtTeamName.requestFocus()
                    edtTeamName.showKeyboard()
                }
            }
        }
    }

    internal fun setMenuItems(user: User?) {
        doSafeBinding {
            incToolbar.imgBtnToolbarMenu.setUpMenuItems(
                items = fantasyViewModel.menuItemDataHelper.getMenuItems(MenuItemDataHelper.Screens.LateOnBoarding, user != null && user.isTeamExists == 1),
                fantasyFragment = this@SaveTeamNameFragment,
                store = fantasyViewModel.store,
                teamManager = viewModel.teamManager
            )
        }
    }

    internal fun setProgressBar(progress: Int) {
        doSafeBinding {
            pgCreateTeamProgress.smoothAnimateProgress(progress)
        }
    }

    internal fun setTeamNameTextRemainingMessage(text: String) {
        doSafeBinding {
            if (text.isEmpty()) {
                // An empty name shows the maxChar translation with {{NoChar}} replaced by
                // TEAM_NAME_MAX.
                tvMaxCharacter.text = store.getTranslation("maxChar")
                    .replace("{{NoChar}}", TEAM_NAME_MAX.toString())
            } else {
                // The count subtracts the text length from 25, so "Chelsea" (7 characters) shows
                // "18" followed by the charsLeft translation.
                tvMaxCharacter.text = "${25 - text.length} ${store.getTranslation("charsLeft")}"
            }
        }
    }

    private fun setTranslations() {
        doSafeBinding {
            btnNext.text = store.getTranslation("ct_save_team_name")
            edtTeamName.hint = store.getTranslation("enterTeamName") { "Enter team name" }
            tvTopTips.text = store.getTranslation("youCanEditThis") { "Your team name will lock once your players start scoring points." }
            incToolbar.toolbar.title = store.getTranslation("nameYourTeam") { "Name your team" }
            // setTeamNameTextRemainingMessage replaces this text once the ui state or the text
            // watcher runs.
            tvMaxCharacter.text = store.getTranslation("spclCharNotAllowed") { "Max 25 characters, no special characters." }
        }
    }

    internal fun bindInputBoxDividerVisibility(name: String) {
        doSafeBinding {
            // An empty name shows the grey divider and hides the accent divider; any text swaps
            // them, and invisible keeps each hidden divider's space in the layout.
            if (name.isEmpty()) {
                dividerGrey.show()
                dividerColorAccent.invisible()
            } else {
                dividerGrey.invisible()
                dividerColorAccent.show()
            }
        }
    }

    /**
     * Calls track.getScreenParams again on every read, so each use gets the result of a new call.
     */
    internal val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_TEAM_NAME)
}
