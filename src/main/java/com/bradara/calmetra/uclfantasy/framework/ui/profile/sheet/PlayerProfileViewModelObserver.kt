/*
 * Adapts a Kotlin function to a LiveData Observer that invokes it on each change. Equality and
 * hash code follow the wrapped function, so two adapters that wrap the same function compare
 * equal.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class PlayerProfileViewModelObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
