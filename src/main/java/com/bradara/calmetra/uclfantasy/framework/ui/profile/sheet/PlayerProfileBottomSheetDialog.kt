/*
 * Shows one player's profile inside a bottom sheet and routes the sheet's action buttons back to
 * whoever opened it. The companion `show` dismisses any sheet already under the same tag, then
 * builds a new one. It puts plain values in the argument bundle and the host's callbacks and
 * predicate in fields. Once the view exists, `onViewCreated` runs one bind method per section, and
 * each registers `viewLifecycleOwner` observers on `PlayerProfileViewModel` LiveData. The view
 * model therefore holds the state, and the fragment only renders it. `onDestroyView` drops the
 * host callbacks and stops the view model's live scoring poll.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.Balloon
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.SpanningLinearLayoutManager
import com.bradara.calmetra.uclfantasy.framework.helper.views.addToolbarShadow
import com.bradara.calmetra.uclfantasy.framework.ui.common.*
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormAdapter
import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.OnPointClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.stats.StatsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the `Hilt_PlayerProfileBottomSheetDialog` superclass on top of
 * `BaseVBBottomSheetDialogFragment`, and the inflate reference passed here produces the `binding`
 * used by every bind method.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class PlayerProfileBottomSheetDialog :
    Hilt_PlayerProfileBottomSheetDialog<UclfantasyBottomSheetPlayerProfileLayoutBinding>(
        UclfantasyBottomSheetPlayerProfileLayoutBinding::inflate
    ) {

    /**
     * Hilt fills this by field injection when the fragment attaches, so it cannot be read before
     * `onAttach`.
     */
    @Inject
    lateinit var track: Track

    /**
     * Every method has an empty default body, so a host overrides only the actions it cares about;
     * the default object built in `show` overrides none, which makes every button tap a no-op.
     */
    interface ButtonCallbacks {
        fun onAddPlayer() {}
        fun onRemovePlayer() {}
        fun onMakeCaptain() {}
        fun onTransferIn() {}
        fun onTransferOut() {}
        fun showGoalKeepers() {}
        fun showDefenders() {}
        fun showMidFielders() {}
        fun showForwarders() {}
        fun onSwitchOrder() {}
        fun onRecover() {}
        fun onSubstituteOut() {}
        fun omSubstituteIn() {}
        fun onCancelSub() {}
    }

    /**
     * `viewModels()` scopes the view model to this fragment, so it survives configuration changes
     * and is cleared only when the sheet is removed for good.
     */
    internal val viewModel: PlayerProfileViewModel by viewModels()

    /**
     * Set only by `show` and cleared in `onDestroyView`; the click handler reads it on each tap,
     * so a null value silently ignores the tap.
     */
    internal var buttonCallbacks: ButtonCallbacks? = null

    /**
     * Set by `show`; its default accepts every match id.
     */
    private var shouldNavigateToMatchDetail: (Int) -> Boolean = { true }

    /**
     * Lazy so the adapter is built on first access in `bindButtons`, after the fragment is
     * attached and `requireContext` works.
     */
    private val buttonsAdapter by lazy {
        // Each tap turns its `ButtonData` into a bound function reference on the current
        // callbacks; a null callback or an unmatched value leaves null, and `?.invoke()` then
        // calls nothing.
        SimpleRecyclerViewAdapter(
            UclfantasyItemPlayerProfileBtnLayoutBinding::inflate,
            { view, data ->
                buttonCallbacks?.let {
                    // Branches are checked top to bottom and the first match wins. Each button
                    // value appears in one branch only.
                    when {
                        data == ButtonData.ADD -> it::onAddPlayer
                        data == ButtonData.REMOVE -> it::onRemovePlayer
                        data == ButtonData.CAPTAIN -> it::onMakeCaptain
                        // TRANSFER_IN is sent to onTransferIn.
                        data == ButtonData.TRANSFER_IN -> it::onTransferIn
                        // TRANSFER_OUT is sent to onTransferOut.
                        data == ButtonData.TRANSFER_OUT -> it::onTransferOut
                        data == ButtonData.GK -> it::showGoalKeepers
                        data == ButtonData.DEF -> it::showDefenders
                        data == ButtonData.MID -> it::showMidFielders
                        data == ButtonData.FWD -> it::showForwarders
                        data == ButtonData.SWITCH_ORDER -> it::onSwitchOrder
                        data == ButtonData.RECOVER -> it::onRecover
                        data == ButtonData.CANCEL_SUB -> it::onCancelSub
                        // SUB_IN is routed to `omSubstituteIn`, the interface's method under that
                        // exact spelling.
                        data == ButtonData.SUB_IN -> it::omSubstituteIn
                        data == ButtonData.SUB_OUT -> it::onSubstituteOut
                        else -> null
                    }
                }?.invoke()
            }
        )
    }

    /**
     * Shared by both domestic-form info icons; both translations fall back to an empty string when
     * the key is missing.
     */
    private val domesticFormInfoClick: (View) -> Unit = { view ->
        val tooltip = viewModel.store.getTranslation("domestic_form_tooltip") { "" }
        val tooltipLink =
            viewModel.store.getTranslation("domestic_form_tooltip_this_article") { "" }
        lateinit var balloon: Balloon
        balloon = view.showFantasyBalloon(
            SpannableTooltipContent(
                toLinkSpannable(
                    tooltip,
                    tooltipLink,
                    false,
                    requireContext().getContextCompactColor(R.color.uclfantasy_secondary01)
                ) {
                    // Tapping the link inside the tooltip also closes it.
                    balloon.dismiss()
                },
                gravity = 5
            ),
            0.8f
        )
        balloon.p {
            balloon.dismiss()
        }
    }

    /**
     * The row's visibility follows the list, so an empty button list hides it; `setDomesticForm`
     * reads that visibility when it computes its scroll offset.
     */
    private fun bindButtons() {
        binding.rvPlayerProfileBtns.layoutManager =
            SpanningLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPlayerProfileBtns.adapter = buttonsAdapter

        viewModel.buttons.observe(viewLifecycleOwner) {
            buttonsAdapter.setData(it)
            binding.rvPlayerProfileBtns.isVisible = it.isNotEmpty()
        }
    }

    private fun bindHowPlayerScore() {
        binding.txtViewHowToScore.text = viewModel.store.getTranslation("pointSystemLabel") { "" }

        binding.txtViewHowToScore.setOnClickListener {
            // The store is handed over as a lambda, and the dialog goes into
            // `childFragmentManager`, so it belongs to this sheet's lifecycle.
            HowToScoreDialogFragment.show({ viewModel.store }, childFragmentManager)
        }
    }

    private fun bindLoader() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressLoader.d()
                binding.llNestedScrollLayout.invisible()
            } else {
                binding.progressLoader.b()
                binding.llNestedScrollLayout.show()
            }
        }
    }

    /**
     * `matchStarted` is true only if some fixture's `matchStatus` parses to an int above zero;
     * null or non-numeric statuses count as 0. For example, statuses "0", "x" and null give false
     * and the "upcomingFixtures" label, while any "2" gives "pointPerMatch". Null stats also give
     * false.
     */
    private fun bindMatch() {
        viewModel.playerDetailStats.observe(viewLifecycleOwner) { playerDetailStats ->
            val matchStarted =
                playerDetailStats?.fixtures?.any { (it.matchStatus?.toIntOrNull() ?: 0) > 0 }
                    ?: false
            binding.txtViewPointPerMatchLabel.text = if (matchStarted) {
                viewModel.store.getTranslation("pointPerMatch") { "" }
            } else {
                viewModel.store.getTranslation("upcomingFixtures") { "" }
            }
            // This observer and the `selectedFixture` one below both write `llFixtureLayout`
            // visibility, so whichever LiveData emitted last decides it.
            binding.llFixtureLayout.isVisible = playerDetailStats?.isFixtureUpdated != null
        }

        viewModel.selectedFixture.observe(viewLifecycleOwner) { fixture ->
            binding.llFixtureLayout.isVisible = fixture != null
        }
    }

    /**
     * A null value hides the title and card, but the adapter keeps its previous rows until the
     * next non-null value.
     */
    private fun bindOverallStats() {
        val overallAdapter = StatsAdapter(viewModel.store)
        binding.rvOverallStats.adapter = overallAdapter

        viewModel.overAllStats.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.txtViewStatsName.show()
                binding.cardOverallStats.show()
                binding.txtViewStatsName.text = it.title
                overallAdapter.setData(it.statsUiModel)
            } else {
                binding.txtViewStatsName.hide()
                binding.cardOverallStats.hide()
            }
        }
    }

    private fun bindPlayerProfileData() {
        // Switches the total-points label between last season and the current total each time the
        // flag changes.
        viewModel.isLastSeason.observe(viewLifecycleOwner) { isLastSeason ->
            binding.incShortPlayerStats.tvLabelTotalPoints.text = if (isLastSeason) {
                viewModel.store.getTranslation(
                    "pp_last_season"
                )
            } else {
                viewModel.store.getTranslation("total")
            }
        }

        // Static translations
        binding.incShortPlayerStats.tvLabelSelectedBy.text = viewModel.store.getTranslation(
            "pp_selected_by"
        )
        binding.incShortPlayerStats.tvLabelTotalPrice.text = viewModel.store.getTranslation(
            "price"
        )

        // This is one of two observers on `player`; `setDomesticForm` adds the second, and both
        // run on every emission.
        viewModel.player.observe(viewLifecycleOwner) { player ->
            val names = player.pfName.split(" ").filter { it.isNotBlank() }
            // With two or more words, only the first and last are shown: "Ana Maria Silva" gives
            // "Ana" and "Silva", and the middle word is dropped. With one word, the first-name
            // view is hidden and the word goes in the last-name view.
            if (names.size > 1) {
                binding.tvPlayerFirstName.show()
                binding.tvPlayerLastName.show()
                binding.tvPlayerFirstName.text = names.first()
                binding.tvPlayerLastName.text = names.last()
            } else {
                binding.tvPlayerFirstName.hide()
                binding.tvPlayerLastName.show()
                binding.tvPlayerLastName.text = names.first()
            }
            // If `getSkillBasedOnIndex` returns null, `String.format` prints the literal text
            // "null" after the dash.
            binding.tvPlayerUpcomingMatch.text = String.format(
                "%s - %s",
                player.tName,
                getSkillBasedOnIndex(player.skill)?.short
            )
            binding.ivPlayerImage.loadProfilePicture(player.playerPopUpImageUrl)
            binding.ivPlayerTeamImage.loadImage(player.teamImageUrl)
            binding.incShortPlayerStats.tvSelectedBy.text = player.selPer.scaleTo() + "%"
            binding.incShortPlayerStats.tvTotalPoints.text = player.totPts.scaleTo()
            // The key comes from `getPtsTransKey` on the point total, so the label can differ by
            // value; it falls back to empty when the key is missing.
            binding.incShortPlayerStats.tvPtsLabel.text = viewModel.store.getTranslation(
                player.totPts.getPtsTransKey()
            ) { "" }
            // The value is converted to Float before it goes through the view model's currency
            // formatter.
            binding.incShortPlayerStats.tvTotalPrice.text =
                viewModel.playerViewTextFormatter.formatCurrencyValueString(player.value.toFloat())
        }
    }

    private fun bindPlayerStatus() {
        // A non-null status colours the photo ring and fills the banner from the status's colour
        // resources. A null status makes the ring transparent and hides the banner, so no colour
        // from an earlier status is left behind.
        viewModel.playerStatus.observe(viewLifecycleOwner) { playerStatus ->
            playerStatus?.let {
                binding.ivPlayerImage.setStrokeColor(
                    ColorStateList.valueOf(
                        requireContext().getContextCompactColor(
                            playerStatus.bgColorResId
                        )
                    )
                )
                binding.inclPlayerStatus.root.show()
                binding.inclPlayerStatus.clPlayerStatusRoot.setBackgroundColor(
                    requireActivity().getContextCompactColor(
                        playerStatus.bgColorResId
                    )
                )
                binding.inclPlayerStatus.ivPlayerStatusIcon.loadImage(playerStatus.icon)
                binding.inclPlayerStatus.tvPlayerStatus.text = playerStatus.label
                binding.inclPlayerStatus.tvPlayerStatus.setTextColor(
                    requireActivity().getContextCompactColor(
                        playerStatus.textColorResId
                    )
                )
                binding.inclPlayerStatus.ivPlayerStatusIcon.imageTintList = ColorStateList.valueOf(
                    requireActivity().getContextCompactColor(
                        playerStatus.iconColorResId
                    )
                )
            } ?: run {
                binding.ivPlayerImage.setStrokeColor(
                    ColorStateList.valueOf(
                        requireContext().getContextCompactColor(
                            android.R.color.transparent
                        )
                    )
                )
                binding.inclPlayerStatus.root.hide()
            }
        }
    }

    private fun bindPoints() {
        // The adapter's selection changes only through the `selectedMatchDayId` observer below,
        // never directly from the click.
        val pointAdapter = PointsAdapter(object : OnPointClickListener {
            override fun onPointClick(phaseId: FixturePhaseIdEnum, id: Int) {
                // The phase is ignored. The match day goes to the view model, and the
                // selection reaches the adapter again through selectedMatchDayId.
                viewModel.setSelectedMatchDayId(id)
            }
        })
        binding.rvPoints.adapter = pointAdapter
        binding.rvPoints.layoutManager =
            SpanningLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false, 6)

        viewModel.graphUiModel.observe(viewLifecycleOwner) {
            pointAdapter.setData(it)
        }
        viewModel.selectedMatchDayId.observe(viewLifecycleOwner) { matchDayId ->
            pointAdapter.setSelectedMatchDayId(matchDayId)
        }
        // The label, card and list are shown or hidden together from one flag.
        viewModel.isGraphVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.txtViewPointPerMatchLabel.isVisible = isVisible
            binding.cardStatsPerMatches.isVisible = isVisible
            binding.rvPoints.isVisible = isVisible
        }
    }

    private fun bindStats() {
        val statsAdapter = StatsAdapter(viewModel.store)
        binding.rvStats.adapter = statsAdapter
        // A null value hides the divider and list, but is still passed to `setData`, so the
        // adapter must accept null.
        viewModel.statsPerMatch.observe(viewLifecycleOwner) {
            binding.viewDivider.isVisible = it != null
            binding.rvStats.isVisible = it != null
            statsAdapter.setData(it)
        }
    }

    private fun handleCloseClick() {
        binding.ivClose.setOnClickListener { safeDismiss() }
    }

    /**
     * Any value other than the three handled ones leaves all four views exactly as they were.
     */
    private fun handleDomesticFormVisibility() {
        viewModel.domesticViewVisibility.observe(viewLifecycleOwner) { visibilityData ->
            when (visibilityData) {
                DomesticFormDataVisibility.SHOW_ALL -> {
                    binding.clDomesticForm.show()
                    binding.clDomesticFormDetails.show()
                    binding.cardDomesticFormDetails.show()
                    binding.tvViewDetails.show()
                }

                DomesticFormDataVisibility.HIDE_ALL -> {
                    binding.clDomesticForm.hide()
                    binding.clDomesticFormDetails.hide()
                    binding.cardDomesticFormDetails.hide()
                    binding.tvViewDetails.hide()
                }

                DomesticFormDataVisibility.HIDE_BREAK_DOWN -> {
                    binding.clDomesticForm.show()
                    binding.clDomesticFormDetails.hide()
                    binding.cardDomesticFormDetails.hide()
                    binding.tvViewDetails.hide()
                }

                else -> {}
            }
        }
    }

    private fun setDomesticForm() {
        viewModel.player.observe(viewLifecycleOwner) {
            // Both the collapsed and the expanded rating bars show the same player rating.
            binding.ratingBarDomesticForm.rating = it.rating
            binding.ratingBarDomesticFormDetail.rating = it.rating
        }
        binding.ivDomesticFormInfo.setOnClickListener(domesticFormInfoClick)
        binding.ivDomesticFormInfoExpanded.setOnClickListener(domesticFormInfoClick)
        // The sheet is a MotionLayout. "View details" jumps to the `end` state with a 1 ms
        // transition, then scrolls the nested scroll view to the domestic-form block.
        binding.tvViewDetails.setOnClickListener {
            val rootLayoutTransition = binding.clRootPlayerProfile
            // The offset adds up the measured heights of the blocks above the domestic form, plus
            // the label and card margins. A margin counts as 0 when its layout params are not
            // MarginLayoutParams. The button row is added at its laid-out height only while it is
            // visible. Example: 600 + 120 + 0 + 40 + 16 + 300 + 8 + 8 + 150 gives 1242.
            val domesticFormYPosition = binding.playerOverview.measuredHeight +
                binding.clDomesticForm.measuredHeight +
                binding.inclPlayerStatus.root.measuredHeight +
                binding.txtViewPointPerMatchLabel.measuredHeight +
                (
                    (binding.txtViewPointPerMatchLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0
                    ) +
                binding.cardStatsPerMatches.measuredHeight +
                (
                    (binding.cardStatsPerMatches.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0
                    ) +
                (
                    (binding.cardStatsPerMatches.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0
                    ) +
                if (binding.rvPlayerProfileBtns.isVisible) binding.rvPlayerProfileBtns.height else 0

            // The offset is computed before this transition re-lays out the views, so it reflects
            // the sizes from before the transition.
            rootLayoutTransition.transitionToState(R.id.end, 1)
            // The target is 45 dp above the computed position, converted with `getPx`.
            binding.nestedScrollView.smoothScrollTo(0, domesticFormYPosition - getPx(45))
        }
    }

    private fun setDomesticFormDetailBreakdown() {
        val domesticFormAdapter = DomesticFormAdapter(viewModel.store)
        binding.rvDomesticFormEvents.adapter = domesticFormAdapter
        // The divider is added only if the drawable resolves.
        getCompatDrawable(R.drawable.uclfantasy_divider_horizontal_neutral_ui_2)?.let {
            binding.rvDomesticFormEvents.i(DividerItemDecoration(it))
        }

        viewModel.domesticFormDetails.observe(viewLifecycleOwner) {
            domesticFormAdapter.setData(it)
        }
    }

    /**
     * The sheet cannot be dragged, can still be hidden, and takes a height from
     * `calculateHeightInPixel` with a 0.8 fraction.
     */
    override fun isDraggable(): Boolean = false

    override fun isHideable(): Boolean = true

    override fun getHeight(): Int = calculateHeightInPixel(0.8f)

    override fun onDestroyView() {
        // The host reference is dropped before the view is torn down; if the view is later
        // recreated, button taps are ignored until `buttonCallbacks` is set again.
        buttonCallbacks = null
        super.onDestroyView()
        viewModel.stopLivePlayerScoringPoll()
    }

    /**
     * The bind methods only register observers and listeners, so they must run after `super` has
     * created `binding`. Their order sets which observer runs first when two of them watch the
     * same LiveData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clRootPlayerProfile.addToolbarShadow(binding.nestedScrollView)
        handleCloseClick()
        bindPlayerProfileData()
        bindButtons()
        bindPoints()
        bindMatch()
        bindStats()
        bindOverallStats()
        bindLoader()
        bindPlayerStatus()
        bindHowPlayerScore()
        setDomesticForm()
        setDomesticFormDetailBreakdown()
        handleDomesticFormVisibility()
    }

    companion object {
        private const val TAG = "PlayerProfileBottomSheetDialog"

        /**
         * Every value put in the bundle must be a type `bundleOf` accepts, such as null, a
         * primitive, a String, a Parcelable or a Serializable; any other type makes it throw
         * IllegalArgumentException.
         */
        fun show(
            playerId: String,
            mode: Mode?,
            matchDayId: Int? = null,
            buttonVisibility: ButtonVisibility = ButtonVisibility(),
            buttonCallbacks: ButtonCallbacks = object : ButtonCallbacks {},
            fragmentManager: FragmentManager,
            ftMdGdId: Int? = null,
            ftGd: Int? = null,
            isPlayerLateOnboarded: Boolean? = null,
            showLineUpStatus: Boolean = false,
            lineUpStatus: PlayerStatusEnum? = null,
            shouldNavigateToMatchDetail: (Int) -> Boolean = { true }
        ) {
            // Close an already shown profile before opening a new one
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
            val dialog = PlayerProfileBottomSheetDialog()
            // The callbacks and the predicate are kept as fields rather than arguments, so they
            // are not in the saved arguments that come back when the system recreates the
            // fragment.
            dialog.buttonCallbacks = buttonCallbacks
            dialog.shouldNavigateToMatchDetail = shouldNavigateToMatchDetail
            dialog.arguments = bundleOf(
                "player_id" to playerId,
                "md_id" to matchDayId,
                "button_visibility" to buttonVisibility,
                "ft_md_gd_id" to ftMdGdId,
                "ft_gd" to ftGd,
                "is_player_late_onboarded" to isPlayerLateOnboarded,
                "show_line_up_status" to showLineUpStatus,
                "line_up_status" to lineUpStatus,
                "mode" to mode
            )
            dialog.safeShow(fragmentManager, TAG)
        }
    }
}
