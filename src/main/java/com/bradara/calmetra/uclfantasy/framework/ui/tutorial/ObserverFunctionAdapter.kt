/*
 * Adapts a function into an androidx.lifecycle Observer; equality and hashing follow the wrapped
 * function, so wrapping the same lambda object twice gives equal observers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import androidx.lifecycle.Observer

class ObserverFunctionAdapter<T : Any?>(private val function: (T) -> Unit) : Observer<T> {
    override fun equals(other: Any?): Boolean {
        return other is ObserverFunctionAdapter<*> && other.function == function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
