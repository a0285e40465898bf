/*
 * Drives the price filter popup, which has a seekbar for the highest price. initializeUi reads the
 * price range and step size from the store's constraints, builds one equal-width label per whole
 * price and restores the chosen maximum from the saved FilterOptions. Seekbar moves and the
 * affordable toggle both set currValue, rounded to stepSize, and rebuild upToText through
 * getUptoText. Every state change runs in a viewModelScope coroutine. The seekbar and toggle
 * events read currentState.stepSize, so they rely on initializeUi having set it first.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.constraint.NewPriceFilter
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayerCount
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.roundToMultiplier
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PriceFilterPopupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val store: Store,
    private val getLocalPlayerCount: GetLocalPlayerCount,
    private val playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
) : BaseViewModel<PriceFilterEvent, PriceFilterUiState, PriceFilterEffect>() {

    override fun createInitialState(): PriceFilterUiState = PriceFilterUiState()

    /**
     * These saved-state entries are read once, at construction, and are null or false when their
     * keys are absent.
     */
    val filterOptions = savedStateHandle.get<FilterOptions?>("filter_option")
    /**
     * When the affordable box is checked, this budget becomes the seekbar value.
     */
    private val affordableBudget: Double = savedStateHandle.get<Double?>("affordable_budget") ?: 0.0
    private val isAffordableToggleAvailable: Boolean =
        savedStateHandle.get<Boolean>("is_affordable_toggle_available") ?: false



    // region ui event

    override fun handleEvent(event: PriceFilterEvent) {
        when (event) {
            is PriceFilterEvent.InitializeUi -> initializeUi(event)

            is PriceFilterEvent.UpdateAffordableCheckState ->
                viewModelScope.launch {
                    // Checking the box jumps to the budget. Unchecking it keeps the current
                    // seekbar value.
                    val value = if (event.isCheck) affordableBudget.toFloat() else currentState.currValue
                    val nextUpToText = getUptoText(value, event.isCheck)
                    setState {
                        copy(
                            upToText = nextUpToText,
                            isAffordableChecked = event.isCheck,
                            currValue = roundToMultiplier(value, currentState.stepSize)
                        )
                    }
                }

            is PriceFilterEvent.SelectValueFromSeekBar ->
                viewModelScope.launch {
                    // Moving the seekbar always clears the affordable check, so no player count is
                    // queried.
                    val nextUpToText = getUptoText(event.value, isAffordableChecked = false)
                    setState {
                        copy(
                            upToText = nextUpToText,
                            isAffordableChecked = false,
                            currValue = roundToMultiplier(event.value, stepSize = currentState.stepSize)
                        )                        
                    }
                }
        }
    }

    // endregion

    // region ui


    private fun initializeUi(event: PriceFilterEvent.InitializeUi) {
        viewModelScope.launch {
            // With no constraints in the store, the range falls back to 4 to 13 in steps of 0.5.
            val priceFilter = store.constraints?.newPriceFilter ?: NewPriceFilter(4f, 13f, 0.5f)

            var minValue = priceFilter.min.toInt()
            var maxValue = priceFilter.max.toInt()
            var stepSize = priceFilter.stepSize

            // one label per whole price value, sharing the seekbar width equally
            val seekbarMax = maxValue - minValue + 1
            // For example, a width of 1000 with a range of 4 to 13 gives seekbarMax 10, so each of
            // the 10 labels gets 100.
            val unit = event.seekBarWidth / seekbarMax

            val seekbarValues =
                (minValue..maxValue).map { SeekbarLabel(width = unit, label = scaleTo(it)) }

            val isAffordableEnabled = filterOptions?.isAffordableEnabled ?: false
            // Restores the saved maximum from affordableMax or newValueMax, depending on the saved
            // toggle. It falls back to the range maximum when that value is null.
            val maxValueForSeekbar = if (isAffordableEnabled) {
                filterOptions?.affordableMax ?: maxValue.toFloat()
            } else {
                filterOptions?.newValueMax ?: maxValue.toFloat()
            }

            // minValue is passed explicitly because the state still holds the old minimum until
            // the setState below runs.
            val upToText = getUptoText(maxValueForSeekbar, isAffordableEnabled, minValue)

            setState {
                copy(
                    minValue = minValue,
                    maxValue = maxValue,
                    stepSize = priceFilter.stepSize,
                    priceSeekbarValues = seekbarValues,
                    upToText = upToText,
                    isAffordableChecked = isAffordableEnabled,
                    isAffordableToggleAvailable = isAffordableToggleAvailable,
                    currValue = roundToMultiplier(maxValueForSeekbar, stepSize),
                )

            }
        }
    }

    /**
     * Formats value as currency and picks its colour. Only a checked affordable box triggers a
     * local player count; the colour changes only when that count is zero.
     */
    private suspend fun getUptoText(
        value: Float,
        isAffordableChecked: Boolean,
        minValue: Int = currentState.minValue,
    ): UpToText {
        return if (isAffordableChecked) {
            // in case of affordable price check current player count before setting state
            val affordableFilterOptionsForCalculatingPlayerCount = filterOptions?.copy(
                isAffordableEnabled = true,
                newValueMin = minValue.toFloat(),
                newValueMax = value,
                affordableMin = null,
                affordableMax = null
            )

            val query = playerPagingQueryBuilder.buildQuery(
                searchQuery = "",
                filterOptions = affordableFilterOptionsForCalculatingPlayerCount,
                isForCount = true
            )
            // A null count is treated as zero players.
            val playerCount = getLocalPlayerCount(query) ?: 0

            // No matching player gives the support04 colour. Any match gives secondary01.
            if (playerCount == 0) {
                UpToText(
                    textColor = R.color.uclfantasy_support04,
                    text = playerViewTextFormatter.formatCurrencyValueString(value)
                )
            } else {
                UpToText(
                    textColor = R.color.uclfantasy_secondary01,
                    text = playerViewTextFormatter.formatCurrencyValueString(value)
                )
            }
        } else {
            UpToText(
                textColor = R.color.uclfantasy_secondary01,
                text = playerViewTextFormatter.formatCurrencyValueString(value)
            )
        }
    }

    // endregion

    companion object {
        private const val TAG = "PriceFilterPopupViewMod"
    }
}
