/*
 * Adapts a lambda to a LiveData Observer, and two wrappers are equal when their lambdas are equal
 * by the lambda's own equals.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
