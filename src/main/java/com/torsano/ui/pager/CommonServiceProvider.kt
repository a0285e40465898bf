package com.torsano.ui.pager

import com.torsano.ui.common.ViewEventSink
import com.torsano.ui.di.StorytellerComponentHolder

internal class CommonServiceProvider(
    private val host: StoryPagerViewModel
) : () -> ViewEventSink {
    
    override fun invoke(): ViewEventSink {
        // The SDK's one sink for the story player's events, which the story lists collect too.
        // Resolved through get() on every invoke.
        return StorytellerComponentHolder.component.viewEventSinkProvider.get()
    }
}
