/*
 * Lets a disposable effect call the view model's release when it is disposed.
 */
package com.bradara.feature.simulator.presentation

import androidx.compose.runtime.DisposableEffectResult

class SimulatorScreenDisposable(
    private val viewModel: ISimulatorScreenViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.release()
    }
}
