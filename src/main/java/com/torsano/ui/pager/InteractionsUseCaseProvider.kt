package com.torsano.ui.pager

import com.torsano.domain.usecases.interactions.InteractionsUseCase
import com.torsano.ui.di.StorytellerComponentImpl

/*  Instance creator  */
class InteractionsUseCaseProvider(
    private val viewModel: StoryPagerViewModel
) : Function0<InteractionsUseCase> {
    /**
     * scopeContainer must be a StorytellerComponentImpl, or the cast throws ClassCastException.
     */
    override fun invoke(): InteractionsUseCase {
        return InteractionsUseCase(
            repository = (viewModel.scopeContainer as StorytellerComponentImpl).appComponent.statusRepositoryProvider.get(),
        )
    }
}
