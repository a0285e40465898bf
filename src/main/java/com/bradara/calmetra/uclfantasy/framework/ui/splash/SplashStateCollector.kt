package com.bradara.calmetra.uclfantasy.framework.ui.splash

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the splash state's game-initialized flag to the shared FantasyViewModel, which the host
 * FantasyFragment reads on resume to restart login monitoring.
 */
internal class SplashStateCollector(private val fragment: SplashFragment) : FlowCollector<SplashContract.State> {
    override suspend fun emit(value: SplashContract.State) {
        fragment.fantasyViewModel.setIsGameInitialized(value.isGameInitialized)
    }
}
