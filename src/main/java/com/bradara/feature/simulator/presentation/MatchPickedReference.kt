/*
 * A two-argument function object bound to a view model; calling it forwards both team ids to
 * onMatchPicked unchanged.
 */
package com.bradara.feature.simulator.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function2

@Suppress("FunctionName")
private class MatchPickedReference(
            p0: Int,
            p1: Any?,
            p2: Class<*>?,
            p3: String,
            p4: String,
            p5: Int,
        ) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
            Function2<String, String, Unit> {
            /**
             * The bound receiver comes from the second constructor argument, and the cast throws
             * if that receiver is not a view model.
             */
            override fun invoke(
                homeTeamId: String,
                awayTeamId: String,
            ) {
                (receiver as ISimulatorScreenViewModel).onMatchPicked(homeTeamId, awayTeamId)
            }
        }
