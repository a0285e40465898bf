/*
 * Returns the shared component's scope manager provider, looking it up from the holder again on
 * each call.
 */
package com.torsano.ui.search

import com.torsano.data.ClipDataSource
import com.torsano.ui.di.StorytellerComponentHolder
import javax.inject.Provider

internal object ScopeManagerProvider : () -> Provider<ClipDataSource> {
    override fun invoke(): Provider<ClipDataSource> = StorytellerComponentHolder.component.scopeManagerProvider
}
