/*
 * Returns the scope provider of the shared component held by StorytellerComponentHolder, typed as
 * Any.
 */
package com.torsano.ui.pager

import com.torsano.ui.di.StorytellerComponentHolder

internal object TrackingScopeProvider : () -> Any {
    override fun invoke(): Any {
        return StorytellerComponentHolder.component.scopeProvider
    }
}
