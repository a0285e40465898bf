/*
 * Reads the required scope argument from the fragment's arguments as a DataScope. It tries
 * ParcelableScopeX, CollectionScope, SearchScope and ApplicationScope in that order under the one
 * key and returns the first non-null result.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope

internal class ScopeIdArgLambda(private val fragment: QuizPageFragment) : () -> DataScope {
    override fun invoke(): DataScope {
        // requireArguments throws when the fragment has no arguments bundle. A bundle with no
        // matching ARG_SCOPE_ID ends in IllegalStateException instead.
        val bundle = fragment.requireArguments()
        // The scope id may be stored as any of the concrete scope types
        return (BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", ParcelableScopeX::class.java) as DataScope?)
            ?: (BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", CollectionScope::class.java) as DataScope?)
            ?: (BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", SearchScope::class.java) as DataScope?)
            ?: (BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", ApplicationScope::class.java) as DataScope?)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
