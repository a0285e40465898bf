/*
 * Routes one callback argument either to a back action or to a general action handler, with the
 * branch fixed at construction choosing how. Branches 0 to 2 pass both handlers to tutorial or
 * question-answer functions, which then decide between them. Every other branch checks a
 * ToolbarActionType itself, calling onBack for BACK and forwarding all other types to onAction.
 */
package com.bradara.calmetra.bracket.core.screens

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.screens.dialogs.onQuestionAnswer
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.predictor.core.screens.onPredictorTutorialEvent

/**
 * Callback that either navigates back via [onBack] or forwards to [onAction]; [branch] selects the handler.
 */
class ToolbarActionLambda(
    val onBack: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val onAction: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>,
    val branch: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Builds the same object as the primary constructor with the two handlers given in reverse
     * order, so onBack and onAction land in the same fields either way.
     */
    constructor(
        onAction: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>,
        onBack: kotlin.jvm.functions.Function0<kotlin.Unit>,
        branch: Int,
    ) : this(onBack, onAction, branch)

    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val evt = arg as Event
                // The Event types in branches 0 and 2 come from different packages, so passing one
                // branch's event to the other fails the cast.
                return onTutorialEvent(onAction, onBack, evt)
            }
            1 -> {
                val answer = arg as Answer
                return onQuestionAnswer(onAction, onBack, answer)
            }
            2 -> {
                val evt = arg as com.bradara.calmetra.predictor.core.util.Event
                return onPredictorTutorialEvent(onAction,
                    onBack, evt)
            }
            3 -> {
                when (arg as ToolbarActionType) {
                    ToolbarActionType.BACK -> {
                        onBack.invoke()
                    }
                    else -> {
                        // The same arg is forwarded, so onAction receives the ToolbarActionType
                        // itself and is never called with BACK.
                        onAction.invoke(arg)
                    }
                }
                return kotlin.Unit
            }
            else -> {
                // Handles the type exactly as branch 3 does, so every branch number from 3 upward
                // routes the same way.
                when (arg as ToolbarActionType) {
                    ToolbarActionType.BACK -> {
                        onBack.invoke()
                    }
                    else -> {
                        onAction.invoke(arg)
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
