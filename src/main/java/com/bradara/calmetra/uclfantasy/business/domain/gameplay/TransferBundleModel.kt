package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import java.io.Serializable

/**
 * Simple data class to hold all transfer-related data
 */
data class TransferBundleModel(
    val userTeam: UserTeam,
    val selectedMatchDayId: Int,
    val selectedPhaseId: Int,
    val selectedPlayer: String? = null,
    val deadlineDateTime: String? = null,
    val firstMatchGdId: String,
    val showLineUpStatus: Boolean = false,
    val isPreTour: Boolean
) : Serializable
