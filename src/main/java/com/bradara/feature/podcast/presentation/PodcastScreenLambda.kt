/*
 * Wraps two Compose lambdas in one class, chosen by which constructor built it. Case 0 is a
 * semantics block that turns "minutes:seconds" current and total time strings into a localized
 * progress description. Case 1 is a LazyListScope block that emits one lazy item per list entry,
 * with content type and item content supplied by ItemsDefault3 and ItemsDefault4. Arguments are
 * kept in untyped fields and cast back on invoke, so the receiver passed in must match the
 * constructor used.
 */
package com.bradara.feature.podcast.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.euro2016.R
import com.bradara.feature.podcast.presentation.model.AudioPlayerCopies

internal class PodcastScreenLambda : Function1<Any?, Unit> {
    /**
     * 0 for the semantics constructor and 1 for the list constructor; invoke switches on it.
     */
    private val caseIndex: Int

    private val firstArg: Any?

    private val secondArg: Any?

    private val thirdArg: Any?

    constructor(copies: AudioPlayerCopies,
            context: Context,
            currTime: String,
            totalTime: String) {
        this.caseIndex = 0
        this.firstArg = context
        this.secondArg = currTime
        this.thirdArg = totalTime
    }

    constructor(
            items: ArrayList<*>,
            viewModel: IPodcastScreenViewModel,
            dependencies: Dependencies) {
        this.caseIndex = 1
        this.firstArg = items
        this.secondArg = viewModel
        this.thirdArg = dependencies
    }

    override fun invoke(p1: Any?): Unit {
        when (caseIndex) {
            0 -> {
                val context = firstArg as Context
                val currTime = secondArg as String
                val totalTime = thirdArg as String
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Example: "3:07" splits into "3" and "07". A string without a colon keeps its
                // whole text as minutes and uses "0" for seconds.
                val currTimeParts = currTime.split(":")
                val totalTimeParts = totalTime.split(":")
                val currTimeMinutes = if (currTimeParts.size > 0) currTimeParts[0] else "0"
                val currTimeSeconds = if (currTimeParts.size > 1) currTimeParts[1] else "0"
                val totalTimeMinutes = if (totalTimeParts.size > 0) totalTimeParts[0] else "0"
                val totalTimeSeconds = if (totalTimeParts.size > 1) totalTimeParts[1] else "0"
                val accessibilityText = context.getString(R.string.accessibility_audio_player_progress, currTimeMinutes, currTimeSeconds, totalTimeMinutes, totalTimeSeconds)
                semanticsPropertyReceiver.contentDescription = accessibilityText
            }
            else -> {
                val items = firstArg as ArrayList<*>
                val viewModel = secondArg as IPodcastScreenViewModel
                val dependencies = thirdArg as Dependencies
                val lazyListScope = p1 as LazyListScope
                // No keys are given, so items are identified by their position in the list.
                lazyListScope.items(
                        count = items.size,
                        key = null,
                        contentType = ItemsDefault3(items),
                        itemContent = ItemsDefault4(items, viewModel, dependencies)
                )
            }
        }
    }
}
