/*
 * Runs a full-height bottom sheet where the user picks teams from a list, with a sort dropdown and
 * a filter dropdown above it. Taps become TeamFilterEvents sent to TeamFilterViewModel, and the
 * dialog never changes the list itself. The view model's uiState is collected twice:
 * TeamFilterStateCollector refreshes the team rows and the select-all and clear buttons, and
 * TeamFilterSortStateCollector refreshes the sort and filter chips and their popups. Pressing Done
 * stores the chosen sort item in TeamFilterSelectionState, passes the selected teams to the
 * callback and closes the sheet. Callers open it through the companion show, which sets the
 * callbacks and the arguments bundle before showing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyTeamBsFilterBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterTeamLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class TeamFilterBottomSheetDialog :
    Hilt_TeamFilterBottomSheetDialog<UclfantasyBottomSheetNewFilterTeamBinding>(
        UclfantasyBottomSheetNewFilterTeamBinding::inflate
    ) {

    /**
     * Public because both state collectors read currentState and send events through it.
     */
    val viewModel by viewModels<TeamFilterViewModel>()

    /**
     * Set only through setTeamSelectedCallback; while null, Done still dismisses but reports
     * nothing.
     */
    private var teamSelectedCallback: ((List<Team>) -> Unit)? = null
    /**
     * Null until setupTeamAdapter runs in onViewCreated; setTeamListData reaches it only through
     * safe calls, so a state that arrives earlier is not shown.
     */
    private var teamsAdapter: SimpleListAdapter<UclfantasyItemNewFilterTeamLayoutBinding, TeamState>? = null

    @Inject
    lateinit var track: Track

    /**
     * Gets its items from TeamFilterSortStateCollector on every state, which also opens and closes
     * it.
     */
    @Inject
    lateinit var sortPopupHelper: FragmentTeamFilterSortPopupHelper

    /**
     * Same type as sortPopupHelper but set up for the filter dropdown, which gets items only while
     * isPlayOffEnded is true.
     */
    @Inject
    lateinit var filterPopupHelper: FragmentTeamFilterSortPopupHelper

    @Inject
    lateinit var store: Store

    /**
     * Read from the "tracking_data" argument in onCreate; when it is null, team selections are not
     * tracked and the sort popup falls back to EventName.Transfer and getScreenParams.
     */
    private var trackingBits: TrackingBits? = null

    override fun getHeightRatio(): Float = 1f

    fun setTeamSelectedCallback(teamSelectedCallback: (List<Team>) -> Unit) {
        this.teamSelectedCallback = teamSelectedCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, so it is called here and not in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.uclfantasy_FantasyTheme_NewFilterPopupStyle)

        // Null when there are no arguments or no parcelable of that type under the key.
        trackingBits = arguments?.let {
            BundleCompat.getParcelable(it, "tracking_data", TrackingBits::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything here runs before the view reaches STARTED, so the adapter and both popup
        // helpers are ready when the collectors launched below first receive a state.
        setTranslations()

        setListeners()

        setupTeamAdapter()

        bindUiState()

        setClearAndSelectAll()

        sortFilterListener()

        setupAndBindFilterState()

        setupAndBindSortState()

        filterSortStateCollect()
    }

    private fun getScreenParams() = track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE)

    private fun setTranslations() {
        binding.apply {
            // Each lookup passes a lambda with English default text.
            tvTitle.text = store.getTranslation("select_team") { "Select a team" }
            btnDone.text = store.getTranslation("done_btn") { "Done" }
        }
    }

    private fun setListeners() {
        binding.apply {
            btnDone.setOnClickListener {
                // Saved before the callback runs, so code reached from the callback already sees
                // the sort item chosen in this session.
                TeamFilterSelectionState.selectedSortItem = viewModel.currentState.selectedSortMenuItem
                // The selection comes from the view model's current state, not from the adapter
                // rows.
                teamSelectedCallback?.invoke(viewModel.currentState.selectedTeams)
                safeDismiss()
            }
        }
    }

    private fun setupTeamAdapter() {
        // Rows are diffed with teamStateComparator, and the lambda below binds one TeamState to
        // one row view.
        teamsAdapter = SimpleListAdapter(
            UclfantasyItemNewFilterTeamLayoutBinding::inflate,
            TeamState.teamStateComparator,
            { _, binding, item ->
                val vsMatch = item.team.upComingMatches?.firstOrNull()
                binding.apply {
                    tvTeamName.text = item.team.webName
                    tvQualified.text = store.getTranslation("filter_qualified") { "Qualified" }
                    ivTeamFlag.loadImage(item.team.logoUrl)
                    // Visible only when the opponent code, location and match date are all
                    // non-blank; the check near the end of this binder can still hide it.
                    tvVsTeam.isVisible = !vsMatch?.vsCCode.isNullOrBlank() &&
                            !vsMatch?.vsTLoc.isNullOrBlank() &&
                            !vsMatch?.matchDate.isNullOrBlank()

                    // The opponent text is set even while the row hides it; the local date is read
                    // as MM/dd/yyyy HH:mm:ss and shown as day plus full month name.
                    tvVsTeam.text = vsMatch?.run {
                        String.format(
                            "%s %s (%s) - %s",
                            store.playerTranslations.vs,
                            vsCCode,
                            vsTLoc,
                            CalendarUtils.convertDateStringToSpecifiedDateString(
                                matchDateLocalWithOffset,
                                "MM/dd/yyyy HH:mm:ss",
                                "d MMMM"
                            )
                        )
                    }

                    // Gives the row its selected state as well as showing the check overlay below.
                    root.isSelected = item.isSelected

                    if (item.isSelected) {
                        viewCheck.show()
                        ivCheck.show()
                    } else {
                        viewCheck.hide()
                        ivCheck.hide()
                    }

                    // The label shows only for QUALIFIED; every other status, null included, hides
                    // it.
                    when (item.team.qualifiesStatus) {
                        QualifiedStatus.QUALIFIED -> {
                            tvQualified.show()
                        }

                        else -> {
                            tvQualified.hide()
                        }
                    }

                    // This runs after the blank checks above, and keeps tvVsTeam visible only when
                    // they passed and the local date is present.
                    if (tvVsTeam.isVisible && !vsMatch?.matchDateLocalWithOffset.isNullOrEmpty()) {
                        tvVsTeam.show()
                    } else {
                        tvVsTeam.hide()
                    }

                    root.setOnClickListener {
                        // Tracked only when an unselected team is tapped, so deselecting sends no
                        // event.
                        if (!item.isSelected) {
                            trackingBits?.let {
                                // For a team whose webName is X, the action reads "Select Team
                                // filter - X".
                                track.event(
                                    eventAction = "Select {filter_name} filter - {parameter}"
                                        .replace("{filter_name}", "Team")
                                        .replace("{parameter}", item.team.webName),
                                    eventName = it.eventName,
                                    screenParams = it.screenBundle
                                )
                            }
                        }
                        // The toggle itself happens in the view model; the row changes when the
                        // next state is submitted and the row is bound again.
                        viewModel.setEvent(
                            TeamFilterEvent.TeamItemClick(
                                item.team
                            )
                        )
                    }
                }

            }
        )
        binding.rvTeams.adapter = teamsAdapter
    }

    private fun setClearAndSelectAll() {
        // Taps here only send events; whether the buttons are enabled is set by
        // TeamFilterStateCollector.
        binding.tvSelectAll.text = store.getTranslation("select_all") { "Select all" }
        binding.tvSelectAll.setOnClickListener {
            viewModel.setEvent(TeamFilterEvent.SelectAllTeam)
        }

        binding.tvClear.text = store.getTranslation("clear") { "Clear" }
        binding.tvClear.setOnClickListener {
            viewModel.setEvent(TeamFilterEvent.ClearAllTeam)
        }
    }

    private fun bindUiState() {
        // Keeps a failed collection from crashing the dialog.
        this.viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below that state; the outer job ends with the view's lifecycle.
            this@TeamFilterBottomSheetDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(TeamFilterStateCollector(this@TeamFilterBottomSheetDialog))
            }
        }
    }

    /**
     * Called by TeamFilterStateCollector for every state. It scrolls to the top only when the
     * teams or their order changed, not when just a selection flag changed: tapping a team leaves
     * both team lists equal, so the list stays put, while a new sort order makes them differ and
     * the list jumps to position 0.
     */
    fun setTeamListData(data: TeamFilterUiState) {
        // Compares Team values only, so differences in isSelected are ignored.
        val oldList = teamsAdapter?.currentList?.map { it.team }?.toList()
        val list = data.teamList.map { it.team }.toList()

        // The callback runs once the new list has been applied, and the scroll is posted so it
        // happens after the new rows are laid out.
        teamsAdapter?.submitList(data.teamList) {
            if (oldList != list) {
                binding.rvTeams.safePost {
                    binding.rvTeams.scrollToPosition(0)
                }
            }
        }
    }

    private fun sortFilterListener() {
        binding.sortTeam.setOnClickListener {
            // The popup opens only once the state sent back reaches TeamFilterSortStateCollector.
            viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.SORT))
        }

        binding.filterTeam.setOnClickListener {
            viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.FILTER))
        }
    }

    private fun setupAndBindFilterState() {
        doSafeBinding {
            // Arguments, in order: event name, screen params, a getter for the current selection,
            // a handler that sends the picked item as an event, a row binder that ticks the
            // selected row, and the row inflater. This popup always tracks with EventName.Transfer
            // and getScreenParams, even when trackingBits is set.
            filterPopupHelper.setup(
                EventName.Transfer,
                getScreenParams(),
                { viewModel.currentState.selectedFilterMenuItem },
                { item ->
                    viewModel.setEvent(TeamFilterEvent.SelectFilterMenuItem(item))
                },
                { rowBinding, data, selected ->
                    rowBinding.tvTeamName.text = data.text
                    if (selected) {
                        rowBinding.ivTick.show()
                    } else {
                        rowBinding.ivTick.invisible()
                    }
                },
                UclfantasyItemDropdownMyTeamBsFilterBinding::inflate
            )
        }
    }

    private fun setupAndBindSortState() {
        doSafeBinding {
            sortPopupHelper.setup(
                trackingBits?.eventName ?: EventName.Transfer,
                trackingBits?.screenBundle ?: getScreenParams(),
                { viewModel.currentState.selectedSortMenuItem },
                { item ->
                    viewModel.setEvent(TeamFilterEvent.SelectSortMenuItem(item))
                },
                { rowBinding, data, selected ->
                    rowBinding.tvTeamName.text = data.text
                    if (selected) {
                        rowBinding.ivTick.show()
                    } else {
                        rowBinding.ivTick.invisible()
                    }
                },
                UclfantasyItemDropdownMyTeamBsFilterBinding::inflate
            )
        }
    }

    private fun filterSortStateCollect() {
        // Second collector of the same uiState, without an exception handler, for the sort and
        // filter chips and popups.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@TeamFilterBottomSheetDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(TeamFilterSortStateCollector(this@TeamFilterBottomSheetDialog))
            }
        }
    }

    companion object {

        /**
         * Shows the team filter dialog.
         * @param trackingBits tracking data
         * @param options filter options passed to the dialog
         * @param teamSelectedCallback called with the selected teams when Done is tapped
         * @param dismissCallback called when the dialog is dismissed
         */
        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            options: FilterOptions?,
            teamSelectedCallback: (List<Team>) -> Unit,
            dismissCallback: () -> Unit
        ) {
            val complianceDialogue = TeamFilterBottomSheetDialog()
            complianceDialogue.setTeamSelectedCallback(teamSelectedCallback)
            // Both callbacks are set on the instance, not in the arguments bundle.
            complianceDialogue.onDismissCallback = dismissCallback
            complianceDialogue.arguments = bundleOf(
                "filter_option" to options,
                "tracking_data" to trackingBits
            )
            // Shown under TAG.
            complianceDialogue.safeShow(fragmentManager, TAG)
        }

        const val TAG = "TeamFilterBottomSheetDialog"
    }
}
