/*
 * Reads the fragment's data scope from its arguments, trying each parcelable scope type in turn
 * under the same key and falling back to ApplicationScope.
 */
package com.torsano.ui.pager

import androidx.core.os.BundleCompat
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope

class ScopeArgumentProvider(private val fragment: StoryFragment) : () -> DataScope {
    override fun invoke(): DataScope {
        val arguments = fragment.requireArguments()
        // A value that is missing or of another type gives null, which passes on to the next
        // candidate type.
        return BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", ParcelableScopeX::class.java)
            ?: BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", CollectionScope::class.java)
                ?: BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", SearchScope::class.java)
                    ?: ApplicationScope
    }
}
