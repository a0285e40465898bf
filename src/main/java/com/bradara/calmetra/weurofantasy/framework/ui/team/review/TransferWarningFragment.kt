/*
 * Shows the players flagged for a warning before a transfer is confirmed. The user can go back to
 * the team or carry on to the transfer summary. It reads a TransferTeamViewModel taken from the
 * view model store of the fragment tagged "TransferTeamFragment" in the parent's child fragment
 * manager. So the warned players, the label text and the button text all come from state that
 * screen already holds. onViewCreated runs its setup steps in a fixed order, and the list adapter
 * must exist before bindUiState hands it data.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.review

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentLateOnBoardingBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerWarningBinding
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.weurofantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TransferWarningFragment : Hilt_TransferWarningFragment<WeurofantasyFragmentLateOnBoardingBinding>(
    WeurofantasyFragmentLateOnBoardingBinding::inflate
) {

    // Shares the view model store of the sibling transfer team screen
    private val viewModel: TransferTeamViewModel by createViewModelLazy(
        TransferTeamViewModel::class,
        { parentViewModelStore }
    )
    /**
     * Assigned in setupPlayerList and used through a safe call in bindUiState, so if that order
     * were reversed setData would silently do nothing.
     */
    private var lateOnBoardedPlayersAdapter: SimpleRecyclerViewAdapter<*, Player>? = null

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * Supplies the menu item helper and store that setMenuItems passes to the toolbar menu.
     */
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    /**
     * Resolved on each access, not cached; the !! throws if the tagged sibling is not attached
     * when viewModel is first read.
     */
    private val parentViewModelStore: ViewModelStore
        get() = requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")?.viewModelStore!!

    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * An empty bundle handed to bindSponsor; nothing in this class adds entries to it.
     */
    private var screenParams = bundleOf()

    companion object {
        const val TAG = "TransferQualifiedPlayersCheckFragment"
    }

    /**
     * Steps run in this order so that translations, click handlers and the adapter are in place
     * before data is bound; the progress bar is hidden only after everything is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = doSafeBinding {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setTranslations()
        setClickListeners()
        loadPS5Banner()
        setupPlayerList()
        bindUiState()
        hideProgressBar()
    }

    /**
     * The user is observed, so the menu is rebuilt on every emission, while warnedPlayers is read
     * once at this point.
     */
    private fun bindUiState() = doSafeBinding {
        viewModel.user.observe(viewLifecycleOwner) { user ->
            setMenuItems(user)
        }
        lateOnBoardedPlayersAdapter?.setData(viewModel.warnedPlayers)
    }

    private fun hideProgressBar() = doSafeBinding {
        pgCreateTeamProgress.hide()
    }

    /**
     * The sponsor value is read once here, so a sponsor arriving later is not rebound by this
     * method.
     */
    private fun loadPS5Banner() = doSafeBinding {
        binding.inlSponsorBanner.bindSponsor(sharedSponsorViewModel.sponsor.value, track, screenParams) { data ->
            sharedSponsorViewModel.sponsorClick(data)
        }
    }

    private fun setClickListeners() = doSafeBinding {
        btnCreateTeamAnyway.setOnClickListener {
            fantasyNavigate(TransferSummaryFragment(), "TransferSummaryFragment")
        }
        btnGoToPickTeam.setOnClickListener {
            fantasyPopup()
        }
    }

    /**
     * A null user makes the isTeamExists check false, giving the menu for a screen without a team.
     */
    private fun setMenuItems(user: User?) = doSafeBinding {
        incToolbar.imgBtnToolbarMenu.setUpMenuItems(
            fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.LateOnBoarding,
                user?.isTeamExists == 1
            ),
            this@TransferWarningFragment,
            fantasyViewModel.store,
            viewModel.teamManager
        )
    }

    /**
     * The pair's first value fills the second label and its second value fills the continue
     * button; the label is hidden only when first is exactly an empty string, so a null pair
     * leaves it visible.
     */
    private fun setTranslations() = doSafeBinding {
        incToolbar.toolbar.title = store.getTranslation("checkYourTeam")
        tvLabel1.text = store.getTranslation("lateOnboardTitle")
        btnGoToPickTeam.text = store.getTranslation("ct_check_team_go_back_btn")
        tvLabel2.text = viewModel.qualifiedOrLateOnBoardedValue.value?.first
        btnCreateTeamAnyway.text = viewModel.qualifiedOrLateOnBoardedValue.value?.second
        if (viewModel.qualifiedOrLateOnBoardedValue.value?.first == "") {
            tvLabel2.hide()
        } else {
            tvLabel2.show()
        }
    }

    /**
     * Each row reuses the player warning item and hides price, value, away team, sort and recovery
     * views, leaving name, avatar, team and skill.
     */
    private fun setupPlayerList() = doSafeBinding {
        lateOnBoardedPlayersAdapter = rvPlayers.setUpRecyclerViewAdapter(
            WeurofantasyItemPlayerWarningBinding::inflate
        ) { _, item, data ->
            item.cardAvatar.setStrokeColor(
                binding.root.context.getContextCompactColor(
                    android.R.color.transparent
                )
            )
            item.txtPlayerName.text = data.pDName
            item.ivAvatar.loadProfilePicture(data.playerImageUrl)
            item.txtPlayerHTeam.text = data.tName
            // If no skill matches the index, toString on the null short value produces the text
            // "null".
            item.txtPlayerSkill.text = data.skill.getSkillBasedOnIndex()?.short.toString()
            item.txtPlayerPrice.hide()
            item.txtPlayerV.hide()
            item.txtPlayerATeam.hide()
            item.txtPlayerSortBy.hide()
            item.ivSelectedRecoveryIndicator.hide()
        }
        // Posted so llBottomControls has been measured; e.g. a height of 300 px with getPx(60) at
        // 180 px adds 120 px of bottom padding, and a shorter control bar reduces the padding
        // instead.
        root.post {
            val buttonSpace = getPx(60)
            val layoutHeight = llBottomControls.measuredHeight
            rvPlayers.setPadding(
                rvPlayers.paddingLeft,
                rvPlayers.paddingTop,
                rvPlayers.paddingRight,
                rvPlayers.paddingBottom + layoutHeight - buttonSpace
            )
        }
    }

    private fun setupToolbar() = doSafeBinding {
        incToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.weurofantasy_ic_back_arrow)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * The header's top padding is replaced by the inset. The bottom controls' padding has the
     * inset added to its current value.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        clHeader.setPadding(
            clHeader.paddingLeft,
            inset.top, clHeader.paddingRight, clHeader.paddingBottom
        )
        llBottomControls.setPadding(
            llBottomControls.paddingLeft,
            llBottomControls.paddingTop,
            llBottomControls.paddingRight,
            llBottomControls.paddingBottom + inset.bottom
        )
        // Button heights are 0 if the buttons have not been laid out when this runs, leaving only
        // inset.bottom.
        nsv.setPadding(
            nsv.paddingLeft,
            nsv.paddingTop,
            nsv.paddingRight,
            inset.bottom + btnGoToPickTeam.height + btnCreateTeamAnyway.height
        )
    }

    /**
     * Registered on each resume; returning true marks the back press as handled, popping this
     * screen just as the go-back button does.
     */
    override fun onResume() {
        super.onResume()
        // The toolbar arrow calls the activity's onBackPressed, which reaches this same handler.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

}
