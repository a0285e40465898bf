/*
 * Renders the view model's page state onto this fragment until the collecting coroutine is
 * cancelled.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

/**
 * Collecting a StateFlow never completes, so the caller's scope must end it.
 */
suspend fun LeaderBoardFragment.collectLeaderBoardPageState() {
    leaderBoardViewModel.leaderBoardPageState.collect(
        LeaderBoardPageStateCollector(
            fragment = this,
        ),
    )
}
