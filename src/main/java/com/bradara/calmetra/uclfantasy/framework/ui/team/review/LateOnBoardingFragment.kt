/*
 * Runs the late-onboarding review screen: it lists players from the create-team state and offers
 * to go back or save anyway. onViewCreated sets up the toolbar, translations, click listeners,
 * sponsor banner, state and effect collection, and the player list, in that order. The same
 * uiState is collected twice while the view is STARTED. One collector, CreateTeamStateCollector,
 * sets label and button text. The other sets the menu, the progress bar and the list data. Clicks
 * and the system back press go to the view model as events, and its navigate-back effect pops this
 * fragment off the back stack.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.review

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.getPlayerStatusFullText
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerWarningBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.*
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateFlowNavigation
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class LateOnBoardingFragment :
    Hilt_LateOnBoardingFragment<UclfantasyFragmentLateOnBoardingBinding>(UclfantasyFragmentLateOnBoardingBinding::inflate) {

    /**
     * Supplies translated strings for the toolbar, labels and each row's player status text.
     */
    @Inject
    lateinit var store: Store

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * Stays null until setupPlayerList runs. The collectors only start once the view reaches
     * STARTED, after onViewCreated returns, so it is set by the first state.
     */
    private var lateOnBoardedPlayersAdapter: SimpleRecyclerViewAdapter<out ViewBinding, Player>? = null

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    /**
     * Takes in the button and back-press events and supplies both uiState and the effect stream.
     */
    private val viewModel: MVICreateTeamViewModel by fantasyFragmentViewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Passed to bindSponsor as an empty bundle; nothing here adds entries to it.
     */
    private var screenParams: Bundle = bundleOf()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) = doSafeBinding { _ ->
        super.onViewCreated(view, savedInstanceState)
        // bindUiState and handleEffect only launch coroutines here, so setupPlayerList running
        // last still happens before any state is delivered.
        setupToolbar()
        setTranslations()
        setClickListeners()
        loadPS5Banner()
        bindUiState()
        handleEffect()
        setupPlayerList()
    }

    private fun setupToolbar() = doSafeBinding { binding ->
        binding.incToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        binding.incToolbar.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setTranslations() = doSafeBinding { binding ->
        binding.incToolbar.toolbar.title = store.getTranslation("checkYourTeam")
        binding.tvLabel1.text = store.getTranslation("lateOnboardTitle")
        binding.btnGoToPickTeam.text = store.getTranslation("ct_check_team_go_back_btn")
        // Each time the view returns to STARTED, collection restarts with a new collector bound to
        // the current binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(CreateTeamStateCollector(binding))
            }
        }

    }

    private fun setClickListeners() = doSafeBinding { binding ->
        binding.btnCreateTeamAnyway.setOnClickListener {
            viewModel.setEvent(CreateTeamEvent.SaveAnywayButtonClick)
        }
        binding.btnGoToPickTeam.setOnClickListener {
            viewModel.setEvent(CreateTeamEvent.GoBackToPickTeamButtonClick)
        }
    }


    private fun bindUiState() = doSafeBinding { _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission rebuilds the toolbar menu and replaces the whole adapter list,
                // even if only one field changed.
                viewModel.uiState.collect { state ->
                    setMenuItems(state.user)
                    setProgressBar(state.progress)
                    lateOnBoardedPlayersAdapter?.setData(state.lateOnBoardedPlayers)
                }
            }
        }
    }

    private fun handleEffect() = doSafeBinding { _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the navigate-back-to-squad-selection effect is acted on; every other effect
                // from this shared view model is ignored here.
                viewModel.effect.collect { effect ->
                    if (effect is CreateTeamEffect.Navigation && effect.navigation == CreateFlowNavigation.NAVIGATE_BACK_TO_SQUAD_SELECTION) parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * A null user or any isTeamExists value other than 1 asks for the menu as if no team exists.
     */
    private fun setMenuItems(user: User?) = doSafeBinding { binding ->
        val menuItems = fantasyViewModel.menuItemDataHelper.getMenuItems(
            MenuItemDataHelper.Screens.LateOnBoarding,
            user?.isTeamExists == 1,
        )
        binding.incToolbar.imgBtnToolbarMenu.setUpMenuItems(
            menuItems,
            this@LateOnBoardingFragment,
            fantasyViewModel.store,
            viewModel.teamManager,
        )
    }

    private fun setProgressBar(progress: Int) = doSafeBinding { binding ->
        binding.pgCreateTeamProgress.smoothAnimateProgress(progress)
    }

    private fun loadPS5Banner() = doSafeBinding { binding ->
            val vPS5 = binding.inlSponsorBanner
            // Reads the sponsor once at setup; a later sponsor change does not rebind the banner
            // from this screen.
            vPS5.bindSponsor(sharedSponsorViewModel.sponsor.value, track, screenParams) { sponsorId ->
                sharedSponsorViewModel.sponsorClick(sponsorId)
            }
    }

    private fun setupPlayerList() = doSafeBinding { binding ->
        if (binding.rvPlayers.itemDecorationCount == 0) {
            requireContext().getContextCompactDrawable(R.drawable.uclfantasy_divider_horizontal_10_white)?.let {
                val itemDecorator = DividerItemDecoration(it)
                binding.rvPlayers.addItemDecoration(itemDecorator)
            }
        }
        // Each row reuses the generic player-warning layout, fills only name, avatar, status text
        // and icon, and hides every other field.
        this@LateOnBoardingFragment.lateOnBoardedPlayersAdapter = binding.rvPlayers.setUpRecyclerViewAdapter(UclfantasyItemPlayerWarningBinding::inflate) { _, view, player ->
            val (accent, statusIcon) = getPlayerStatusIconAndAccent(player.playerStatus)
            view.cardAvatar.setStrokeColor(binding.root.context.getContextCompactColor(accent))
            view.txtPlayerName.text = player.pFName
            view.ivAvatar.loadProfilePicture(player.imageUrl)
            view.txtPlayerHTeam.text = player.playerStatus.getPlayerStatusFullText(this@LateOnBoardingFragment.store)
            view.ivQualifiedIcon.setImageDrawable(binding.root.context.getContextCompactDrawable(statusIcon))
            view.txtPlayerSkill.hide()
            view.txtPlayerPrice.hide()
            view.txtPlayerV.hide()
            view.txtPlayerATeam.hide()
            view.txtPlayerSortBy.hide()
            view.ivSelectedRecoveryIndicator.hide()
        }
        // Keep the last rows scrollable above the bottom buttons once they are measured.
        binding.root.post {
            // Example: if the controls measure 200 px and getPx(60) returns 165, the list gains 35
            // px of bottom padding. Controls shorter than getPx(60) give a negative value, which
            // reduces the existing padding.
            val bottomMargin = binding.llBottomControls.measuredHeight - getPx(60)
            binding.rvPlayers.setPadding(
                binding.rvPlayers.paddingLeft,
                binding.rvPlayers.paddingTop,
                binding.rvPlayers.paddingRight,
                bottomMargin + binding.rvPlayers.paddingBottom,
            )
        }
    }

    /**
     * The header top padding is replaced by the inset. The bottom controls add the inset to their
     * current padding.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding { binding ->
        super.applyInset(inset)
        binding.clHeader.setPadding(binding.clHeader.paddingLeft, inset.top, binding.clHeader.paddingRight, binding.clHeader.paddingBottom)
        binding.llBottomControls.setPadding(binding.llBottomControls.paddingLeft, binding.llBottomControls.paddingTop, binding.llBottomControls.paddingRight, inset.bottom + binding.llBottomControls.paddingBottom)
        // The scroll view's bottom padding is set outright, not added. For example, two 48 px
        // buttons and a 24 px inset give 120 px. Buttons not yet laid out count as 0.
        binding.nsv.setPadding(binding.nsv.paddingLeft, binding.nsv.paddingTop, binding.nsv.paddingRight, binding.btnGoToPickTeam.height + inset.bottom + binding.btnCreateTeamAnyway.height)
    }

    override fun onResume() {
        super.onResume()
        // Back is routed through the same event as the go-back button, so both paths leave via the
        // view model's effect. The lambda returns true for every press.
        handleBackPress {
            viewModel.setEvent(CreateTeamEvent.GoBackToPickTeamButtonClick)
            true
        }
    }

    companion object {
        /**
         * Constant string identifier for this fragment; nothing in this class reads it.
         */
        const val TAG = "LateOnBoardingFragment"
    }
}
