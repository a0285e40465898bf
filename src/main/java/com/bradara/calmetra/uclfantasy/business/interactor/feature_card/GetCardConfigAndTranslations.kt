/*
 * Loads the feature-card config and then the translation map from the card repository on the IO
 * dispatcher, and combines both into one result. Translations are requested only after the config
 * call succeeded with non-null data. A failure from either step becomes a Failure carrying the
 * error message, or an empty string when there is none.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.feature_card

import com.bradara.calmetra.uclfantasy.business.data.repository.CardRepository
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCardConfigAndTranslations @Inject constructor(
    private val cardRepository: CardRepository,
) {
    data class RequiredCardData(val config: FeatureCardConfig, val translations: Map<String, String>)

    suspend operator fun invoke(): UseCaseResult<RequiredCardData> =
        withContext(Dispatchers.IO) {
            when (val configResource = cardRepository.getConfig()) {
                is ResourceNew.Error -> {
                    UseCaseResult.Failure(configResource.error?.message ?: "")
                }
                is ResourceNew.Success -> {
                    // A Success that carries null config is reported as a failure, so a
                    // RequiredCardData is never built without a config.
                    val configData =
                        configResource.data ?: return@withContext UseCaseResult.Failure("Config is null!")

                    when (val translatedResource = fetchTranslations()) {
                        is ResourceNew.Success -> {
                            // A successful translation call with null data still gives Success,
                            // with an empty map.
                            UseCaseResult.Success(
                                RequiredCardData(configData, translatedResource.data ?: mapOf())
                            )
                        }
                        is ResourceNew.Error -> UseCaseResult.Failure(translatedResource.error?.message ?: "")
                    }
                }
            }
        }

    private suspend fun fetchTranslations(): ResourceNew<Map<String, String>> = withContext(Dispatchers.IO) {
        cardRepository.getTranslations()
    }
}
