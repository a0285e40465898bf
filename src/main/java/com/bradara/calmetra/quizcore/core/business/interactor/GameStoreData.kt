/*
 * Holds an optional game config together with its string translations.
 */
package com.bradara.calmetra.quizcore.core.business.interactor

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config

data class GameStoreData(
	val config: Config?,
	val translations: Map<String, String>
)
