package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.lifecycle.Observer

private class TransferTeamViewModelObserver<T>(private val function: (T) -> Unit): Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is TransferTeamViewModelObserver<*> && function == other.function
    }

    /**
     * Hash follows the wrapped function, matching equals, so equal wrappers hash alike in sets and
     * maps.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
