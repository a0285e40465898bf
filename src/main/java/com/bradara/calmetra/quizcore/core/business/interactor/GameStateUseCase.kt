/*
 * Forwards the repository's played status for a game, mapping Resource.Success and Resource.Error
 * one-to-one onto UseCaseResult.
 */
package com.bradara.calmetra.quizcore.core.business.interactor

import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Hilt gives each ViewModel its own instance.
 */
@ViewModelScoped
class GameStateUseCase @Inject constructor(
	private val quizRepository: QuizRepository
) {

	/**
	 * Runs on the caller's dispatcher, with no context switch.
	 */
	suspend operator fun invoke(gameId: String): UseCaseResult<QuizGameStatus> {
		when (val result = quizRepository.getQuizGamePlayedStatus(gameId)) {
			is Resource.Error -> return UseCaseResult.Failure(result.throwable)
			is Resource.Success -> return UseCaseResult.Success(result.data)
		}
	}
}
