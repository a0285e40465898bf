/*
 * Shows a full-height bottom sheet where the user picks one or more teams from a list, with Select
 * all, Clear, a filter menu and a sort menu, and hands the picked teams back through a callback
 * when Done is tapped. The view model owns all selection, filter and sort state: taps are sent to
 * it as TeamFilterEvent values, and two collectors of its uiState redraw the team list, the button
 * states and which dropdown is open. The filter and sort dropdowns are two injected popup helpers
 * that must be set up before a state asks to show them. A companion show call builds the dialog,
 * attaches the callbacks and puts the tracking data into arguments, which onCreate reads back.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.searchfilter.popups.team

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetNewFilterTeamBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDropdownMyTeamBsFilterBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterTeamLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.weurofantasy.framework.ui.common.loadFlagUrl
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Hilt-injected bottom sheet whose layout binding is inflated by the base class from the generated
 * binding's inflate function.
 */
@AndroidEntryPoint
class TeamFilterBottomSheetDialog :
    Hilt_TeamFilterBottomSheetDialog<WeurofantasyBottomSheetNewFilterTeamBinding>(
        WeurofantasyBottomSheetNewFilterTeamBinding::inflate
    ) {

    /**
     * Helper that drives the sort dropdown anchored to sortTeam.
     */
    @Inject
    lateinit var sortPopupHelper: FragmentTeamFilterSortPopupHelper

    /**
     * Helper of the same type that drives the filter dropdown anchored to filterTeam.
     */
    @Inject
    lateinit var filterPopupHelper: FragmentTeamFilterSortPopupHelper

    private val viewModel: TeamFilterViewModel by viewModels()
    /**
     * Held only in this field and not in arguments, so a dialog the framework recreates has no
     * callback and Done then only dismisses.
     */
    private var teamSelectedCallback: ((List<Team>) -> Unit)? = null

    fun setTeamSelectedCallback(teamSelectedCallback: (List<Team>) -> Unit) {
        this.teamSelectedCallback = teamSelectedCallback
    }

    /**
     * Read from arguments in onCreate; stays null when the caller put none there, which turns off
     * the item-click tracking and makes the sort popup fall back to transfer tracking.
     */
    private var trackingBits: TrackingBits? = null
    private fun bindUiState() {
        // The handler has an empty body, so an exception thrown in this collector is dropped
        // instead of crashing the screen.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Each emission re-evaluates both buttons, so Select all and Clear stay in
                    // step with the current selection.
                    setEnabledWithAlpha(binding.tvSelectAll, it.isSelectAllCTAEnabled)
                    setEnabledWithAlpha(binding.tvClear, it.isClearCTAEnabled)
                    setTeamListData(it)
                }
            }
        }
    }

    private fun setTeamListData(state: TeamFilterUiState) {
        // The old team order is copied before submitList replaces currentList, so it can be
        // compared once the new list is committed.
        val oldList = teamsAdapter?.currentList?.map { it.team }?.let { ArrayList(it) }
        val newList = state.teamList.map { it.team }.let { ArrayList(it) }
        // The Runnable runs only after the diff is applied, so the scroll happens with the new
        // rows in place; nothing happens while the adapter is still null.
        teamsAdapter?.submitList(state.teamList,
            Runnable {
              oldList.scrollIfListChanged(newList)
            })
    }

    private fun ArrayList<Team>?.scrollIfListChanged(listToCompare: ArrayList<Team>?) {
        // ArrayList equality compares element by element in order, so a reorder from [A,B,C] to
        // [C,A,B] scrolls to the top, while a state whose teams compare equal in the same order
        // leaves the position alone.
        if(this != listToCompare){
            binding.rvTeams.safePost {
                binding.rvTeams.scrollToPosition(0)
            }
        }


    }

    /**
     * Null until setupTeamAdapter runs in onViewCreated.
     */
    private var teamsAdapter: SimpleListAdapter<WeurofantasyItemNewFilterTeamLayoutBinding, TeamState>? =
        null

    @Inject
    lateinit var track: Track
    @Inject
    lateinit var store: Store

    /**
     * Transfer-mode screen parameters, used for the filter popup and as the sort popup's fallback
     * when no trackingBits were passed.
     */
    private fun getScreenParams() = track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE)

    private fun setClearAndSelectAll() {
       // The lambda supplies the English text when the store has no translation for the key.
       binding.tvSelectAll.text = store.getTranslation("select_all") { "Select all" }
        binding.tvSelectAll.setOnClickListener {
            viewModel.setEvent(TeamFilterEvent.SelectAllTeam)
        }

       binding.tvClear.text = store.getTranslation("clear") { "Clear" }
       binding.tvClear.setOnClickListener {
           viewModel.setEvent(TeamFilterEvent.ClearAllTeam)
       }
    }

    private fun setListeners() {
        binding.btnDone.setOnClickListener {
            // Reads selectedTeams from the view model at tap time, so it reflects every toggle,
            // Select all and Clear made before Done.
            teamSelectedCallback?.invoke(viewModel.currentState.selectedTeams)
            safeDismiss()
        }
    }

    /**
     * Ratio handed to the base sheet, set here to 1f.
     */
    override val heightRatio: Float
        get() = 1f

    private fun setTranslations() {
       binding.tvTitle.text = store.getTranslation("select_team") { "Select a team" }
       binding.btnDone.text = store.getTranslation("done_btn") { "Done" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog window is built, for the style to apply.
        setStyle(STYLE_NORMAL,R.style.weurofantasy_FantasyTheme_NewFilterPopupStyle)
        trackingBits = arguments?.let {
            BundleCompat.getParcelable(it, TRACKING_EVENT, TrackingBits::class.java)
        }
    }

    /**
     * setupTeamAdapter comes before bindUiState so the first list emission finds an adapter to
     * submit to, and both popups are set up before the collector that may show them starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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

private fun filterSortStateCollect() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs alongside the collector in bindUiState on the same uiState, handling only the
            // filter and sort controls.
            viewModel.uiState.collect { state ->
                if(state.isPlayOffEnded){
                    // The filter button and its items appear only once isPlayOffEnded is true; the
                    // sort items are refreshed on every emission.
                    filterPopupHelper.setPopupItems(state.menuFilterItems)
                    binding.filterTeam.show()
                }else{
                    binding.filterTeam.hide()
                }
                sortPopupHelper.setPopupItems(state.menuSortItems)
                binding.filterTeam.text = state.selectedFilterMenuItem?.text
                binding.sortTeam.text = state.selectedSortMenuItem?.text
                // Only one dropdown is open at a time. For example, tapping filterTeam emits
                // FILTER, which whitens the filter button, opens the filter popup and closes the
                // sort popup; when that popup closes its callback sends NOT_SELECTED, which resets
                // both tints and dismisses both popups, so a later emission does not reopen it.
                when(state.isFilterClicked){
                    FilterSortSelectedEnum.FILTER ->{
                        binding.filterTeam.backgroundTintList = ContextCompat.getColorStateList(requireContext(), android.R.color.white)
                        binding.sortTeam.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.weurofantasy_ui01_on_light)
                        filterPopupHelper.show(binding.filterTeam){
                            viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.NOT_SELECTED))
                        }
                        sortPopupHelper.dismiss()
                    }
                    FilterSortSelectedEnum.SORT ->{
                        binding.sortTeam.backgroundTintList = ContextCompat.getColorStateList(requireContext(), android.R.color.white)
                        binding.filterTeam.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.weurofantasy_ui01_on_light)
                        sortPopupHelper.show(binding.sortTeam){
                            viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.NOT_SELECTED))
                        }
                        filterPopupHelper.dismiss()
                    }
                    else ->{
                        binding.filterTeam.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.weurofantasy_ui01_on_light)
                        binding.sortTeam.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.weurofantasy_ui01_on_light)
                        filterPopupHelper.dismiss()
                        sortPopupHelper.dismiss()
                    }

                }
            }
        }
    }
}




    /**
     * Unlike the sort popup, this one always tracks with EventName.Transfer and the transfer
     * screen parameters, whatever trackingBits holds.
     */
    private fun setupAndBindFilterState() = doSafeBinding { binding ->
        val fragment = this@TeamFilterBottomSheetDialog
        val fragmentScreenParams = fragment.getScreenParams()
          fragment.filterPopupHelper.setup(
            eventName = EventName.Transfer,
            screenParamBundle = fragmentScreenParams,
            onFilterItemSelected = {
                viewModel.setEvent(TeamFilterEvent.SelectFilterMenuItem(it))
            },
            getSelected = {
                viewModel.currentState.selectedFilterMenuItem
            },
            bindingFactory = WeurofantasyItemDropdownMyTeamBsFilterBinding::inflate,
            bindRow = { rowBinding, data, isSelected ->
                rowBinding.tvTeamName.text = data.text
                val ivTick = rowBinding.ivTick
                if (isSelected) ivTick.show() else ivTick.invisible()
            })
    }

    /**
     * Tracking comes from trackingBits when present, otherwise from EventName.Transfer and the
     * transfer screen parameters.
     */
    private fun setupAndBindSortState() = doSafeBinding { binding ->

           sortPopupHelper.setup(
            eventName = trackingBits?.eventName ?: EventName.Transfer,
            screenParamBundle = trackingBits?.screenBundle ?: getScreenParams(),
            onFilterItemSelected = {
                viewModel.setEvent(TeamFilterEvent.SelectSortMenuItem(it))
            },
            getSelected = {
                viewModel.currentState.selectedSortMenuItem
            },
            bindingFactory = WeurofantasyItemDropdownMyTeamBsFilterBinding::inflate,
            bindRow = { rowBinding, data, isSelected ->
                rowBinding.tvTeamName.text = data.text
                val ivTick = rowBinding.ivTick
                if (isSelected) ivTick.show() else ivTick.invisible()
            })
    }

    private fun setupTeamAdapter() {
        teamsAdapter = SimpleListAdapter<WeurofantasyItemNewFilterTeamLayoutBinding, TeamState>(
            bindingFactory = WeurofantasyItemNewFilterTeamLayoutBinding::inflate,
            comparator = TeamState.teamStateComparator,
            onBind = {_ , binding, data ->
                val nextMatch = data.team.upComingList?.firstOrNull()
                binding.tvTeamName.text = data.team.webName
                binding.ivTeamFlag.loadFlagUrl(data.team.teamFlagUrl)

                /************  Binding Next Match Team Details ************/

                val vsText = nextMatch?.run {
                    // Yields null when there is no next match, so the check against false below
                    // hides the row for both missing data and a missing match; the
                    // qualified-status block further down then sets the row's visibility again
                    // from matchDateLocalWithOffset alone.
                    vsCCode.isNullOrBlank() || vsTLoc.isNullOrBlank() || matchDate.isNullOrBlank()
                }.let {nextMatchDataMissing ->
                    if (nextMatchDataMissing != false)
                        View.GONE
                    else
                        View.VISIBLE
                }

              binding.tvVsTeam.visibility = vsText

                binding.tvVsTeam.text = nextMatch?.let {
                    // With home/away enabled the line reads as the vs text, the opponent code, its
                    // location in parentheses, then the date; otherwise the location is left out.
                    // The date is parsed with MM/dd/yyyy HH:mm:ss and shown as day of month plus
                    // full month name.
                    if(store.config?.isHomeAwayTeamEnable == true){
                        "${store.playerTranslations.vs} ${nextMatch.vsCCode} (${nextMatch.vsTLoc}) - ${CalendarUtils.convertDateStringToSpecifiedDateString(nextMatch.matchDateLocalWithOffset, "MM/dd/yyyy HH:mm:ss", outputFormatPattern = "d MMMM")}"
                    }else{
                        "${store.playerTranslations.vs} ${nextMatch.vsCCode} - ${CalendarUtils.convertDateStringToSpecifiedDateString(nextMatch.matchDateLocalWithOffset, "MM/dd/yyyy HH:mm:ss", outputFormatPattern = "d MMMM") }"
                    }
                }

                /************  Binding My Team Selection ************/
                binding.root.isSelected = data.isSelected
                if(data.isSelected){
                    // The check overlay and tick follow isSelected, so rows recycled by the
                    // adapter never keep a stale tick.
                    binding.viewCheck.show()
                    binding.ivCheck.show()
                }else{
                    binding.viewCheck.hide()
                    binding.ivCheck.hide()
                }

                /************  Binding Team qualifiedStatus ************/
                when (data.team.qualifiesStatus) {
                    // Both branches apply the same rule to tvVsTeam; they differ only in whether
                    // the qualified label is shown.
                    QualifiedStatus.QUALIFIED -> {
                        binding.tvQualified.show()
                        if(nextMatch?.matchDateLocalWithOffset?.isNotEmpty() == true){
                            binding.tvVsTeam.show()
                        }else{
                            binding.tvVsTeam.hide()
                        }
                    }

                    else -> {
                        binding.tvQualified.hide()
                        if(nextMatch?.matchDateLocalWithOffset?.isNotEmpty() == true){
                            binding.tvVsTeam.show()
                        }else{
                            binding.tvVsTeam.hide()
                        }
                    }
                }

                /************  Binding Team item click ************/

                binding.root.setOnClickListener {
                    // Tracking fires only when a row is being selected, not deselected, and only
                    // when trackingBits exist. The placeholders are filled in so a team whose
                    // webName is N gives Select Team filter - N.
                    if(!data.isSelected){
                        trackingBits?.let { bits ->
                            val eventData =
                                "Select {filter_name} filter - {parameter}".replace(
                                    "{filter_name}",
                                    "Team"
                                ).replace(
                                    "{parameter}",
                                    data.team.webName
                                )
                            track.event(
                                eventName = eventData,
                                navEventNamePrefix = bits.eventName,
                                screenParamBundle = bits.screenBundle
                            )
                        }
                    }
                    // Sent for every tap, selected or not; the view model decides the new
                    // selection and the adapter redraws from the resulting state.
                    viewModel.setEvent(TeamFilterEvent.TeamItemClick(data.team))
                }
            }
        )
        // Only the adapter is set here, so the list depends on a layout manager that is not
        // attached in this method.
        binding.rvTeams.adapter = teamsAdapter

    }


    /**
     * These taps only record which dropdown should open; filterSortStateCollect does the opening
     * when the state arrives.
     */
    private fun sortFilterListener(){
        binding.filterTeam.setOnClickListener {
            viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.FILTER))
        }

        binding.sortTeam.setOnClickListener {
            viewModel.setEvent(TeamFilterEvent.IsFilterSelected(FilterSortSelectedEnum.SORT))
        }
    }


    companion object {
        const val TAG = "TeamFilterBottomSheetDialog"
        private const val FILTER_OPTIONS = "filter_option"
        /**
         * Key under which show stores trackingBits and onCreate reads them back.
         */
        private const val TRACKING_EVENT = "tracking_data"

        /**
         * Callbacks are set on the new instance before it is shown, and the arguments bundle
         * carries filterOptions and trackingBits. The dialog is added under TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            filterOptions: FilterOptions?,
            teamSelectedCallback: (List<Team>) -> Unit,
            dismissCallback:() -> Unit
        ) {
            val dialog = TeamFilterBottomSheetDialog().apply {
                setTeamSelectedCallback(teamSelectedCallback)
                setOnDismissCallback(dismissCallback)
                arguments = bundleOf(
                    FILTER_OPTIONS to filterOptions,
                    TRACKING_EVENT to trackingBits
                )
            }
            dialog.safeShow(fragmentManager, TAG)
        }
    }
}
