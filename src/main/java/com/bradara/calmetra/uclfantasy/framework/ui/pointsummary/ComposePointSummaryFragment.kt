/*
 * Hosts the point summary Compose screen in a fragment and ties the view model's UI state to both
 * the screen and analytics. When the view is created, it tracks one fixed screen view. It then
 * starts a collector that tracks a normal or error screen view on each state emission, and asks
 * the view model to fetch the summary. The screen's retry sends the same fetch event. System back
 * and the screen's back action both call fantasyPopup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreen

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
class ComposePointSummaryFragment : Hilt_ComposePointSummaryFragment() {

    private val viewModel: MVIPointSummaryViewModel by viewModels()

    @Inject
    lateinit var track: Track

    /**
     * Overwritten on every state emission, so it holds the parameters last sent to tracking.
     */
    var screenParams: Bundle = bundleOf()

    companion object {
        const val TAG = "ComposePointSummaryFragment"
    }

    private fun trackScreen() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {

                // An error state selects the error constant; any other state selects the normal
                // summary constant.
                screenParams = if(it.isError) {
                    track.getScreenParams(TrackConstant.FANTASY_POINTS_SUMMARY_ERROR)
                } else {
                    track.getScreenParams(TrackConstant.FANTASY_POINTS_SUMMARY)
                }

                track.trackScreen(requireActivity(), screenParams)
            }
        }
    }

    @Composable
    override fun GetComposable() {
        val uiState by viewModel.uiState.collectAsState()
        PointSummaryScreen(
            uiState = uiState,
            onBackPressed = { fantasyPopup() },
            retryCallback = {
                viewModel.setEvent(PointSummaryUiEvent.FetchPointSummary)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume; the handler returns true after popping.
        handleBackPress{
            fantasyPopup()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(requireActivity(), track.getScreenParams(TrackConstant.POINT_SUMMARY))
        // Starts collecting before the fetch event so the fetch's resulting states are tracked; a
        // StateFlow also delivers its current state at once.
        trackScreen()
        viewModel.setEvent(PointSummaryUiEvent.FetchPointSummary)
    }
}
