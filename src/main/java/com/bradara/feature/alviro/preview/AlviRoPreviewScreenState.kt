/*
 * Holds one immutable snapshot of the preview screen, which AlviRoPreviewViewModel rebuilds with
 * copy() after each data load and publishes through a state flow.
 */
package com.bradara.feature.alviro.preview

import com.bradara.feature.alviro.ui.models.ScreenTranslations

/**
 * Nullable fields stay null until data is applied, and the benefit lists are typed List<Any?>, so
 * their item types are not checked here.
 */
data class AlviRoPreviewScreenState(
    val competitionId: String?,
    val activeBenefits: List<Any?>,
    val upcomingBenefits: List<Any?>,
    val expiredBenefits: List<Any?>,
    val extraBenefits: List<Any?>,
    val screenTranslations: ScreenTranslations?,
    val payApiAvailable: Boolean,
    val isAlviRoAvailable: Boolean,
    val alviRoNotReadyYetMessage: String,
    val userName: String?,
    val qrPayload: String?,
    val travelBenefits: List<Any?>,
    val walletUrl: String?,
    val badgeTitle: String,
    val isTicketHolder: Boolean?,
    val displayEmptyBenefitsList: Boolean?
)
