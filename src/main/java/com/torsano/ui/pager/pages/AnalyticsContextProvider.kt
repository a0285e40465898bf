/*
 * Gives a lambda that reads the analytics context map from the fragment arguments, or null if it
 * is missing or of another type.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import java.util.HashMap

val QuizPageFragment.AnalyticsContextProvider: () -> HashMap<*, *>?
    get() = {
        BundleCompat.getSerializable(
            requireArguments(),
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java,
        ) as? HashMap<*, *>
    }
