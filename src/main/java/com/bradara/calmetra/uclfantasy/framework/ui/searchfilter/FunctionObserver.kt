/*
 * Wraps a plain function as a LiveData Observer that passes each onChanged value straight to it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hash both come from the wrapped function, so two wrappers around the same
     * function compare equal.
     */
    override fun equals(other: Any?) = if (other !is Observer<*> || other !is FunctionAdapter)
        false
    else getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
