/*
 * A two-argument function object bound to a view model; calling it forwards a match id and a score
 * action to onScoreAction, in that order.
 */
package com.bradara.feature.simulator.presentation

import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function2

@Suppress("FunctionName")
private class ScoreActionReference(
            p0: Int,
            p1: Any?,
            p2: Class<*>?,
            p3: String,
            p4: String,
            p5: Int,
        ) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
            Function2<String, SimulatorPanelMatchUiModel.ScoreAction, Unit> {
            /**
             * p0 is the match id and p1 the action, following the declared Function2 type order.
             */
            override fun invoke(p0: String, p1: SimulatorPanelMatchUiModel.ScoreAction) {
                (receiver as ISimulatorScreenViewModel).onScoreAction(p0, p1)
            }
        }
