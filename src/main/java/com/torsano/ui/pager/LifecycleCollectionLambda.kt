/*
 * While the activity is resumed, runs a new PlaybackObserver in a scope that is cancelled when the
 * activity leaves RESUMED and restarted when it returns.
 */
package com.torsano.ui.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollectionLambda(private val activity: StoryPagerActivity) {
    suspend fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { PlaybackObserver(activity).observe(this) }
    }
}
