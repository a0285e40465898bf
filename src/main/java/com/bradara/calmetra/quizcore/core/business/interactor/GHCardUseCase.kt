/*
 * Loads a game's GH card config from the repository, then uses the config's cardTransUrl to fetch
 * the card's translations. It wraps both in GHCardDetails.
 */
package com.bradara.calmetra.quizcore.core.business.interactor

import com.bradara.calmetra.quizcore.core.business.repository.GHCardRepository
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GHCardUseCase @Inject constructor(
	private val ghCardRepository: GHCardRepository
) {

	suspend operator fun invoke(gameId: String): UseCaseResult<GHCardDetails> {
		// Both repository calls run one after the other on the IO dispatcher.
		return withContext(Dispatchers.IO) {
			// get ghCard details for the game id
			when (val configRes = ghCardRepository.fetchGHCardConfigDetails(gameId)) {
				is Resource.Error -> UseCaseResult.Failure(configRes.throwable)
				is Resource.Success -> {
					// Only a config error fails the whole call, and the translation fetch never
					// turns Success into Failure.
					val config = configRes.data
					// get the common text translations for the ghCard
					val localRes = ghCardRepository.fetchGHCardTranslation(config.cardTransUrl)
					// empty map on failure or missing data
					val translation = (if (localRes is Resource.Success) localRes.data else null) ?: emptyMap()
					UseCaseResult.Success(
						GHCardDetails(
							config,
							translation
						)
					)
				}
			}
		}
	}
}
