/*
 * No-argument action that, while loading or refreshing, sets the pending flag and moves the scroll
 * index state to Int.MAX_VALUE. When neither flag is set it does nothing, and it never clears the
 * pending flag itself.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetLoadStateAction(
    private val isLoadingState: MutableState<Boolean>,
    private val isRefreshingState: MutableState<Boolean>,
    private val hasPendingState: MutableState<Boolean>,
    private val scrollIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (isLoadingState.value || isRefreshingState.value){
            //set pending
            hasPendingState.value = true
            scrollIndexState.intValue = Int.MAX_VALUE
        }
    }
}
