package com.bradara.feature.inthezone.data

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * Resolves the id through getCompetition first. An unresolved id, missing content or a null
 * enabled flag yields false.
 */
fun RSRepository.isInTheZoneEnabled(competitionId: String): Boolean =
    getCompetition(competitionId).competitionId?.let { resolvedId ->
        getContent(type = CoreContent.Type.IN_THE_ZONE, competitionId = resolvedId)
    }?.enabled == true
