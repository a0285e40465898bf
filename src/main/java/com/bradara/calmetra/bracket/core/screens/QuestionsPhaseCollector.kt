package com.bradara.calmetra.bracket.core.screens

import com.bradara.calmetra.bracket.core.model.QuestionWithData
import kotlinx.coroutines.flow.FlowCollector

// Groups each emitted list of questions by phase before passing it on.
internal class QuestionsPhaseCollector<T>(private val collector: FlowCollector<Map<QuestionWithData.Phase, List<QuestionWithData>>>) : FlowCollector<T> {
    /**
     * The value must be a List<QuestionWithData>, or the cast throws. Each phase keeps its
     * questions in list order.
     */
    override suspend fun emit(value: T) = collector.emit((value as List<QuestionWithData>).groupBy { it.toPhase() })
}
