package com.bradara.feature.pollgames.api.source

import com.bradara.feature.pollgames.api.IPollGamesApi
import javax.inject.Inject

/**
 * The poll games service, as the repository reaches it.
 */
class PollGamesRemoteDataSource @Inject constructor(val api: IPollGamesApi)
