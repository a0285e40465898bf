/*
 * Adapts a plain function to a lifecycle Observer by passing each change straight to the function.
 * Equality and hash depend only on the wrapped function, so two wrappers of the same function
 * compare equal.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlayerProfileObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
