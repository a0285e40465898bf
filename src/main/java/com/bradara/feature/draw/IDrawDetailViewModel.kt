package com.bradara.feature.draw

import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contract behind the draw detail screen. DrawDetailLifecycleObserver forwards only resume and
 * stop to it. DrawActionAdapter behavior 1 passes a tab index to selectTab.
 */
interface IDrawDetailViewModel {

    /**
     * UI state for the draw detail screen
     */
    val state: MutableStateFlow<UIState<DrawDetailViewState>>

    fun updateDraw(
        tournamentDraw: DrawAPIModel,
        matchId: String,
        trackingTitle: String,
        pots: List<*>?
    )

    /**
     * User has selected a tab
     */
    fun selectTab(position: Int)

    /**
     * Opens the given subscreen of the draw
     */
    fun openSubscreen(subscreen: DrawDetailsSubscreen, drawAPIModel: DrawAPIModel)

    fun setLoading(isLoading: Boolean)

    fun trackEvent(category: String, event: String)

    /**
     * Lifecycle owner is resumed
     */
    fun onResume()

    /**
     * Lifecycle owner is stopped
     */
    fun onStop()

    fun onRefresh()

    fun onCreate()

    fun onDestroy()
    fun backPressed()
}
