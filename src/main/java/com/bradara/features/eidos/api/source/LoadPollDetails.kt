/*
 * Fetches a single poll by node id under a fixed site name.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.poll.PollDetail

suspend fun EidosRemoteDataSource.loadPollDetails(
    pollId: String
): PollDetail? = runCatching {
    val result = api.getPollDetails(
        nodeId = pollId,
        siteName = "api-uefa-com"
    )
    if (result is NetworkResponse.Success) {
        // An empty result list yields null, as a failed call does.
        result.body.result.firstOrNull()
    } else {
        null
    }
}.getOrNull()
