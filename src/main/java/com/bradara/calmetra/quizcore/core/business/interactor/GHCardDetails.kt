/*
 * Pairs a GH card config with its text translations, keyed by string.
 */
package com.bradara.calmetra.quizcore.core.business.interactor

import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel

data class GHCardDetails(
	val ghCardConfigModel: GHCardConfigModel,
	val ghCardTranslation: Map<String, String>
)
