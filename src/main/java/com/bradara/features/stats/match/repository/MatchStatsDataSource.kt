/*
 * Holds the injected stats API and a definitions cache, keyed by name, that stays null until
 * filled.
 */
package com.bradara.features.stats.match.repository

import javax.inject.Inject
import com.bradara.feature.stats.common.models.TranslationDefinitionsModel
import com.bradara.features.stats.match.di.IMatchStatsApi

class MatchStatsDataSource @Inject constructor(val api: IMatchStatsApi) {
    var cache: LinkedHashMap<String, TranslationDefinitionsModel>? = null
}
