/*
 * Empty-state title, subtitle and FAQ text for ticket holders without benefits.
 */
package com.bradara.feature.alviro.ui.models

data class TicketHolderEmptyScreenTranslations (
        val noBenefitsTitle: String,
        val noBenefitsSubtitle: String,
        val noBenefitsFaq: String,
)
