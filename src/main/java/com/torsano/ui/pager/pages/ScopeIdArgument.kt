/*
 * Supplies a StorytellerVideoPageFragment's DataScope argument as a zero-argument function,
 * reading the arguments bundle again on each invoke.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope

// Tries each known scope type in turn for the ARG_SCOPE_ID argument.
class ScopeIdArgument(private val fragment: StorytellerVideoPageFragment) : Function0<DataScope> {

    fun getScopeIdArgument(fragment: StorytellerVideoPageFragment): DataScope {
        val args = fragment.requireArguments()
        // BundleCompat.getParcelable returns null when the key is absent or the stored value is
        // not of the requested class, so each miss moves on to the next type.
        var scopeParcelable: DataScope? = BundleCompat.getParcelable(args, "ARG_SCOPE_ID", ParcelableScopeX::class.java)
        if (scopeParcelable == null) {
            scopeParcelable = BundleCompat.getParcelable(args, "ARG_SCOPE_ID", CollectionScope::class.java)
            if (scopeParcelable == null) {
                scopeParcelable = BundleCompat.getParcelable(args, "ARG_SCOPE_ID", SearchScope::class.java)
                if (scopeParcelable == null) {
                    scopeParcelable = BundleCompat.getParcelable(args, "ARG_SCOPE_ID", ApplicationScope::class.java)
                }
            }
        }
        // The first match wins, in the order ParcelableScopeX, CollectionScope, SearchScope,
        // ApplicationScope; when none matches, an IllegalStateException is thrown.
        if (scopeParcelable != null) {
            return scopeParcelable
        }
        throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }


    override fun invoke(): DataScope = getScopeIdArgument(fragment)
}
