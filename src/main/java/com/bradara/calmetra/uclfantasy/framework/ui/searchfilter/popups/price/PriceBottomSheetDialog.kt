/*
 * show creates the sheet, keeps both callbacks on the instance and puts everything else in the
 * arguments for PriceFilterPopupViewModel. onViewCreated fills the translated texts and turns
 * slider drags, toggle clicks and Apply into events or callbacks. It then waits for the slider to
 * be laid out so the slider's width can start the view model, and renders each PriceFilterUiState
 * while the sheet is started. The slider, labels and toggle are always set from state, and Apply
 * reads the view model's current state through selectedFilterOptions.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterPriceLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.google.android.material.slider.Slider
import androidx.recyclerview.widget.DiffUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The price filter sheet: a slider over the price range with one label per whole value, the
 * "up to" value and, where the caller allows it, the affordable toggle. Apply hands the caller
 * the filter options with the chosen range; dismissing calls the dismiss callback.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
internal class PriceBottomSheetDialog :
    Hilt_PriceBottomSheetDialog<UclfantasyBottomSheetNewFilterPriceLayoutBinding>(UclfantasyBottomSheetNewFilterPriceLayoutBinding::inflate) {

    companion object {

        const val TAG = "PriceBottomSheetDialog"

        /**
         * The arguments are the ones PriceFilterPopupViewModel reads from its saved state; the
         * callbacks are set on the instance, as the other filter sheets do.
         */
        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            affordableBudget: Float,
            isAffordableToggleAvailable: Boolean,
            filterOptions: FilterOptions?,
            filterOptionsCallback: (FilterOptions) -> Unit,
            dismissCallback: () -> Unit
        ) {
            // The callbacks are fields, not arguments. A sheet the system recreates therefore has
            // filterOptionsCallback null, and Apply's ?.invoke then passes nothing back.
            PriceBottomSheetDialog().apply {
                this.filterOptionsCallback = filterOptionsCallback
                onDismissCallback = dismissCallback
                // affordableBudget is widened to Double here, so it must be read back as a Double.
                arguments = bundleOf(
                    "filter_option" to filterOptions,
                    "affordable_budget" to affordableBudget.toDouble(),
                    "is_affordable_toggle_available" to isAffordableToggleAvailable,
                    "tracking_data" to trackingBits
                )
                safeShow(fragmentManager, TAG)
            }
        }
    }

    @Inject
    lateinit var store: Store

    private val viewModel: PriceFilterPopupViewModel by viewModels()
    private var filterOptionsCallback: ((FilterOptions) -> Unit)? = null
    /**
     * Null until onViewCreated creates it; renderState only runs after that, from the collection
     * started there.
     */
    private var labelAdapter: SimpleListAdapter<UclfantasyItemPriceSeekbarLabelBinding, SeekbarLabel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a dialog fragment's style must be set before its
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.uclfantasy_FantasyTheme_NewFilterPopupStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = store.getTranslation("tf_dropdown_price_title")
        binding.tvAffordablePlayerLabel.text = store.getTranslation("affordable") { "Affordable" }
        binding.tvUpToLabel.text = store.getTranslation("up_to")
        binding.btnDone.text = store.getTranslation("done_btn") { "Apply filter" }
        // Each label item takes its width from the state, and the view model can only compute
        // those widths after InitializeUi gives it the slider width.
        labelAdapter = binding.rvLabels.setUpListAdapter(
            inflate = UclfantasyItemPriceSeekbarLabelBinding::inflate,
            itemComparator = seekbarLabelComparator,
            onBindCallback = { _, itemBinding, label ->
                itemBinding.root.setViewWidth(label.width)
                itemBinding.tvSeekbarLabel.text = label.label
            },
            itemInitCallback = { }
        )
        binding.seekBar.addOnChangeListener { slider, value, fromUser -> onSeekBarChanged(slider, value, fromUser) }
        // Uses a click listener rather than a checked-change listener. It fires after the switch
        // has toggled, so it carries the new value, and it is not triggered when renderState sets
        // isChecked.
        binding.switchAffordable.setOnClickListener {
            viewModel.setEvent(PriceFilterEvent.UpdateAffordableCheckState(binding.switchAffordable.isChecked))
        }
        // Apply uses the view model's current state, so the last value the view model accepted is
        // sent before the sheet dismisses.
        binding.btnDone.setOnClickListener {
            filterOptionsCallback?.invoke(selectedFilterOptions(viewModel.currentState))
            safeDismiss()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The labels share the slider's width, so it is sent once the slider is laid out.
            binding.seekBar.post()
            viewModel.setEvent(PriceFilterEvent.InitializeUi(binding.seekBar.width))
            // Collection starts after InitializeUi is sent, stops while the sheet is below STARTED
            // and restarts on return, when the latest state is drawn again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { renderState(it) }
            }
        }
    }

    /**
     * valueFrom and valueTo are set before value, and value is clamped into them, because Slider
     * rejects a value outside its range. Example: min 4, max 15 and currValue 20 shows the thumb
     * at 15.
     */
    private fun renderState(state: PriceFilterUiState) {
        binding.seekBar.apply {
            valueFrom = state.minValue.toFloat()
            valueTo = state.maxValue.toFloat()
            stepSize = state.stepSize
            value = state.currValue.coerceIn(state.minValue.toFloat(), state.maxValue.toFloat())
        }
        labelAdapter?.submitList(state.priceSeekbarValues)
        // Without upToText, the previous text and colour stay.
        state.upToText?.let {
            binding.tvUpToValue.text = it.text
            binding.tvUpToValue.setTextColor(requireContext().getColor(it.textColor))
        }
        binding.switchAffordable.isVisible = state.isAffordableToggleAvailable
        binding.tvAffordablePlayerLabel.isVisible = state.isAffordableToggleAvailable
        binding.switchAffordable.isChecked = state.isAffordableChecked
    }

    /**
     * The chosen maximum goes into the affordable range when the toggle is on, else into the plain
     * value range (the fields the view model reads back when the sheet opens again).
     */
    private fun selectedFilterOptions(state: PriceFilterUiState): FilterOptions {
        // Starts from the options the sheet was opened with, or from defaults, so every field this
        // sheet does not touch is passed back unchanged.
        val options = viewModel.filterOptions ?: FilterOptions()
        // Example: toggle on, min 4 and slider at 8.5 give isAffordableEnabled true and an
        // affordable range of 4 to 8.5, while newValueMin and newValueMax keep their earlier
        // values.
        return if (state.isAffordableChecked) {
            options.copy(
                isAffordableEnabled = true,
                affordableMin = state.minValue.toFloat(),
                affordableMax = state.currValue
            )
        } else {
            options.copy(
                isAffordableEnabled = false,
                newValueMin = state.minValue.toFloat(),
                newValueMax = state.currValue
            )
        }
    }

    /** Only the user's own drags move the value; the state's own updates come back here too. */
    private fun onSeekBarChanged(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) viewModel.setEvent(PriceFilterEvent.SelectValueFromSeekBar(value))
    }

    /**
     * Labels are matched by their text, so two labels with the same text would count as one item.
     */
    private val seekbarLabelComparator = object : DiffUtil.ItemCallback<SeekbarLabel>() {
        override fun areItemsTheSame(oldItem: SeekbarLabel, newItem: SeekbarLabel) = oldItem.label == newItem.label
        override fun areContentsTheSame(oldItem: SeekbarLabel, newItem: SeekbarLabel) = oldItem == newItem
    }
}
