/*
 * Supplies the search screen's scope from the fragment's ARG_SCOPE_ID argument. It tries
 * ParcelableScopeX, then CollectionScope, then SearchScope, and takes the first non-null result.
 * If none is found it falls back to ApplicationScope. requireArguments throws when the fragment
 * has no arguments at all.
 */
package com.torsano.ui.search

import androidx.core.os.BundleCompat
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope

internal class SearchScopeProvider(private val fragment: SearchFragment): () -> Any {
    
    override fun invoke(): Any {
        return fragment.requireArguments().let {
            BundleCompat.getParcelable(
                it,
                "ARG_SCOPE_ID",
                ParcelableScopeX::class.java
            ) ?: BundleCompat.getParcelable(
                it,
                "ARG_SCOPE_ID",
                CollectionScope::class.java
            ) ?: BundleCompat.getParcelable(
                it,
                "ARG_SCOPE_ID",
                SearchScope::class.java
            ) ?: ApplicationScope
        }
    }
    
}
