/*
 * Holds data for the back of the pass: benefit entries plus an optional QR payload.
 */
package com.bradara.feature.alviro.ui.models

data class AlviRoBackPassPreviewData(
    val backOfPassBenefitsList: List<BackOfThePassBenefitUiModel>,
    val qrPayload: String?
)
