/*
 * Starts the timeline polling service for one match; the view model launches this in its scope.
 */
package com.bradara.feature.match.presentation.center

internal class MatchDetailLoadDataTask(
    private val viewModel: MatchDetailScreenViewModel,
    private val matchId: String
) {
    suspend fun run() {
        viewModel.timelinePollingService.startPooling(matchId)
    }
}
