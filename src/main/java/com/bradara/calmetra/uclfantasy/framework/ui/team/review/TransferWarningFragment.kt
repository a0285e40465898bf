/*
 * Shows the players in a pending transfer that were flagged as warnings, and lets the user either
 * go back to the team picker or continue to the transfer summary anyway. The screen reads its data
 * from the TransferTeamViewModel owned by the sibling fragment tagged "TransferTeamFragment", so
 * it only works when shown inside that parent. onViewCreated wires the toolbar, texts, buttons,
 * sponsor banner and list in a fixed order, then fills the list once from the warned players and
 * refreshes the menu whenever the user changes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.review

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.player.getPlayerStatusFullText
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerWarningBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVBFragment::class)
class TransferWarningFragment : Hilt_TransferWarningFragment<UclfantasyFragmentLateOnBoardingBinding>(
    UclfantasyFragmentLateOnBoardingBinding::inflate
) {

    companion object {
        const val TAG = "TransferQualifiedPlayersCheckFragment"
    }

    // Shares the view model of the parent's TransferTeamFragment
    private val viewModel by createViewModelLazy(TransferTeamViewModel::class, {
        // The lookup has to find a fragment tagged "TransferTeamFragment" in the parent's child
        // manager; if it is missing, the !! throws when the view model is first read.
        requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")
            ?.viewModelStore!!
    })

    /**
     * The fantasy view model supplies the menu helper and store used by setMenuItems.
     */
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()

    /**
     * Stays null until setupPlayerList runs, so anything calling setData before that is skipped by
     * the safe call.
     */
    private var lateOnBoardedPlayersAdapter: SimpleRecyclerViewAdapter<*, Player>? = null

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    /**
     * Passed as-is to the sponsor banner binding together with the tracker.
     */
    private var screenParams = bundleOf()

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * The header takes the top inset as its top padding, and the scroll view's bottom padding is
     * the bottom inset plus both button heights, so content can scroll clear of the bottom
     * buttons.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        clHeader.setPadding(
            clHeader.paddingLeft,
            inset.top,
            clHeader.paddingRight,
            clHeader.paddingBottom
        )

        llBottomControls.setPadding(
            llBottomControls.paddingLeft,
            llBottomControls.paddingTop,
            llBottomControls.paddingRight,
            llBottomControls.paddingBottom + inset.bottom
        )

        nsv.setPadding(
            nsv.paddingLeft,
            nsv.paddingTop,
            nsv.paddingRight,
            inset.bottom + btnGoToPickTeam.height + btnCreateTeamAnyway.height
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume, so back presses close this screen through fantasyPopup while it
        // is in the foreground; returning true marks the press as handled.
        handleBackPress { fantasyPopup(); true }
    }

    /**
     * Order matters: setupPlayerList must run before bindUiState, otherwise the adapter is still
     * null and the warned players are never shown.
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

    private fun bindUiState() = doSafeBinding {
        viewModel.user.observe(viewLifecycleOwner) {
            setMenuItems(it)
        }

        // The warned players are read once here rather than observed, so later changes to that
        // list do not reach this screen.
        lateOnBoardedPlayersAdapter?.setData(viewModel.warnedPlayers)
    }


    private fun hideProgressBar() = doSafeBinding {
        pgCreateTeamProgress.hide()
    }

    private fun loadPS5Banner() = doSafeBinding {
        binding.inlSponsorBanner.bindSponsor(
            sharedSponsorViewModel.sponsor.value,
            track,
            screenParams
        ) { sharedSponsorViewModel.sponsorClick(it) }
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
     * A null user, or one whose isTeamExists is anything but 1, builds the LateOnBoarding menu as
     * if no team exists.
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

    private fun setTranslations() = doSafeBinding {
        incToolbar.toolbar.title = store.getTranslation("transfer_warning_check_your_team") {
            "Check your team"
        }
        tvLabel1.text = store.getTranslation("transfer_warning_title") {
            "Some of your players won't score points"
        }

        btnGoToPickTeam.text = store.getTranslation("transfer_warning_go_back_btn") {
            "Go back"
        }
        // The pair gives the second label text as first and the continue button text as second.
        tvLabel2.text = (viewModel.qualifiedOrLateOnBoardedValue.value)?.first
        btnCreateTeamAnyway.text = (viewModel.qualifiedOrLateOnBoardedValue.value)?.second

        // Only an empty first string hides the label; a null pair leaves it visible with no text.
        if ((viewModel.qualifiedOrLateOnBoardedValue.value)?.first == "") {
            tvLabel2.hide()
        } else {
            tvLabel2.show()
        }
    }

    private fun setupPlayerList() = doSafeBinding {
        // The check keeps a single divider if this setup runs again on the same RecyclerView.
        if (rvPlayers.itemDecorationCount == 0) {
            requireContext().getContextCompactDrawable(
                R.drawable.uclfantasy_divider_horizontal_10_white
            )?.let { d ->
                rvPlayers.addItemDecoration(DividerItemDecoration(d))
            }
        }

        lateOnBoardedPlayersAdapter = rvPlayers.setUpRecyclerViewAdapter(
            UclfantasyItemPlayerWarningBinding::inflate
        ) { position, itemPlayerBinding, player ->

            val playerStatusIconAndAccent = getPlayerStatusIconAndAccent(player.playerStatus)
            // The status pair's first value is a color resource for the avatar outline and its
            // second a drawable for the status icon.
            itemPlayerBinding.cardAvatar.strokeColor = binding.root.context.getContextCompactColor(
                playerStatusIconAndAccent.first
            )
            itemPlayerBinding.txtPlayerName.text = player.pFName
            itemPlayerBinding.ivAvatar.loadProfilePicture(
                player.imageUrl
            )

            // The status line reuses the home-team text view to show the player's full status
            // text.
            itemPlayerBinding.txtPlayerHTeam.text = player.playerStatus.getPlayerStatusFullText(store)

            itemPlayerBinding.ivQualifiedIcon.setImageDrawable(binding.root.context.getContextCompactDrawable(playerStatusIconAndAccent.second))

            // The row layout is shared with other player lists, so the fields this screen does not
            // use are hidden on every bind.
            itemPlayerBinding.txtPlayerSkill.hide()
            itemPlayerBinding.txtPlayerPrice.hide()
            itemPlayerBinding.txtPlayerV.hide()
            itemPlayerBinding.txtPlayerATeam.hide()
            itemPlayerBinding.txtPlayerSortBy.hide()

            itemPlayerBinding.ivSelectedRecoveryIndicator.hide()

        }

        // Keeps the last rows of the list clear of the bottom controls
        root.post {
            // Posting defers this until after layout, when llBottomControls has a real measured
            // height; before that it would read 0.
            rvPlayers.let { rv ->
                val llHeight = llBottomControls.measuredHeight - getPx(60)
                rv.setPadding(
                    rv.paddingLeft,
                    rv.paddingTop,
                    rv.paddingRight,
                    rv.paddingBottom + llHeight
                )
            }

        }
    }

    private fun setupToolbar() = doSafeBinding {
        incToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        incToolbar.toolbar.setNavigationOnClickListener {
            // The back arrow goes through the activity's normal back dispatch instead of popping
            // the fragment directly.
            requireActivity().onBackPressed()
        }
    }
}
