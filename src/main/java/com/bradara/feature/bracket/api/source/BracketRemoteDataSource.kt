package com.bradara.feature.bracket.api.source

import com.bradara.feature.bracket.api.IBracketServiceApi

/**
 * Only wraps the service API; the repository calls it through this property.
 */
class BracketRemoteDataSource(
    val bracketServiceApi: IBracketServiceApi,
)
