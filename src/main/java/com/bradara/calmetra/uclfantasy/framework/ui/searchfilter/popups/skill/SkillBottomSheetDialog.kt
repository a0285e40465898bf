/*
 * Shows a bottom sheet where the user picks skills from a list and applies them as a filter. The
 * companion's show sets the selection and dismiss callbacks on a new instance, puts the default
 * filter and the tracking data into its arguments, and shows it. When the view is created, it sets
 * the translated texts, builds the list adapter and starts two collectors on the view model's
 * uiState. They run only while the view is at least STARTED: one enables or disables the
 * select-all and clear buttons, and the other sizes the items and submits the skills. Item taps,
 * select all and clear go to the view model as events, and Done hands the current selection to the
 * callback before dismissing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill

import android.graphics.Typeface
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
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterSkillBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterSkillLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
internal class SkillBottomSheetDialog :
    Hilt_SkillBottomSheetDialog<UclfantasyBottomSheetNewFilterSkillBinding>(UclfantasyBottomSheetNewFilterSkillBinding::inflate) {

    companion object {

        const val TAG = "SkillBottomSheetDialog"

        /**
         * Callbacks are stored on the instance as plain fields, while the filter and tracking data
         * travel in the arguments bundle.
         */
        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            defaultSkillFilter: FilterOptions?,
            selectedSkillsCallback: (List<Skill>) -> Unit,
            dismissCallback: () -> Unit
        ) {
            SkillBottomSheetDialog().apply {
                setSelectedSkillsCallback(selectedSkillsCallback)
                onDismissCallback = dismissCallback
                // The "tracking_data" key must match the one read in onCreate, or trackingBits
                // stays null and item taps record nothing.
                arguments = bundleOf(
                    "filter_option" to defaultSkillFilter, Pair(
                        "tracking_data",
                        trackingBits
                    )
                )
                safeShow(fragmentManager, TAG)
            }
        }
    }

    private val viewModel: SkillFilterViewModel by viewModels()
    /**
     * Null until set by show; the Done click invokes it with a safe call, so nothing is delivered
     * if it was never set.
     */
    private var selectedSkillsCallback: ((List<Skill>) -> Unit)? = null
    /**
     * Assigned in setUpAdapter; SkillListCollector submits through it with a safe call, so
     * emissions before assignment are skipped.
     */
    private var adapter: SimpleListAdapter<UclfantasyItemNewFilterSkillLayoutBinding, SkillUiModel>? =
        null

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    /**
     * Stays null when the arguments lack tracking data, and item taps then skip the tracking
     * branch entirely.
     */
    private var trackingBits: TrackingBits? = null

    fun setSelectedSkillsCallback(selectedSkillsCallback: (List<Skill>) -> Unit) {
        this.selectedSkillsCallback = selectedSkillsCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.uclfantasy_FantasyTheme_NewFilterPopupStyle)
        // BundleCompat takes the class explicitly so the same parcel lookup works across API
        // levels.
        trackingBits = arguments?.let {
            BundleCompat.getParcelable(it, "tracking_data", TrackingBits::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = store.getTranslation("select_position") { "Select a position" }
        setUpAdapter()
        handleDoneBtn()

        // repeatOnLifecycle cancels collection when the view stops and restarts it on start, so
        // the buttons reflect the latest state whenever the sheet is visible again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Update the select all / clear buttons
                viewModel.uiState.collect(FilterStateCollector())
            }
        }
    }

    private fun handleDoneBtn() {
        binding.apply {
            btnDone.text = store.getTranslation("done_btn") { "Apply filter" }
            btnDone.setOnClickListener {
                Logger.i("SELECTED:${viewModel.currentState.selected.map { it }.toList().joinToString {
                    it.full
                }}")
                // map { it }.toList() builds a new list from the current selection, so the
                // callback gets a list separate from the state object.
                selectedSkillsCallback?.invoke(viewModel.currentState.selected.map { it }.toList())
                safeDismiss()
            }

            tvSelectAll.text = store.getTranslation("select_all") { "Select all" }
            tvSelectAll.setOnClickListener {
                // The view model decides which skills become selected; the resulting state
                // re-enables or disables these buttons through FilterStateCollector.
                viewModel.setEvent(SkillFilterUiEvent.SelectAllTeam)
            }

            tvClear.text = store.getTranslation("clear") { "Clear" }
            tvClear.setOnClickListener {
                viewModel.setEvent(SkillFilterUiEvent.ClearAllTeam)
            }
        }
    }

    private fun setUpAdapter() {
        // Shared between the bind callback and SkillListCollector. The collector writes it before
        // calling submitList, so every bind reads the width computed for that emission; it is 0
        // before the first emission.
        val itemWidth = Ref.IntRef()

        adapter = binding.rvSkills.setUpListAdapter(
            inflate = UclfantasyItemNewFilterSkillLayoutBinding::inflate,
            itemComparator = SkillUiModel.SkillUiModelComparator,
            onBindCallback = { _, itemPositionLayoutBinding, skillUiModel ->
                itemPositionLayoutBinding.root.setViewWidth(itemWidth.element)

                val skill = skillUiModel.skill
                val isSelected = skillUiModel.isSelected

                itemPositionLayoutBinding.apply {
                    tvShortPositionText.text = skill.short
                    tvFullPositionText.text = skill.full
                    // Set dynamic text and stroke colors
                    cardPositionRoot.setCardBackgroundColor(
                        this.root.context.getColor(
                            if (isSelected) R.color.uclfantasy_text01
                            else android.R.color.transparent
                        )
                    )
                    tvShortPositionText.setTypeface(
                        null,
                        if (isSelected) Typeface.BOLD else Typeface.NORMAL
                    )
                    tvShortPositionText.setTextColor(
                        tvShortPositionText.context.getColor(
                            if (isSelected) R.color.uclfantasy_white
                            else R.color.uclfantasy_text02_on_light
                        )
                    )
                    tvShortPositionText.setBackgroundResource(
                        if (isSelected) R.drawable.uclfantasy_bg_skill_circle
                        else R.drawable.uclfantasy_bg_skill_circle_stroke
                    )

                    ivTick.isVisible = isSelected
                }
                itemPositionLayoutBinding.root.setOnClickListener {

                    // isSelected is the value captured when the row was bound, so tracking fires
                    // only for taps that select a skill, not for taps that deselect it.
                    if (!isSelected) {
                        //Tracking - only when not selected
                        trackingBits?.let {
                            // A missing level in the config, in the "skill" map or for this
                            // skill's id skips the event. For example, parameter "X" gives the
                            // event "Select Position filter - X".
                            store.config?.trackingKeys?.get("skill")
                                ?.get(skillUiModel.skill.id.toString())?.let { parameter ->
                                    track.event(
                                        "Select {filter_name} filter - {parameter}".replace("{filter_name}", "Position")
                                            .replace("{parameter}", parameter),
                                        it.eventName,
                                        screenParams = it.screenBundle,
                                    )
                                }
                        }
                    }
                    //Actual action
                    viewModel.setEvent(SkillFilterUiEvent.ToggleSkillSelected(skillUiModel.skill))
                }
            },
            itemInitCallback = { }
        )

        // Collect latest skills
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The enclosing launch has an empty CoroutineExceptionHandler, so an exception thrown
            // while collecting ends this collection without reaching the default handler.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Submit skills
                viewModel.uiState.collect(SkillListCollector(itemWidth = itemWidth))
            }
        }
    }

    /**
     * Only toggles the two header buttons; the skill rows are updated separately by
     * SkillListCollector.
     */
    private inner class FilterStateCollector : FlowCollector<SkillFilterUiState> {
        override suspend fun emit(value: SkillFilterUiState) {
            binding.tvSelectAll.setEnabledWithAlpha(
                isEnabled = value.isSelectAllEnable,
            )
            binding.tvClear.setEnabledWithAlpha(
                isEnabled = value.isClearEnabled,
            )
        }
    }

    private inner class SkillListCollector(val itemWidth: Ref.IntRef) :
        FlowCollector<SkillFilterUiState> {
        override suspend fun emit(value: SkillFilterUiState) {
            // Wait until the list is laid out so its width is known
            binding.rvSkills.post()
            // Integer division drops any remainder. For example, a 1080 px list gives 270 px
            // items, and so does a 1083 px list.
            itemWidth.element = binding.rvSkills.width / 4
            // The list is diffed with SkillUiModelComparator, so only rows whose models changed
            // are rebound, for example after a selection toggle.
            adapter?.submitList(value.skills)
        }
    }
}
