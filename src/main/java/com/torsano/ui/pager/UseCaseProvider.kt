/*
 * Returns data use cases from the view model's scopeContainer, calling dataSortUseCase.get() on
 * every invoke.
 */
package com.torsano.ui.pager

import com.torsano.domain.usecases.data.DataUseCases

internal class UseCaseProvider(
    private val host: StoryPagerViewModel,
) : () -> DataUseCases {
    
    override fun invoke(): DataUseCases {
        return host.scopeContainer.dataSortUseCase.get()
    }
}
