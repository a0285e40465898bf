/*
 * Loads the game config and then the translations for QuizCalmeTraConstant.languageCode on the IO
 * dispatcher, and returns both together as GameStoreData. A successful config is handed to
 * store.init with an empty map before translations are requested, so the store holds the config
 * even if the translation call then fails. A Resource.Error from either call becomes a
 * UseCaseResult.Failure carrying its throwable.
 */
package com.bradara.calmetra.quizcore.core.business.interactor

import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.repository.FeedRepository
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class InitializeGameUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val feedRepository: FeedRepository,
    private val store: Store
) {
    suspend operator fun invoke(): UseCaseResult<GameStoreData> = withContext(Dispatchers.IO) {
        coroutineScope {//Bundle few calls together
            feedRepository.getConfig(true).run {
                when (this) {
                    is Resource.Success -> this.data
                    is Resource.Error -> {
                        // Returning from coroutineScope here skips store.init and the translation
                        // request when the config call fails.
                        return@coroutineScope UseCaseResult.Failure(this.throwable)
                    }
                }
            }.let { it ->
                store.init(it, emptyMap())
                val langCode = QuizCalmeTraConstant.languageCode
                val englishTranslationAsync =
                    this@coroutineScope.async { feedRepository.getTranslations(langCode, true) }

                // The async is awaited at once, so the translation request runs after the config
                // call rather than alongside it.
                val englishTranslationsResource: Resource<Map<String, String>> =
                    englishTranslationAsync.run { this@run.await() }

                // Any Resource that is neither Success nor Error falls to the else branch and is
                // reported as a failure.
                when (englishTranslationsResource) {
                    is Resource.Error -> UseCaseResult.Failure(englishTranslationsResource.throwable)
                    is Resource.Success -> {
                        UseCaseResult.Success(GameStoreData(it, englishTranslationsResource.data))
                    }
                    else -> UseCaseResult.Failure(Throwable("Exhaustive branch of error"))
                }
            }
        }
    }
}
