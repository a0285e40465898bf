/*
 * Renders one row of a lazy question list and handles answer picks. A new or changed answer is
 * tracked as a select or edit event, then sent as a prediction through the view model.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import java.util.Locale

@PublishedApi
internal class QuestionItemContent(
    private val items: List<QuestionWithData>,
    private val trackingData: TrackingData,
    private val vm: MainViewModel,
    private val db: DB,
    private val api: API,
    private val phaseIndex: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reads from the list this object was built with, so the lazy list must pass an index
        // within the bounds of items.
        val data = items[index]
        Question(data) { value ->
            when (data.prediction?.value) {
                // Picking the answer already stored as the prediction does nothing: no event is
                // tracked and nothing is sent.
                value.value -> {
                    return@Question
                }
                else -> {
                    var event: Event? = Event.QuestionSelect
                    // A prior prediction makes this an edit. Nulling the event lets the fallback
                    // below pick QuestionEdit, while a first pick stays QuestionSelect.
                    if (data.prediction?.value != null) {
                        event = null
                    }
                    // The category name is lowercased with Locale.ROOT so the value does not vary
                    // with device language. A question without a category sends an empty type.
                    Framework.trackEvent(trackingData, Screen.Questions, event ?: Event.QuestionEdit, TrackingParam.Type to (data.question.category?.name?.lowercase(Locale.ROOT) ?: ""),
                        TrackingParam.BonusSection to data.question.phaseId.toString(), TrackingParam.Question to data.question.id.toString())
                    vm.predictQuestion(db, api, data.question, value)
                }
            }
        }
        // The banner is shown only below the very first question of the first phase.
        when (phaseIndex) {
            0 -> when (index) {
                0 -> Banner(db, PaddingValues(bottom = 16.dp))
            }
        }
    }
}
