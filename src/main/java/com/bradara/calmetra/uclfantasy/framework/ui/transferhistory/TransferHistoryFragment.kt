/*
 * Shows the transfer history screen as a Compose screen driven by the view model, and sends
 * analytics screen views. Once the view is created, it tracks the base screen, starts a collector
 * on the view model's UI state, then asks the view model to fetch the history; the retry button
 * sends that same fetch event. Each emitted state tracks the screen again with either error or
 * normal params. The navigation icon and the back press both call fantasyPopup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreen

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
class TransferHistoryFragment : Hilt_TransferHistoryFragment() {

    private val viewModel: MVITransferHistoryViewModel by viewModels()

    @Inject
    lateinit var track: Track
    /**
     * Last params picked by the state collector; replaced on every emission.
     */
    var screenParams = bundleOf()

    companion object {
        const val TAG = "TransferHistoryFragment"
        fun newInstance(): TransferHistoryFragment {
            return TransferHistoryFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The back press is always consumed here
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    @Composable
    override fun GetComposable() {
        TransferHistoryScreen(
            viewModel = this.viewModel,
            onNavigationClick = { fantasyPopup() },
            onRetryButtonClick = {
                viewModel.setEvent(TransferSummaryUiEvent.FetchTransferHistory)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(
            requireActivity(),
            track.getScreenParams(TrackConstant.TRANSFER_HISTORY)
        )
        // Started before the fetch event is sent, and scoped to the view lifecycle so collection
        // is cancelled when the view is destroyed.
        trackScreen()
        viewModel.setEvent(TransferSummaryUiEvent.FetchTransferHistory)
    }

    private fun trackScreen() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // A state with isError true picks the SWW params; any other state, loading
                // included, picks the normal ones, and either way the screen is tracked again.
                screenParams = if (it.isError) {
                    track.getScreenParams(TrackConstant.FANTASY_TRANSFER_HISTORY_SWW)
                } else {
                    track.getScreenParams(TrackConstant.FANTASY_TRANSFER_HISTORY)
                }
                track.trackScreen(requireActivity(), screenParams)
            }
        }
    }
}
