/*
 * Runs the ad slot action against the coordinator's player and suspends inside coroutineScope
 * until that child work finishes.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.customviews.StoryPagerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class AdSlotLoaderLambda(private val coordinator: PollCoordinator2) : suspend (CoroutineScope) -> Unit {
public override suspend fun invoke(scope: CoroutineScope) {
// Throws ClassCastException unless storytellerPlayer3 is a StorytellerPlayer.
val player: StorytellerPlayer = coordinator.storytellerPlayer3 as StorytellerPlayer
coroutineScope(StoryPagerAction(player, AdSlotAction(coordinator)))
}
}
