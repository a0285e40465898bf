/*
 * Asks the service for the access rights of the given media ids and returns them as a map.
 */
package com.bradara.feature.pollgames.api

import com.bradara.features.mas.model.MediaAccessRights

internal suspend fun mediaItemsResponse(
    service: PollGamesApiService,
    mediaIds: List<String>,
): Map<String, MediaAccessRights> =
    service.fetchMediaAccessRights(mediaIds = mediaIds)
