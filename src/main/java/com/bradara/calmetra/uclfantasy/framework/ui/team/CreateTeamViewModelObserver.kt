/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Equality and hashing come from the
 * wrapped function, so two wrappers of the same function count as one observer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class CreateTeamViewModelObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Both interfaces must match. A plain Observer wrapping the same function is therefore not
        // equal.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
