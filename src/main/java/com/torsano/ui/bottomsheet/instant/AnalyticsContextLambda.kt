/*
 * Reads the analytics context map stored under "ARG_ANALYTICS_CONTEXT" in the fragment's
 * arguments. It returns null when the entry is missing or is not a HashMap.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.core.os.BundleCompat
import java.util.HashMap

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class AnalyticsContextLambda(
    private val fragment: InstantSheetFragment,
) : Function0<HashMap<String, String>?> {
    override fun invoke(): HashMap<String, String>? {
        val bundle = fragment.requireArguments()
        // The cast checks only that the value is a HashMap, not the types of its keys and values.
        val serializable =
            BundleCompat.getSerializable(
                bundle,
                "ARG_ANALYTICS_CONTEXT",
                HashMap::class.java,
            ) as? HashMap<String, String>
        return serializable
    }
}
