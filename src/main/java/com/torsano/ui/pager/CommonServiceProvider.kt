package com.torsano.ui.pager

import com.torsano.ui.common.CommonViewModules
import com.torsano.ui.di.StorytellerComponentImpl

private class CommonServiceProvider(
    private val host: StoryPagerViewModel
) : () -> CommonViewModules {
    
    override fun invoke(): CommonViewModules {
        // Throws ClassCastException unless scopeContainer is a StorytellerComponentImpl.
        val scopeContainer = host.scopeContainer as StorytellerComponentImpl
        // Resolved through get() on every invoke.
        return scopeContainer.clipViewBinder.get()
    }
}
