/*
 * Immutable benefits-screen state: rows in five lists, optional QR payload and wallet link, plus
 * two flags.
 */
package com.bradara.feature.alviro.ui.models

data class AlviRoPreviewData(
    val activeBenefits: List<BenefitRowUiModel>,
    val upcomingBenefits: List<BenefitRowUiModel>,
    val expiredBenefits: List<BenefitRowUiModel>,
    val travelBenefits: List<BenefitRowUiModel>,
    val extraBenefits: List<BenefitRowUiModel>,
    val qrPayload: String?,
    val saveWalletUrl: String?,
    val isTicketHolder : Boolean,
    val hasNoBenefits : Boolean
)
