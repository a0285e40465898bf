/*
 * Contract for a match reporter's header: title, name, verified flag, optional subtitle and club
 * logo.
 */
package com.bradara.android.core.component.ui.selritia.reporter.header

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

interface MatchReporterHeaderViewModel {
    val title: String
    fun name(): String
    val isVerified: Boolean
    val subtitle: String?
    val clubLogo: ClubLogoData?
}
