/*
 * Picks what playback runs against: the global scope container in SINGLE mode, otherwise the clip
 * data source's source for viewModel.sessionLazy.value.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.ClipDataSource
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.StorytellerGlobals
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PlaybackScopeLambda(val viewModel: StoryNativeAdFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        if (viewModel.eventLazy.value == PlaybackMode.SINGLE) {
            StorytellerComponentHolder.component
            return StorytellerGlobals.storytellerGlobalScopeContainer
        } else {
            // The cast throws ClassCastException if the storage provider yields anything other
            // than a ClipDataSource.
            val repository = StorytellerComponentHolder.component.storageProvider.get() as ClipDataSource
            return repository.getSource(viewModel.sessionLazy.value)
        }
    }
}
