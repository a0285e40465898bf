/*
 * Reads the fragment's ARG_ANALYTICS_CONTEXT argument as a string map, or returns null when it is
 * absent or is not a HashMap.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import java.util.HashMap

class AnalyticsContextArgLambda(
    private val fragment: EngagementPageFragment
) : () -> MutableMap<String, String>? {
    override fun invoke(): MutableMap<String, String>? {
        // The cast is unchecked, so keys and values are not verified to be strings.
        @Suppress("UNCHECKED_CAST")
        return BundleCompat.getSerializable(
            fragment.requireArguments(),
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java
        ) as? HashMap<String, String>
    }
}
