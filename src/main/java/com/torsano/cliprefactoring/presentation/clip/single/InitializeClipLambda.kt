/*
 * Runs on clip initialization: outside debug mode it applies ApplyActionsReducer to the state,
 * then launches RefreshStorageCoroutine in viewModelScope.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.domain.entities.isDebugEnabled
import kotlinx.coroutines.launch

class InitializeClipLambda(

    private val viewModel: ClipPlayerViewModel

) : () -> Unit {

    override fun invoke() {

        if (!Storyteller.isDebugEnabled())
            viewModel.state.updateState(ApplyActionsReducer(viewModel))

        viewModel.viewModelScope.launch {
            RefreshStorageCoroutine(viewModel)
        }

    }

}
