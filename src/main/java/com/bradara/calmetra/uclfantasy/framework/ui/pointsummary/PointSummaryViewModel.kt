/*
 * Loads the user's point summary on the IO dispatcher, once at construction and again on each
 * fetchPointSummary call, and exposes it as a totals card plus one row per match day through
 * LiveData. A fetch needs both store.config and a stored user; if either is null it ends without
 * posting anything. On success the error is cleared before the totals and rows are posted. Any
 * other Resource posts a translated error Event instead. All updates use postValue because the
 * work runs off the main thread.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.summary.PointSummary
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetPointSummary
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PointSummaryViewModel @Inject constructor(
    private val getPointSummary: GetPointSummary,
    val store: Store,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    private val _totalPts = MutableLiveData<TotalPointsCardUiModel>()
    private val _matchDayPts = MutableLiveData<List<MatchPtsUiModel>>()
    private val _error = MutableLiveData<Event<String>>()

    val totalPts: LiveData<TotalPointsCardUiModel>
        get() = _totalPts

    val matchDayPts: LiveData<List<MatchPtsUiModel>>
        get() = _matchDayPts

    val error: LiveData<Event<String>>
        get() = _error

    /**
     * A null summary or list yields zeros. Each additional transfer counts as 4 points, so with
     * match-day points 10 and 20 and transfers 0 and 1, the card gets 30, 4 and 34.
     */
    private fun calculateTotalPts(pointSummary: PointSummary?): TotalPointsCardUiModel {
        val mdPts = pointSummary?.pointsSummary?.sumOf { it.mdPts } ?: 0
        val bonusPts = pointSummary?.pointsSummary?.sumOf { it.additionalTransfer * 4 } ?: 0
        val pts = mdPts + bonusPts
        return TotalPointsCardUiModel(mdPts, bonusPts, pts)
    }

    private fun mapPointSummaryToUiModel(pointSummary: PointSummary?): List<MatchPtsUiModel> {
        return pointSummary?.pointsSummary?.map { pointSummary1 ->
            val avg = pointSummary1.avgPoints?.scaleTo() ?: "-"
            val matchDay = pointSummary1.matchDay
            // The key is built from the match-day number, with that number as a plain string given
            // as the fallback lambda.
            val matchDayDisplayName = store.getTranslation(
                "md${pointSummary1.matchDay}",
                { pointSummary1.matchDay.toString() }
            )
            val mdPts = pointSummary1.mdPts
            val bonusPts = pointSummary1.additionalTransfer * 4
            // Running total of all match days up to and including this one
            val totalPts =
                pointSummary.pointsSummary?.filter { it.matchDay <= pointSummary1.matchDay }
                    ?.sumOf { mdSummary -> mdSummary.mdPts + mdSummary.additionalTransfer * 4 }
                    ?: 0
            MatchPtsUiModel(
                md = matchDay,
                mdString = matchDayDisplayName,
                totMdPts = mdPts,
                deductedPts = bonusPts,
                overallPts = totalPts,
                avgMdPts = avg
            )
        } ?: listOf()
    }

    init {
        fetchPointSummary()
    }

    fun fetchPointSummary() {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val config = store.config ?: return@launch
            val user = preferenceManager.user.first() ?: return@launch
            val platform = config.platformIdAndroid.toString()
            val userSocialId = user.socialId
            val lang = FantasyCalmeTraConstant.languageCode
            val pointSummaryResource =
                getPointSummary(
                    "1",
                    platform,
                    userSocialId,
                    lang
                )
            if (pointSummaryResource is Resource.Success) {
                // Posting null clears any earlier error, so observers must accept a null value.
                _error.postValue(null)
                _totalPts.postValue(calculateTotalPts(pointSummaryResource.data))
                _matchDayPts.postValue(mapPointSummaryToUiModel(pointSummaryResource.data))
            } else {
                _error.postValue(Event(store.getTranslation(key = "somethingWrong")))
            }
        }
    }
}
