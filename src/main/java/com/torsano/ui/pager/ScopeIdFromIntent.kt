/*
 * Reads the data scope from the activity's launch intent under the ARG_SCOPE_ID extra. It tries
 * each known scope type in turn and fails at once when none matches.
 */
package com.torsano.ui.pager

import android.content.Intent
import androidx.core.content.IntentCompat
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.SearchScope

internal class ScopeIdFromIntent(private val activity: BasePagerActivity) : () -> DataScope {
    override fun invoke(): DataScope {
        val intent: Intent = activity.intent
        // IntentCompat returns null when the stored value is not of the requested class. The
        // queries therefore run as ParcelableScopeX, then CollectionScope, then SearchScope, then
        // ApplicationScope, and the first non-null result is used.
        val scope = IntentCompat.getParcelableExtra(
            intent,
            "ARG_SCOPE_ID",
            ParcelableScopeX::class.java
        )
            ?: IntentCompat.getParcelableExtra(
                intent,
                "ARG_SCOPE_ID",
                CollectionScope::class.java
            )
            ?: IntentCompat.getParcelableExtra(
                intent,
                "ARG_SCOPE_ID",
                SearchScope::class.java
            )
            ?: IntentCompat.getParcelableExtra(
                intent,
                "ARG_SCOPE_ID",
                ApplicationScope::class.java
            )
        // error throws IllegalStateException, so an activity started without this extra fails the
        // first time the scope is read.
        scope ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
        return scope
    }
}
