/*
 * A no-argument function object bound to a view model; each call runs onSimulateClicked on its
 * receiver.
 */
package com.bradara.feature.simulator.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function0

@Suppress("FunctionName")
private class SimulateClickedReference(
            p0: Int,
            p1: Any?,
            p2: Class<*>?,
            p3: String,
            p4: String,
            p5: Int,
        ) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
            Function0<Unit> {
            /**
             * The receiver is whatever the second constructor argument bound, and the cast
             * requires a view model.
             */
            override fun invoke() {
                (receiver as ISimulatorScreenViewModel).onSimulateClicked()
            }
        }
