package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer adapter around a function. Compares by the wrapped function so
 * removal works as expected.
 */
private class ObserverAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters wrapping the same function compare equal, so removing an observer matches the
     * one that was added.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Hashes the wrapped function so equal adapters get equal hash codes.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
