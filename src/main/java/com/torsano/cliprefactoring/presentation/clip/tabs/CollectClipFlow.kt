/*
 * Collects the view model's action side effects into an ActionSideEffectCollector. invoke suspends
 * until that flow completes or the coroutine is cancelled.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

class CollectClipFlow(private val viewModel: ClipTabViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            actionManager.sideEffects.collect(
                ActionSideEffectCollector(viewModel = viewModel)
            )
        }
    }
}
