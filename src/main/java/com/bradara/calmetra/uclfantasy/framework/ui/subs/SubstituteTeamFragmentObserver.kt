/*
 * Adapts a lambda to a LiveData Observer that forwards each value to it, with equality and hash
 * taken from the lambda.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SubstituteTeamFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is equal when its delegate equals this
        // lambda, whatever its class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }
}
