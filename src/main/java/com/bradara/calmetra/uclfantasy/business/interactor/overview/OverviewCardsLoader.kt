/*
 * Watches the stored user flow and hands each change of user key to a UserCardsCollector, which
 * sends card results into the producer channel; load suspends while that collection runs.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class OverviewCardsLoader(
    private val useCase: GetOverviewCardsUseCase,
    private val config: Config?,
    private val channelFlow: ProducerScope<GetOverviewCardsUseCase.UseCaseResult>,
) {
    internal companion object {
        /**
         * A null user and a user with a null key both map to null, so switching between them does
         * not reload cards.
         */
        private fun extractUserKey(user: User?): String? = user?.key
    }

    internal suspend fun load(scope: CoroutineScope) {
        useCase.preferenceManager.user
            .distinctUntilChangedBy(::extractUserKey)
            .collect(UserCardsCollector(config, useCase, channelFlow, scope))
    }
}
