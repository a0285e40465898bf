package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Event

/**
 * Reacts to burst events for the leagues fragment:
 *  - if the burst succeeded and the screen is visible (or burst is MIXED),
 *    re-request leagues via the ViewModel.
 *  - otherwise release the SwipeRefreshLayout spinner.
 */
private class SwipeRefreshEventHandler(
    private val fragment: LeaguesFragment,
    private val binding: UclfantasyFragmentLeaguesBinding,
) : (Event<out BurstEvent>) -> Unit {

    /**
     * A null or non-Success result falls through to the else branch, so the spinner is always
     * released when no refresh starts.
     */
    override fun invoke(event: Event<out BurstEvent>) {
        // The "LeaguesFragment" key lets this handler consume the event separately from other
        // consumers.
        val handled = event.getContentIfNotHandled("LeaguesFragment")
        // A MIXED success refreshes leagues even while the fragment is hidden.
        if (handled is BurstEvent.Success && (handled.type == BurstType.MIXED || fragment.isVisible)) {
            fragment.viewModel.refreshLeagues()
        } else {
            binding.srl.isRefreshing = false
        }
    }
}
