/*
 * Reads the DataScope stored under ARG_SCOPE_ID in a StoryNativeAdFragment's arguments, trying
 * four parcelable scope types in a fixed order and throwing IllegalStateException from error when
 * none of them matches.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope

internal class ScopeIdArgumentProvider4(private val fragment: StoryNativeAdFragment) :
    Function0<DataScope> {

    /**
     * BundleCompat.getParcelable returns null when the key is absent or holds another class, so
     * the elvis chain falls through to the next type.
     */
    override fun invoke(): DataScope {
        val args = fragment.requireArguments()
        // Each scope type is only looked up if the previous one was not found
        return BundleCompat.getParcelable(args, "ARG_SCOPE_ID", ParcelableScopeX::class.java)
            ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", CollectionScope::class.java)
            ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", ApplicationScope::class.java)
            ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
