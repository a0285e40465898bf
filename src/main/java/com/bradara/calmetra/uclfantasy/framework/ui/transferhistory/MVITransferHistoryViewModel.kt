/*
 * Loads the current user's transfer history and turns it into screen state for the transfer
 * history view. A FetchTransferHistory event starts a coroutine that reads the stored config and
 * user, sets loading, and calls GetTransferSummary. On success, one summary is mapped two ways:
 * into a totals card, and into a per-matchday list whose player swaps are marked free or charged.
 * Any other result sets an error flag with a translated message, and loading is cleared afterwards
 * in both cases.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummary
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetTransferSummary
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use case and the Store, and the Store is reused for config, translations and
 * point labels.
 */
@HiltViewModel
internal class MVITransferHistoryViewModel @Inject constructor(
    private val getTransferSummary: GetTransferSummary,
    private val store: Store
) : BaseViewModel<TransferSummaryUiEvent, TransferSummaryUiState, TransferSummaryUiEffect>() {
    override fun createInitialState(): TransferSummaryUiState = TransferSummaryUiState()

    /**
     * Each FetchTransferHistory event launches a new coroutine, and no earlier fetch is cancelled,
     * so repeated events can overlap.
     */
    override fun handleEvent(event: TransferSummaryUiEvent) {
        when (event) {
            TransferSummaryUiEvent.FetchTransferHistory -> fetchTransferPointSummary()
        }
    }

    /**
     * If store.config or CurrentUser.user is null, the coroutine returns before isLoading is set,
     * so the state is left unchanged. A missing competitionClientId falls back to "1".
     */
    private fun fetchTransferPointSummary() {
        viewModelScope.launch {
            val config = store.config ?: return@launch
            val user = CurrentUser.user ?: return@launch
            setState { copy(isLoading = true) }
            when (
                val apiResponse =
                    getTransferSummary.invoke(
                        store.config?.competitionClientId?.toString()
                            ?: "1",
                        config.platformIdAndroid.toString(),
                        user.socialId,
                        FantasyCalmeTraConstant.languageCode
                    )
            ) {
                is Resource.Success -> {
                    val transferSummary = apiResponse.data as TransferSummary
                    // The card and the list are set in one setState, so they always change
                    // together.
                    setState {
                        copy(
                            isError = false,
                            cardUiModel = mapToCardUiModel(transferSummary),
                            uiModels = mapToMDTransferUiModel(transferSummary)
                        )
                    }
                }

                else -> {
                    // Only the error fields change here, so any card and list from an earlier
                    // success stay in the state.
                    setState {
                        copy(
                            isError = true,
                            errorMessage = store.getTranslation("somethingWrong")
                        )
                    }
                }
            }
            // Runs after both branches, so the spinner always stops once a response arrives.
            setState { copy(isLoading = false) }
        }
    }

    /**
     * Sums total and deducted over every matchday, so matchdays with totals 3 and 5 and deductions
     * 0 and 4 give 8 transfers and 4 points. Only the first matchday flagged limitless or wildcard
     * is reported, and -1 means not played. A null summary or history gives 0 and -1.
     */
    private fun mapToCardUiModel(response: TransferSummary?): CardUiModel {
        val mdTransfers = response?.summaryHistory
        val totalTransfers = mdTransfers?.sumOf { it.total } ?: 0
        val totalDeductions = mdTransfers?.sumOf { it.deducted } ?: 0

        val limitlessMD = mdTransfers?.find { it.limitless == 1 }
        val wildCardMD = mdTransfers?.find { it.wildcard == 1 }

        return CardUiModel(
            totalTransfer = totalTransfers,
            deductedPts = totalDeductions,
            isLimitlessPlayed = limitlessMD != null,
            limitlessPlayedOn = limitlessMD?.matchDay ?: -1,
            isWildCardPlayed = wildCardMD != null,
            wildCardPlayedOn = wildCardMD?.matchDay ?: -1
        )
    }

    /**
     * Builds one row per matchday, or an empty list when the summary or its history is null. zip
     * pairs incoming and outgoing players by position and drops the extras of the longer list.
     * didNotPlayer is true when store.tourFtMdId is greater than the matchday.
     */
    private fun mapToMDTransferUiModel(response: TransferSummary?): List<MDTransferUiModel> {
        return response?.summaryHistory?.map { summary ->
            MDTransferUiModel(
                matchDay = summary.matchDay,
                deducted = summary.deducted,
                deductedPtsPt = summary.deducted.withPointsLabel(store),
                transferMade = summary.total,
                isUnlimited = summary.isUnlimited == 1,
                isLimitless = summary.limitless == 1,
                isWildCard = summary.wildcard == 1,
                playerInOut = summary.playerIn.zip(summary.playerOut) { playerIn, playerOut ->
                    PlayerInOut(
                        playerIn,
                        playerOut,
                        0,
                        "0 pts",
                        true,
                        store.getTranslation("trans_history_free") { "Free" },
                        store.getTranslation("mPts")
                    )
                }.mapIndexed { index: Int, playerInOut: PlayerInOut ->
                    // Transfers beyond the allowed count cost 4 points each
                    val isFree = index + 1 <= summary.transfersAllowed
                    // Overwrites the placeholder points set on PlayerInOut. With transfersAllowed
                    // 2 and three pairs, indexes 0 and 1 are free because 1<=2 and 2<=2. Index 2
                    // costs -4, labelled through withPointsLabel.
                    playerInOut.copy(
                        pointsDeducted = if (isFree) 0 else 4.unaryMinus(),
                        pointsDeductedPtsPt = when (isFree) {
                            true -> 0.withPointsLabel(store)
                            else -> 4.unaryMinus().withPointsLabel(store)
                        },
                        isFree = index + 1 <= summary.transfersAllowed
                    )
                },
                matchDayLabel = store.getTranslation("ls_rd${summary.matchDay}"),
                wildCardLabel = store.getTranslation("wildcard") { "Wildcard" },
                limitlessLabel = store.getTranslation("limitless") { "Limitless" },
                freeAndUnlimitedLabel = store.getTranslation("free_and_unlimited_transfers") { "Unlimited free transfers" },
                ptsLabel = store.getTranslation("mPts"),
                deductedLabel = store.getTranslation("deducted") { "Deducted" },
                noTransferMadeLabel = store.getTranslation("no_transfers_made") { "No transfers made" },
                didNotPlayer = (store.tourFtMdId > summary.matchDay)
            )
        } ?: emptyList()
    }
}
