package com.bradara.feature.draw

import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.result.toDrawUIState
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

object DrawTabsProvider {
    
    @JvmStatic
    fun buildTabs(
        drawAPIModel: DrawAPIModel,
        isVideoAdPlaying: Boolean
    ): ArrayList<DrawDetailsSubscreen> {
        val drawUIState = drawAPIModel.status.eventStatus.toDrawUIState()
        val potsEnabled = drawAPIModel.status.potsAvailable
        val resultsEnabled = drawAPIModel.status.resultsAvailable
        // Used to decide if the results screen should be shown. If the draw is live take into consideration if the video is playing.
        val isVideoAdPlayingOrOffline = if (drawAPIModel.status.eventStatus != DrawAPIModel.Status.StatusEnum.LIVE) true else isVideoAdPlaying

        // Upcoming gives Pots, DrawResults, Procedure. Otherwise the order is DrawResults,
        // Updates, Pots, Procedure. Each tab is gated by its flag. Procedure is always added last,
        // so the list is never empty.
        return arrayListOf<DrawDetailsSubscreen>().apply {
            // Pots lead the tabs while the draw is upcoming
            if (potsEnabled && drawUIState == DrawUIState.UPCOMING) {
                add(DrawDetailsSubscreen.Pots.instance)
            }
            // When draw results are available and may be shown
            if (resultsEnabled && isVideoAdPlayingOrOffline) {
                add(DrawDetailsSubscreen.DrawResults.instance)
            }
            // When draw is not upcoming
            if (drawUIState != DrawUIState.UPCOMING) {
                add(DrawDetailsSubscreen.Updates.instance)
            }
            // When draw is not upcoming
            if (potsEnabled && drawUIState != DrawUIState.UPCOMING) {
                // The two UPCOMING checks exclude each other, so Pots is added at most once.
                add(DrawDetailsSubscreen.Pots.instance)
            }
            add(DrawDetailsSubscreen.Procedure.instance)
        }
    }
}
