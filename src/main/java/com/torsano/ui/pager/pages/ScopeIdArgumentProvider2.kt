/*
 * Gives a lambda that reads the required ARG_SCOPE_ID parcelable by trying each ScopeId subtype in
 * turn.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import com.torsano.data.ClipScopeId
import com.torsano.data.CollectionScopeId
import com.torsano.data.PagerScopeId
import com.torsano.data.ScopeId
import com.torsano.data.StoryScopeId

fun EngagementPageFragment.ScopeIdArgumentProvider(): () -> ScopeId = {
    requireArguments().run {
        // The subtypes are tried in the order StoryScopeId, ClipScopeId, CollectionScopeId,
        // PagerScopeId, and the first non-null result wins. If all four are null, error throws
        // IllegalStateException; requireArguments also throws when the fragment has no arguments.
        BundleCompat.getParcelable(
            this,
            "ARG_SCOPE_ID",
            StoryScopeId::class.java,
        ) ?: BundleCompat.getParcelable(
            this,
            "ARG_SCOPE_ID",
            ClipScopeId::class.java,
        ) ?: BundleCompat.getParcelable(
            this,
            "ARG_SCOPE_ID",
            CollectionScopeId::class.java,
        ) ?: BundleCompat.getParcelable(
            this,
            "ARG_SCOPE_ID",
            PagerScopeId::class.java,
        )
    } ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
}
