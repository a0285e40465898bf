/*
 * Fetches the analytics-context HashMap stored in the video page fragment's arguments, giving null
 * when the entry is missing or has another type.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat

class StoryPageAnalyticsContextReader(private val fragment: VideoPageFragment) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): HashMap<String, Any?>? {
        val args = fragment.requireArguments()
        return BundleCompat.getSerializable(
            args,
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java
        ) as? HashMap<String, Any?>
    }
}
