/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash go by the wrapped function,
 * so anything comparing observers with equals treats two adapters around the same function as one.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class TeamManagerImplObserver<In>(
    private val function: (In) -> Unit,
) : Observer<In>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: In) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
