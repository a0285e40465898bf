/*
 * Loads the user's transfer history for the tournament and turns it into two screen models: a
 * totals card and a list of swapped players for each matchday. When the view model is created it
 * starts one fetch on the IO dispatcher. That fetch reads the store config and the saved user,
 * then calls the transfer summary interactor. On success it posts both mapped models through
 * LiveData; any other result posts a translated error event instead. The mappers read translations
 * and the first-matchday id from the shared Store.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummary
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetTransferSummary
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@HiltViewModel
class TransferPointSummaryViewModel @Inject constructor(
    private val getTransferSummary: GetTransferSummary,
    val store: Store,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    /**
     * Holds the season totals card; it is written only from the background fetch, through
     * postValue.
     */
    private val _cardSummary = MutableLiveData<CardUiModel>()
    val cardSummary: LiveData<CardUiModel> = _cardSummary

    /**
     * A successful fetch posts null here, so observers must accept a null value as well as an
     * Event.
     */
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = _error

    /**
     * One entry per matchday in the history, in the same order as the summary's list.
     */
    private val _mdTransfers = MutableLiveData<List<MDTransferUiModel>>()
    val mdTransfers: LiveData<List<MDTransferUiModel>> = _mdTransfers

    private fun mapToCardUiModel(summary: TransferSummary?): CardUiModel {
        // A null summary or null history gives zero totals, both chips not played and -1 as their
        // matchday.
        val totalTransfersMade = summary?.summaryHistory?.sumOf { it -> it.total } ?: 0
        val totalPoints = summary?.summaryHistory?.sumOf { it -> it.deducted } ?: 0
        // The flags are ints and only the value 1 counts as played; firstOrNull reports the
        // earliest listed matchday, so wildcard=1 on matchdays 3 and 7 gives 3.
        val limitlessMatchday = summary?.summaryHistory?.firstOrNull { it.limitless == 1 }
        val limitlessRoundNo = limitlessMatchday?.matchDay ?: -1
        val wildcardMatchday = summary?.summaryHistory?.firstOrNull { it.wildcard == 1 }
        val wildcardRoundNo = wildcardMatchday?.matchDay ?: -1

        return CardUiModel(
            totalTransfer = totalTransfersMade,
            deductedPts = totalPoints,
            isWildCardPlayed = wildcardMatchday != null,
            wildCardPlayedOn = wildcardRoundNo,
            isLimitlessPlayed = limitlessMatchday != null,
            limitlessPlayedOn = limitlessRoundNo
        )
    }

    private fun mapToMDTransferUiModel(summary: TransferSummary?): List<MDTransferUiModel> {
        // With no summary or no history, the screen gets an empty list rather than placeholder
        // rows.
        val history = summary?.summaryHistory ?: return emptyList()

        return history.map { mdSummary ->
            val totalTransfers = mdSummary.total
            val totalPoints = mdSummary.deducted
            // The matchday number also builds the label key, so matchday 5 looks up ls_rd5.
            val mdNo = mdSummary.matchDay
            val isLimitless = mdSummary.limitless == 1
            val isWildcard = mdSummary.wildcard == 1
            val isUnlimited = mdSummary.isUnlimited == 1
            // zip pairs incoming and outgoing players by position and stops at the shorter list,
            // so any unmatched player gets no row.
            val playersIn = mdSummary.playerIn
            val playersOut = mdSummary.playerOut

            // Transfers within the allowed count are free, every further one costs 4 points
            val pairedRows = playersIn.zip(playersOut).map { (pIn, pOut) ->
                PlayerInOut(
                    playerIn = pIn,
                    playerOut = pOut,
                    pointsDeducted = 0,
                    isFree = true,
                    freeLabel = store.getTranslation("trans_history_free") { "Free" },
                    ptsLabel = store.getTranslation("mPts")
                )
            }.toList().mapIndexed { index, row ->
                val isFree = index + 1 <= mdSummary.transfersAllowed
                // Example: with transfersAllowed 1 and three pairs, index 0 stays free at 0 points
                // while indices 1 and 2 each get -4.
                row.copy(
                    pointsDeducted = if (isFree) 0 else -4,
                    isFree = isFree
                )
            }.toList()

            // Matchdays numbered below store.tourFtMdId (the team's first matchday) show as not played.
            MDTransferUiModel(
                matchDay = mdNo,
                transferMade = totalTransfers,
                deducted = totalPoints,
                isUnlimited = isUnlimited,
                isWildCard = isWildcard,
                isLimitless = isLimitless,
                playerInOut = pairedRows,
                matchDayLabel = store.getTranslation("ls_rd$mdNo"),
                wildCardLabel = store.getTranslation("wildcard") { "Wildcard" },
                limitlessLabel = store.getTranslation("limitless") { "Limitless" },
                freeAndUnlimitedLabel = store.getTranslation("free_and_unlimited_transfers") { "Unlimited free transfers" },
                ptsLabel = store.getTranslation("mPts"),
                deductedLabel = store.getTranslation("deducted") { "Deducted" },
                noTransferMadeLabel = store.getTranslation("no_transfers_made") { "No transfers made" },
                didNotPlayer = store.tourFtMdId > mdNo
            )
        }
    }

    /**
     * Each call launches a new coroutine. If the config or the saved user is missing, it returns
     * without posting anything.
     */
    fun fetchTransferPointSummary() {
        viewModelScope.launch(Dispatchers.IO) {
            val config = store.config ?: return@launch
            val user = preferenceManager.user.first() ?: return@launch
            // The request always asks from matchday "1"; this is separate from store.tourFtMdId,
            // which the mapper uses for didNotPlayer.
            val tourFtMdId = "1"
            val platformId = config.platformIdAndroid.toString()
            val domainId = user.socialId
            val langCode = FantasyCalmeTraConstant.languageCode

            when (val result = getTransferSummary(tourFtMdId, platformId, domainId, langCode)) {
                is Resource.Success -> {
                    // Posting null replaces any earlier error event, so a retry that succeeds
                    // clears the shown message.
                    _error.postValue(null)
                    _cardSummary.postValue(mapToCardUiModel(result.data))
                    _mdTransfers.postValue(mapToMDTransferUiModel(result.data))
                }

                else -> {
                    // Every non-Success Resource ends here, and the posted text is the translation
                    // for this key.
                    val errorKey = "somethingWrong"
                    _error.postValue(Event(store.getTranslation(errorKey)))
                }
            }
        }
    }

    /**
     * The fetch starts as soon as Hilt builds the view model, so observers get data without
     * calling fetch themselves.
     */
    init {
        fetchTransferPointSummary()
    }
}
