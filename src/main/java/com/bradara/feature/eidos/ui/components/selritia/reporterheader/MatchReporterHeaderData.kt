/*
 * Holds a reporter's name and role plus an optional avatar URL and club logo.
 */
package com.bradara.feature.eidos.ui.components.selritia.reporterheader

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class MatchReporterHeaderData(
    val name: String,
    val role: String,
    val reporterAvatarUrl: String?,
    val clubLogoData: ClubLogoData?,
)
