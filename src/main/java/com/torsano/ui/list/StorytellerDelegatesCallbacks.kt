/*
 * Factories for event callbacks: a no-op screen callback, and a content-event callback wired to a
 * delegate and a refreshing listener.
 */
package com.torsano.ui.list

import com.torsano.ui.common.ContentSink
import com.torsano.ui.common.ScreenCallbacks

class StorytellerDelegatesCallbacks {

    companion object {

        fun onPagerActivityEventCallback(): (ScreenCallbacks) -> Unit {
            return PagerActivityEventCallback()
        }

        fun onStoryEventCallback(delegate: StorytellerListViewDelegate?, onUpdateIsRefreshing: (Boolean) -> Unit): (ContentSink) -> Unit {
            return StoryEventCallback(delegate, onUpdateIsRefreshing)
        }

        /**
         * Has no delegate and an empty listener, so events cause no visible effect.
         */
        fun defaultStoryEventCallback(): (ContentSink) -> Unit {
            return onStoryEventCallback(
                delegate = null,
                {}
            )
        }
    }
}
