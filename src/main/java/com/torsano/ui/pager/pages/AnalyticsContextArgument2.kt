/*
 * Reads the analytics context map a StoryNativeAdFragment was created with. It returns null when
 * ARG_ANALYTICS_CONTEXT is absent or holds no HashMap.
 */
package com.torsano.ui.pager.pages

import android.os.Bundle
import androidx.core.os.BundleCompat

internal class AnalyticsContextArgument2(private val fragment: StoryNativeAdFragment) :
    () -> HashMap<*, *>? {
    override fun invoke(): HashMap<*, *>? {
        val requireArguments: Bundle = fragment.requireArguments()
        val serializable = BundleCompat.getSerializable(
            requireArguments, "ARG_ANALYTICS_CONTEXT", HashMap::class.java
        )
        return serializable as? HashMap<*, *>
    }
}
