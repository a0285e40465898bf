/*
 * Wraps one of two deferred calls as a one-argument function object, and the kind set by the
 * constructor picks the call. The shared fields hold the captured arguments. Kind 0 takes the
 * incoming argument as a QuizContractor.State and returns the result of
 * QuizViewModel.reduceAnswerState. Kind 1 ignores the argument and returns the view model built by
 * the factory.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionScreenViewModel

// Kind 0 reduces a quiz state, kind 1 creates the event companion view model.
class ViewModelLambda private constructor(
    val kind: Int,
    val first: Any,
    val firstFlag: Boolean,
    val second: Any,
    val firstText: String,
    val third: Any,
    val secondFlag: Boolean,
    val secondText: String,
) : (Any?) -> Any? {
    /**
     * Builds kind 0: viewModel is stored in third, and both models keep their order in first and
     * second.
     */
    constructor(
        firstModel: QuestionAnswerModel,
        firstFlag: Boolean,
        secondModel: QuestionAnswerModel,
        firstText: String,
        viewModel: QuizViewModel,
        secondFlag: Boolean,
        secondText: String,
    ) : this(0, firstModel, firstFlag, secondModel, firstText, viewModel, secondFlag, secondText)

    /**
     * Builds kind 1 with the fields reordered: extraText goes to second and tab to third. invoke
     * later passes them to create as tab, firstText, secondText, extraText, firstFlag, secondFlag.
     */
    constructor(
        factory: EventCompanionScreenViewModel.Factory,
        firstText: String,
        secondText: String,
        extraText: String,
        firstFlag: Boolean,
        tab: EventCompanionPage.ECTab,
        secondFlag: Boolean,
    ) : this(1, factory, firstFlag, extraText, firstText, tab, secondFlag, secondText)

    /**
     * p1 is read only by kind 0, and it must be a QuizContractor.State or the cast throws.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The captured values pass through in constructor order, with the state last.
            0 ->
                QuizViewModel.reduceAnswerState(
                    first as QuestionAnswerModel,
                    firstFlag,
                    second as QuestionAnswerModel,
                    firstText,
                    third as QuizViewModel,
                    secondFlag,
                    secondText,
                    p1 as QuizContractor.State,
                )
            else ->
                (first as EventCompanionScreenViewModel.Factory).create(
                    third as EventCompanionPage.ECTab,
                    firstText,
                    secondText,
                    second as String,
                    firstFlag,
                    secondFlag,
                )
        }
}
