/*
 * Holds the injected bracket API so the repository reaches it through one injectable dependency.
 */
package com.bradara.feature.bracket.api.source

import com.bradara.feature.bracket.api.IBracketServiceApi
import javax.inject.Inject

class BracketRemoteDataSource @Inject constructor(
    val bracketServiceApi: IBracketServiceApi,
)
