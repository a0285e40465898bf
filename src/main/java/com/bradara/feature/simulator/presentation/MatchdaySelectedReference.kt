/*
 * A one-argument function object bound to a view model; calling it with a matchday type passes
 * that type to onMatchdaySelected.
 */
package com.bradara.feature.simulator.presentation

import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function1

@Suppress("FunctionName")
private class MatchdaySelectedReference(
            p0: Int,
            p1: Any?,
            p2: Class<*>?,
            p3: String,
            p4: String,
            p5: Int,
        ) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
            Function1<SimulatorMatchdaySelectorUiModel.Type, Unit> {
            /**
             * The receiver is the second constructor argument; a receiver of any other type makes
             * the cast throw.
             */
            override fun invoke(matchdayType: SimulatorMatchdaySelectorUiModel.Type) {
                (receiver as ISimulatorScreenViewModel).onMatchdaySelected(matchdayType)
            }
        }
