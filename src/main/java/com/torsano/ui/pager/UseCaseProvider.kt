package com.torsano.ui.pager

import com.torsano.domain.usecases.data.DataUseCases
import com.torsano.ui.di.StorytellerComponentImpl

internal class UseCaseProvider(
    private val host: StoryPagerViewModel,
) : () -> DataUseCases {
    
    override fun invoke(): DataUseCases {
        // Throws ClassCastException unless scopeContainer is a StorytellerComponentImpl.
        val scopeContainer = host.scopeContainer as StorytellerComponentImpl
        // Resolved through get() on every invoke.
        return scopeContainer.dataSortUseCase.get()
    }
}
