/*
 * A one-argument function object bound to a view model; each call passes its string to
 * onSearchChanged.
 */
package com.bradara.feature.simulator.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function1

@Suppress("FunctionName")
private class SearchChangedReference(
            p0: Int,
            p1: Any?,
            p2: Class<*>?,
            p3: String,
            p4: String,
            p5: Int,
        ) : FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
            Function1<String, Unit> {
            /**
             * The cast throws if the bound receiver is not a view model.
             */
            override fun invoke(query: String) {
                (receiver as ISimulatorScreenViewModel).onSearchChanged(query)
            }
        }
