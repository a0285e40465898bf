/*
 * Holds three text strings for an empty screen: title, subtitle and FAQ.
 */
package com.bradara.feature.alviro.ui.models

data class NonTicketHolderEmptyScreenTranslations(
    val noBenefitsTitle: String,
    val noBenefitsSubtitle: String,
    val noBenefitsFaq: String
)
