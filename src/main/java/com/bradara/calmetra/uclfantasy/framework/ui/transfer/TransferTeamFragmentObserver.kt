/*
 * Adapts a lambda into a LiveData Observer, handing every changed value to it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.lifecycle.Observer

internal class TransferTeamFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
