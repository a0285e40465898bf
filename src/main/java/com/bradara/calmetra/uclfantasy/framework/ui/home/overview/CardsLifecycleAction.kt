/*
 * Feeds the cards adapter from two concurrent collectors that run only while the overview fragment
 * is started.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardsLifecycleAction(
    private val fragment: OverviewFragment,
    private val adapter: CardsAdapter
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both launches are cancelled when the lifecycle drops below STARTED and relaunched on
        // each restart.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                observeCardsPart1(fragment, adapter)
            }

            launch {
                fragment.viewModel.teamDataSource.collect {
                    adapter.updateTeams(it)
                }
            }
        }
    }
}
