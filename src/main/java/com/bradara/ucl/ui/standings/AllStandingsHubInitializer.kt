/*
 * Wraps one no-argument lambda whose behaviour is chosen by initializerType. DISMISS_INFO_PROMPT
 * (0) tells the fragment's view model that the simulator info prompt was dismissed, and returns
 * whatever that call returns.
 */
package com.bradara.ucl.ui.standings

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

/**
 *  Each of this classes will be wrapper around single lambda
 *  and it`s invocation implementation based on initializerType parameter
 *
 */

private const val DISMISS_INFO_PROMPT = 0

internal class AllStandingsHubInitializer(
    private val fragment: AllStandingsHubFragment,
    private val initializerType: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (initializerType) {
            DISMISS_INFO_PROMPT -> {
                fragment.viewModel.onSimulatorInfoPrompDismiss()
            }

            else -> {
                // Every other type returns a factory whose only initializer creates
                // AllStandingsComposeHubViewModel through the fragment's assisted factory.
                val assistedFactory = fragment.viewModelFactory
                InitializerViewModelFactoryBuilder().apply {
                    addInitializer(AllStandingsComposeHubViewModel::class) {
                        assistedFactory.create(true, true)
                    }
                }.build()
            }
        }
    }
}
