/*
 * Reads the serialized analytics-context map from the detail page fragment's arguments, returning
 * null when that entry is absent or is not a HashMap.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat

class PageDetailAnalyticsContextReader(private val fragment: DetailPageFragment) {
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
