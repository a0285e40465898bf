/*
 * Creates an InteractionsUseCase for the pager's view model. Its repository is fetched from the
 * statically held DI component.
 */
package com.torsano.ui.pager

import com.torsano.domain.usecases.interactions.InteractionsUseCase
import com.torsano.ui.di.StorytellerComponentHolder

/*  Instance creator  */
internal class InteractionsUseCaseProvider(
    private val viewModel: StoryPagerViewModel
) : Function0<InteractionsUseCase> {
    /**
     * Over the SDK's one read-status repository.
     */
    override fun invoke(): InteractionsUseCase {
        // A new use case instance is built on every invoke; nothing is cached here.
        return InteractionsUseCase(
            repository = StorytellerComponentHolder.component.statusRepositoryProvider.get(),
        )
    }
}
